package com.bridavan.fishregiment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The app's start here (not a test): Robolectric is the host, Host does the host's part. Prints
 * each screen and saves it as a PNG under target/screens, then reads commands from standard
 * input, one a line: tap <id-name or shown text>, type <id-name> <text>, enter <id-name> (the
 * keyboard's action key), drag <id-name or shown text> [<dx>] <dy> (a finger drag in dp: down pulls
 * to refresh, up scrolls and loads more, sideways swipes), pick <file> [<file>...] (files of this
 * machine chosen in the phone's picker), back, screen, wait <ms>, quit. Lines starting with # are
 * skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class Launcher {
    /**
     * Counts saved pictures so file names sort in the order shown, as 001-, 002-, 003-.
     */
    private int shots;

    /**
     * Runs this class through JUnit so Robolectric sets up Android first; the exit code is 0 only
     * when the run ended without a failure.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("the app stopped: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Host host = Host.start(System.out);
        show(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Stops when no screen is left (the app was left) or when standard input ends.
        for (String line; host.top() != null && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // At most two parts: the command word and everything after it, which is empty when the
            // command has no argument.
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "quit":
                    return;
                case "tap":
                    if (!host.tap(rest)) System.out.println("nothing shows as " + rest);
                    break;
                case "type":
                    String[] idText = rest.split("\\s+", 2);
                    if (!host.type(idText[0], idText.length > 1 ? idText[1] : "")) {
                        System.out.println("no text field " + idText[0]);
                    }
                    break;
                case "enter":
                    if (!host.enter(rest)) System.out.println("no text field " + rest);
                    break;
                case "drag":
                    // Splits before one or two trailing integers, so a shown text with spaces
                    // stays whole: "drag a b 0 -200" gives "a b" and "0 -200".
                    String[] idD = rest.split("\\s+(?=-?\\d+(\\s+-?\\d+)?$)", 2);
                    String[] d = idD.length < 2 ? new String[0] : idD[1].split("\\s+");
                    // With no trailing number nothing is parsed and the target is reported as not
                    // shown; with one number dx is 0. A number beyond int range throws and ends
                    // the run.
                    if (d.length == 0 || !host.drag(idD[0], d.length > 1 ? Integer.parseInt(d[0]) : 0, Integer.parseInt(d[d.length - 1]))) {
                        System.out.println("nothing shows as " + idD[0]);
                    }
                    break;
                case "pick":
                    File[] files = Arrays.stream(rest.split("\\s+")).map(File::new).toArray(File[]::new);
                    if (!host.pick(files)) System.out.println("nothing picked: no picker shows, a file is missing, or it takes one");
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    // A non-numeric or missing wait time throws and ends the run.
                    host.waitFor(Long.parseLong(rest));
                    break;
                case "screen":
                    // Does nothing itself; the screen is printed after the switch like every other
                    // command.
                    break;
                default:
                    System.out.println("unknown command: " + words[0]);
                    // Skips printing the screen, since nothing was done.
                    continue;
            }
            show(host);
        }
    }

    /**
     * Prints the screen as text, and saves a picture only while a screen is up.
     */
    private void show(Host host) throws Exception {
        System.out.print(host.screen());
        if (host.top() == null) return;
        // The folder comes from the launcher.screens property, else target/screens; a name looks
        // like 003-MainActivity.png.
        File png = new File(System.getProperty("launcher.screens", "target/screens"),
                String.format("%03d-%s.png", ++shots, host.top().getClass().getSimpleName()));
        host.savePng(png);
        System.out.println("   (saved " + png + ")");
    }
}
