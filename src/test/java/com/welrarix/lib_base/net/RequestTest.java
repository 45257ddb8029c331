/*
 * Starts a JDK HttpServer on a free loopback port before each test and stops it afterwards; its
 * single handler stores the URL-decoded request body and replies with the status and reply set by
 * the test. post sends one "data" form parameter through Request.sendPost and fills result from
 * the ARequstCall callbacks while it pumps the main looper. The tests check that code "10000"
 * reaches onSuccessCall, that another code reaches onFailedCall as a number, and that an HTTP 500
 * reaches onFailedCall with 500.
 */
package com.welrarix.lib_base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * Request.sendPost against a loopback server: the envelope's code decides between success and failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    private HttpServer server;
    private String reply;
    /**
     * It defaults to 200 and only the HTTP error test changes it; JUnit creates a new instance for
     * each test, so the change does not carry over.
     */
    private int status = 200;
    private String received;

    /**
     * Slot 0 holds the message or code, slot 1 holds the data or message, and slot 2 becomes
     * "ended" once onEnd runs.
     */
    private final Object[] result = new Object[3];

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which post reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Decoding the body lets the assertion compare readable "data={...}" text instead of
            // percent escapes.
            received = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The content length is the exact UTF-8 byte count, and closing the stream in
            // try-with-resources ends the exchange.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void post() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Request request = new Request(context, new IRequestView() {
            public void onStartProgress() {
            }

            public boolean onStart() {
                return true;
            }

            public void onEnd() {
                result[2] = "ended";
            }
        });
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("data", "{\"phone\":\"13800000000\"}");
        request.sendPost("http://127.0.0.1:" + server.getAddress().getPort() + "/user/user/mobile-login", params, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(String message, BaseBack data) {
                result[0] = message;
                result[1] = data.getData();
            }

            @Override
            public void onFailedCall(int code, String message) {
                result[0] = code;
                result[1] = message;
            }
        });
        // Makes up to 500 passes of 10 ms, roughly five seconds, and idles the main looper each
        // time so callbacks posted there run.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void successEnvelopeHandsMessageAndDataOn() throws Exception {
        reply = "{\"code\":\"10000\",\"message\":\"ok\",\"data\":{\"user_id\":\"7\"}}";
        post();
        assertEquals("ok", result[0]);
        // The data field is handed on as its raw JSON text, not as a parsed object.
        assertEquals("{\"user_id\":\"7\"}", result[1]);
        assertEquals("ended", result[2]);
        assertTrue(received, received.contains("data={\"phone\":\"13800000000\"}"));
    }

    @Test
    public void failingCodeReachesOnFailedCall() throws Exception {
        reply = "{\"code\":\"10004\",\"message\":\"wrong password\"}";
        post();
        // The string code "10004" arrives here as the int 10004.
        assertEquals(10004, result[0]);
        assertEquals("wrong password", result[1]);
    }

    @Test
    public void httpErrorReachesOnFailedCallWithItsStatus() throws Exception {
        status = 500;
        reply = "oops";
        post();
        assertEquals(500, result[0]);
    }
}
