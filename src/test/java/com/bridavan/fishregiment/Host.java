package com.bridavan.fishregiment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Dispatcher;
import server.FishServer;

/**
 * Does the host's part for the app under Robolectric, as Android would: starts the backend
 * stand-in, starts the launcher activity, then every activity the app starts (for a result too),
 * hands results back, grants what the app asks for, and lets time pass. The launcher and the job
 * tests drive the app through it: tap, type, back.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Set<Object> resumed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<PopupWindow> popups = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The app's ACTION_GET_CONTENT while the phone's picker shows, the activity that asked, and its request code. */
    private Intent picker;
    private ActivityController<? extends Activity> pickerFor;
    private int pickerCode;
    private PickedMedia media;
    private int toastsSeen = ShadowToast.shownToastCount();
    /** Where each step's news (started screens, outside intents, toasts) is told; null: nowhere. */
    public PrintStream log;

    private Host() {
        // a device with its shared storage mounted, as phones have (Robolectric's default: removed)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a phone set to Chinese, as the app's every word is
        RuntimeEnvironment.setQualifiers("+zh-rCN");
    }

    /** Starts the stand-in and the app from its launcher activity, as the home screen does. */
    public static Host start(PrintStream log) throws IOException {
        return begin(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartupsPageActivity.class), log);
    }

    /** Starts one screen as its caller in the app would, with the stand-in running. */
    public static Host open(Intent intent) throws IOException {
        return begin(intent, null);
    }

    private static Host begin(Intent intent, PrintStream log) throws IOException {
        Host host = new Host();
        host.log = log;
        FishServer.start();
        freshProcess();
        host.launch(intent, -1);
        host.settle();
        return host;
    }

    /** Logs in with the SMS code the stand-in sends, on LoginActivity as a user does; lands in MainActivity. */
    public static Host login(String phone) throws IOException {
        Host host = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isTourist", 0));
        host.type("et_phone", phone);
        host.tap("tv_getCode");
        host.type("et_code", FishServer.lastSmsCode(phone));
        host.tap("tv_login");
        return host;
    }

    /** A new start is a new process: no local-broadcast receivers left from an earlier one. */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Application app() {
        return app;
    }

    /** Takes the phone off its network (false) or puts it back on Wi-Fi (true). */
    public void network(boolean on) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on ? ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The text of the newest toast, or null. */
    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets posted work, the stand-in's replies and at least ms of the app's clock run. */
    public void waitFor(long ms) {
        long start = System.currentTimeMillis();
        long passed = 0;
        while (true) {
            step();
            boolean network = networkIdle();
            if ((passed >= ms && network && shadowOf(Looper.getMainLooper()).isIdle())
                    || System.currentTimeMillis() - start > 20000 + ms) return;
            try {
                Thread.sleep(network && !locating() ? 1 : 10);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            passed += 50;
        }
    }

    /** What a user's step takes: about a second of the app's clock, and every reply in. */
    public void settle() {
        waitFor(1000);
    }

    private boolean networkIdle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
    }

    /** One turn of the host: runs what is due, starts what was started, ends what finished. */
    private void step() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            ShadowActivity.IntentForResult started;
            while (top() != null && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                startedByApp(started.intent, started.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finished(i);
                    changed = true;
                }
            }
        }
        for (View root : windows()) scroll(root);
        if (locating()) shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(gpsFix());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && !popups.contains(popup)) popups.add(popup);
        List<Toast> toasts = shadowOf(app).getShownToasts();
        while (toastsSeen < toasts.size()) {
            tell("toast: " + shadowOf(toasts.get(toastsSeen++)).getTextOfLatestToast());
        }
    }

    /** What drawing a frame does for a scrolling view: a pager moves on to the page it settles on. */
    private static void scroll(View view) {
        view.computeScroll();
        if (!(view instanceof ViewGroup)) return;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
    }

    /** Whether the app waits for a GPS fix; its location service then works in real time between turns. */
    private boolean locating() {
        return !shadowOf(app.getSystemService(LocationManager.class)).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty();
    }

    /** The device's GPS fix, as a phone by the West Lake in Hangzhou reports it. */
    private static Location gpsFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    private void startedByApp(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
                component = new ComponentName(app, info.activityInfo.name);
            }
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            grant(intent, requestCode);
            return;
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            if (showsPicker(intent, requestCode)) return;
            tell("outside the app: " + intent);
            if (requestCode >= 0) handBack(stack.size() - 1, intent, requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0 && singleTask(component)) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (!stack.get(i).get().getClass().getName().equals(component.getClassName())) continue;
                // as Android does: the screens above it close, and the one there gets the intent
                while (stack.size() > i + 1) end(stack.size() - 1);
                ActivityController<? extends Activity> existing = stack.get(i);
                existing.newIntent(new Intent(intent).setComponent(component));
                if (resumed.add(existing)) existing.restart().start().resume();
                tell("back to " + existing.get().getClass().getSimpleName());
                return;
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) end(stack.size() - 1);
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass().getName().equals(component.getClassName())) {
                    while (stack.size() > i) end(stack.size() - 1);
                    break;
                }
            }
        }
        launch(new Intent(intent).setComponent(component), requestCode);
    }

    private boolean singleTask(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            tell("no such screen: " + intent.getComponent().getClassName());
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean coverBelow = below != null && resumed.remove(below);
        if (coverBelow) below.pause();
        tell("start " + type.getSimpleName() + (requestCode >= 0 ? " for result " + requestCode : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
        resumed.add(controller);
        if (coverBelow) below.stop();
    }

    /** The activity at i finished: the one below gets its result and comes back to the front. */
    private void finished(int i) {
        ActivityController<? extends Activity> done = stack.get(i);
        int requestCode = requestCodes.get(i);
        boolean wasTop = i == stack.size() - 1;
        end(i);
        if (stack.isEmpty()) tell("the app has closed");
        if (!wasTop || stack.isEmpty()) return;
        ShadowActivity shadow = shadowOf(done.get());
        if (requestCode >= 0) {
            handBack(stack.size() - 1, done.getIntent(), requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
        ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
        if (!back.get().isFinishing()) {
            back.restart().start().resume();
            resumed.add(back);
            tell("back to " + back.get().getClass().getSimpleName());
        }
    }

    private void handBack(int to, Intent request, int requestCode, int resultCode, Intent data) {
        if (to < 0) return;
        shadowOf(stack.get(to).get()).receiveResult(request, resultCode, data);
    }

    private void end(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        requestCodes.remove(i);
        if (resumed.remove(controller)) controller.pause().stop();
        Activity activity = controller.get();
        android.os.IBinder panels = activity.getWindow().getDecorView().getWindowToken();
        controller.destroy();
        // As Android does: the dialogs and popups a destroyed activity leaves open go with it.
        for (android.os.IBinder token : new android.os.IBinder[]{panels, activity.getActivityToken()}) {
            if (token != null) WindowManagerGlobal.getInstance().closeAll(token, null, null);
        }
    }

    /** Answers a permission request as a user tapping "allow". */
    private void grant(Intent request, int requestCode) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        tell("allowed " + String.join(", ", names));
        handBack(stack.size() - 1, request, requestCode, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The phone's picker opens for an ACTION_GET_CONTENT asked for a result, until pick or back. */
    private boolean showsPicker(Intent intent, int requestCode) {
        if (!Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || requestCode < 0) return false;
        picker = intent;
        pickerCode = requestCode;
        pickerFor = stack.get(stack.size() - 1);
        tell("the phone's picker: pick <file> [<file>...], or back");
        return true;
    }

    /**
     * Picks these files of this machine in the phone's picker, which gives them to the app as
     * content Uris (one as the data, several as clip data); false if no picker shows, a file is
     * missing, or several are picked where the picker takes one.
     */
    public boolean pick(File... files) {
        if (picker == null || files.length == 0 || (files.length > 1 && !picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))) return false;
        for (File file : files) if (!file.isFile()) return false;
        if (media == null) media = Robolectric.setupContentProvider(PickedMedia.class, "media");
        ClipData clip = null;
        for (File file : files) {
            media.files.add(file);
            Uri uri = Uri.parse("content://media/external/file/" + (media.files.size() - 1));
            if (clip == null) clip = new ClipData(null, new String[]{picker.getType()}, new ClipData.Item(uri));
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (files.length == 1) result.setData(clip.getItemAt(0).getUri());
        else result.setClipData(clip);
        closePicker(Activity.RESULT_OK, result);
        return true;
    }

    private void closePicker(int resultCode, Intent result) {
        Intent request = picker;
        picker = null;
        handBack(stack.indexOf(pickerFor), request, pickerCode, resultCode, result);
        settle();
    }

    /** The phone's media store as its picker hands files out: each picked file, by number, with its name and type. */
    public static class PickedMedia extends ContentProvider {
        final List<File> files = new ArrayList<>();

        private File file(Uri uri) {
            return files.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file(uri).getName(), file(uri).length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return URLConnection.guessContentTypeFromName(file(uri).getName());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void tell(String news) {
        if (log != null) log.println("   > " + news);
    }

    // ---- windows: the top activity, then the dialogs and popups over it

    /** The windows a user sees, bottom first: the top activity's, then those over it. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity top = top();
        if (top == null) return windows;
        windows.add(top.getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (isActivityWindow(root) || belowTop(root) || !root.isAttachedToWindow() || root.getVisibility() != View.VISIBLE
                    || !isShowing(root)) continue;
            windows.add(root);
        }
        return windows;
    }

    private boolean isActivityWindow(View root) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getWindow().getDecorView() == root) return true;
        }
        return false;
    }

    /** A dialog or popup of an activity under the top one: covered by it, as on a device. */
    private boolean belowTop(View root) {
        Context context = root.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity && context != top();
    }

    private boolean isShowing(View root) {
        Dialog dialog = dialogOf(root);
        if (dialog != null) return dialog.isShowing();
        PopupWindow popup = popupOf(root);
        return popup != null ? popup.isShowing() : root.getWindowVisibility() == View.VISIBLE;
    }

    private Dialog dialogOf(View root) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == root) return dialog;
        }
        return null;
    }

    private PopupWindow popupOf(View root) {
        for (PopupWindow popup : popups) {
            if (popup.getContentView() != null && popup.getContentView().getRootView() == root) return popup;
        }
        return null;
    }

    /** What the window is, by the app's class that shows it. */
    private String nameOf(View root) {
        if (root == windows().get(0)) return top().getClass().getSimpleName();
        Dialog dialog = dialogOf(root);
        if (dialog != null) {
            Activity top = top();
            if (top instanceof FragmentActivity) {
                String owner = dialogFragmentOf(((FragmentActivity) top).getSupportFragmentManager(), dialog);
                if (owner != null) return "dialog " + owner;
            }
            return "dialog " + dialog.getClass().getSimpleName();
        }
        PopupWindow popup = popupOf(root);
        return popup != null ? "popup " + popup.getClass().getSimpleName() : "window";
    }

    private static String dialogFragmentOf(FragmentManager manager, Dialog dialog) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                return fragment.getClass().getSimpleName();
            }
            String inner = fragment.isAdded() ? dialogFragmentOf(fragment.getChildFragmentManager(), dialog) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    // ---- the user's commands

    /** Taps the view with this id name or shown text, topmost window first; false if none shows. */
    public boolean tap(String what) {
        View view = find(what);
        if (view == null) return false;
        for (View v = reaches(view) ? view : null; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            if (v.isClickable()) {
                // as a touch: a view set not clickable passes it on, a disabled one takes it and does nothing
                if (v.isEnabled()) v.performClick();
                break;
            }
        }
        settle();
        return true;
    }

    /** The text of the shown view with this id name or text. */
    public String text(String what) {
        return ((TextView) find(what)).getText().toString();
    }

    /** Types the text into the view with this id name, which takes the focus as a tap would; false if none shows. */
    public boolean type(String id, String text) {
        View view = find(id);
        if (!(view instanceof TextView)) return false;
        if (reaches(view)) {
            view.requestFocus();
            ((TextView) view).setText(text);
        }
        settle();
        return true;
    }

    /** The keyboard's action key (search, send, done) on the text field with this id name; false if none shows. */
    public boolean enter(String id) {
        View view = find(id);
        if (!(view instanceof TextView)) return false;
        if (reaches(view)) ((TextView) view).onEditorAction(((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
        return true;
    }

    /** A drag up or down by dy dp (down positive). */
    public boolean drag(String what, int dy) {
        return drag(what, 0, dy);
    }

    /**
     * Drags a finger from the middle of the view with this id name or shown text by dx, dy dp
     * (right, down positive): pulls to refresh, scrolls a list, pulls up to load more, swipes a
     * pager's page; false if none shows.
     */
    public boolean drag(String what, int dx, int dy) {
        View view = find(what);
        if (view == null) return false;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        float density = view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        boolean reached = reaches(view);
        for (int i = 0; reached && i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = density * Math.min(i, 10) / 10;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x + dx * part, y + dy * part, 0));
        }
        settle();
        return true;
    }

    /**
     * Whether a finger reaches the view: a dialog or a focusable popup over its window takes the
     * touch, as on a phone (one outside it closes it where it closes so); a popup that watches
     * outside touches closes and lets the touch through.
     */
    private boolean reaches(View view) {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        if (view.getRootView() == top) return true;
        PopupWindow popup = popupOf(top);
        boolean modal = dialogOf(top) != null || (popup != null && popup.isFocusable());
        if (modal || (popup != null && popup.isOutsideTouchable())) {
            long t = SystemClock.uptimeMillis();
            top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, -1, -1, 0));
        }
        if (modal) tell("the touch lands outside the " + nameOf(top));
        return !modal;
    }

    /** The back key: closes the topmost dialog or popup, else goes to the activity. */
    public void back() {
        if (picker != null) {
            closePicker(Activity.RESULT_CANCELED, null);
            return;
        }
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        Dialog dialog = dialogOf(root);
        PopupWindow popup = popupOf(root);
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (popup != null) {
            popup.dismiss();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** The shown view with this id name, else with this text, else containing it; topmost first. */
    public View find(String what) {
        if (picker != null) return null;
        List<View> windows = windows();
        Collections.reverse(windows);
        for (int pass = 0; pass < 3; pass++) {
            for (View root : windows) {
                View found = find(root, what, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View find(View view, String what, int pass) {
        if (!shows(view)) return null;
        boolean match = pass == 0 ? what.equals(idName(view))
                : view instanceof TextView && (pass == 1 ? text(view).equals(what) : text(view).contains(what));
        if (match) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shown, and not on a page beside the screen (a pager's other pages). */
    private boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int width = view.getRootView().getWidth();
        return width == 0 || (at[0] < width && at[0] + view.getWidth() > 0);
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(View view) {
        TextView field = (TextView) view;
        CharSequence text = field.getText();
        // a password field shows its dots, as on the phone
        if (text != null && field.getTransformationMethod() instanceof PasswordTransformationMethod) {
            text = field.getTransformationMethod().getTransformation(text, field);
        }
        return text == null ? "" : text.toString().trim();
    }

    // ---- the screen, as text and as a picture

    /** The screen: each window's name, then each shown view's id name and text in layout order. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (top() == null) return "(no screen: the app has closed)\n";
        if (picker != null) {
            return "== the phone's picker (" + picker.getType() + (picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) ? ", several" : ", one") + ") ==\n";
        }
        for (View root : windows()) {
            out.append("== ").append(nameOf(root)).append(" ==\n");
            describe(root, 1, out);
        }
        return out.toString();
    }

    private void describe(View view, int depth, StringBuilder out) {
        if (!shows(view)) return;
        String id = idName(view);
        String text = null;
        if (view instanceof TextView) {
            text = text(view);
            CharSequence hint = ((TextView) view).getHint();
            if (text.isEmpty() && hint != null) text = "[" + hint + "]";
            if (view instanceof CompoundButton) text += ((CompoundButton) view).isChecked() ? " (on)" : " (off)";
        }
        boolean leaf = !(view instanceof ViewGroup);
        if ((text != null && !text.isEmpty()) || (id != null && (leaf || view.hasOnClickListeners()))) {
            out.append("  ".repeat(depth++)).append(id != null ? id : "-");
            if (text != null && !text.isEmpty()) out.append(": ").append(text.replace('\n', ' '));
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth, out);
        }
    }

    /** Draws the screen, dialogs and popups over the activity, into a PNG file. */
    public void savePng(File file) throws IOException {
        List<View> windows = windows();
        if (windows.isEmpty()) return;
        View decor = windows.get(0);
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : windows.subList(1, windows.size())) {
            if (dialogOf(root) != null) canvas.drawColor(0x80000000);
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (at[0] == 0 && at[1] == 0) {
                at[0] = (width - root.getWidth()) / 2;
                at[1] = (height - root.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
