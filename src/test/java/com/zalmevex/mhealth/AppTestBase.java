/*
 * Base for the app's Robolectric tests. Before each test it starts a new BackendServer on a free
 * port and routes the app's HTTP traffic to it through the JVM proxy properties; after each test
 * it stops that server. rejectAll can move the proxy to a second server that answers every request
 * with one status. Helpers launch activities, read started intents, dialogs and toasts, and wait
 * by polling while idling the paused main looper. DatabaseHelper.instanca is cleared on both
 * sides, so no helper instance carries over between tests.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalmevex.mhealth.db.DatabaseHelper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.BackendServer;
import standin.Billing;

/**
 * Starts the server stand-in on a free port for each test and points the app's proxy setting at
 * it; helpers wait on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Tests may replace this with a restarted server; stopServer stops whichever one the field
     * holds at the end.
     */
    protected BackendServer server;
    /**
     * Stays null unless rejectAll ran in the current test.
     */
    private HttpServer rejecting;

    @Before
    public void startServer() {
        DatabaseHelper.instanca = null;
        // Port 0 lets the system choose a free port, which server.port() then reports for the
        // proxy setting.
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
        if (rejecting != null) {
            rejecting.stop(0);
        }
        System.setProperty("http.proxyPort", "1");
        DatabaseHelper.instanca = null;
    }

    /** Billing that charges, set by test code only. */
    protected void billingPaid() {
        // Replaces the server's billing with one that reports success for every phone and service
        // id.
        server.setBilling(new Billing() {
            @Override
            public boolean charge(String phone, String serviceId) {
                return true;
            }
        });
    }

    /** From now on every request gets this status, as from a server that rejects them all. */
    protected void rejectAll(int status) throws IOException {
        // A second loopback server on a system-chosen port; a backlog of 0 lets the system use its
        // default queue length.
        rejecting = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        rejecting.createContext("/", ex -> {
            // The JSON body repeats the HTTP status, so code that reads the status from the body
            // sees the same rejection.
            byte[] body = ("{\"status\":" + status + ",\"message\":\"Rejected\"}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as Content-Length before the body is written.
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        rejecting.start();
        System.setProperty("http.proxyPort", String.valueOf(rejecting.getAddress().getPort()));
    }

    /**
     * Idles the main looper, then tests the condition, so the condition is always checked at least
     * once. It repeats every 10 ms for up to 15 seconds and fails with "timed out" after that; the
     * sleep gives background threads time to produce results for the next idle to deliver.
     */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt while sleeping ends the test as a failure instead of being
                // swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call removes the intent it returns from Robolectric's queue of started activities.
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until the app starts an activity of cls and returns its intent. */
    protected static Intent awaitStarted(Class<?> cls) {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] got = new Intent[1];
        waitFor(() -> {
            // Drains the queue, so intents for other activities started before the match are
            // discarded and cannot be awaited later.
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    got[0] = i;
                    return true;
                }
            }
            return false;
        });
        return got[0];
    }

    /**
     * Waits for a FireDialogFragment (a platform AlertDialog, not a progress dialog) and returns
     * its message.
     */
    protected static String awaitDialogMessage() {
        // ProgressDialog extends AlertDialog, so it is excluded to wait for a real message dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    protected static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    /**
     * Credentials shared by logIn and by tests that sign in step by step.
     */
    protected static final String PHONE = "08031112222";
    protected static final String PASSWORD = "secret1";

    /** Signs in through LoginAct as a user the stand-in knows; returns the login screen. */
    protected LoginAct logIn() {
        // Registers the user on the server, signs in and consumes the MainActivity intent, so
        // nextStarted starts empty afterwards.
        server.addUser("Ada", "Obi", PHONE, PASSWORD);
        LoginAct login = launch(LoginAct.class);
        type(login, R.id.etLoginEmail, PHONE);
        type(login, R.id.etLoginPassword, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        awaitStarted(MainActivity.class);
        return login;
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
