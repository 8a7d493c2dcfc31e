/*
 * Drives registration, PIN verification, login and failed-request flows end to end under
 * Robolectric, against the BackendServer that AppTestBase starts for each test. Each test types
 * into real activity views and clicks buttons. It then waits on the paused main looper for the
 * next started activity, a dialog or a toast, and checks what reached the server's SMS log, the
 * user content provider, shared preferences or DatabaseHelper's activation data. Network failures
 * come from stopping the server partway through a test. The helpers registerForm, userPhoneStored
 * and findButton are shared by several tests.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.MotionEvent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.providers.UserContentProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** J23 Register, J24 Verify PIN, J25 Login, J28 network error screen. */
public class AccountTest extends AppTestBase {


    /**
     * Reaches the register screen through the login screen's go-register button, so RegisterAct is
     * built from the intent LoginAct actually started. It fills fixed names plus the given phone
     * and passwords, then clicks register without waiting. Each caller awaits whatever follows,
     * and can retype fields on the returned form and click again.
     */
    private RegisterAct registerForm(String phone, String password, String repeat) {
        LoginAct login = launch(LoginAct.class);
        login.findViewById(R.id.btnGoRegister).performClick();
        // awaitStarted drops started intents until one targets RegisterAct; launch then builds
        // that activity from it.
        RegisterAct reg = launch(awaitStarted(RegisterAct.class));
        type(reg, R.id.etUserFirstName, "Bola");
        type(reg, R.id.etUserFamilyName, "Ade");
        type(reg, R.id.etUserPhonenumber, phone);
        type(reg, R.id.etUserPassword, password);
        type(reg, R.id.etRepeatPassword, repeat);
        reg.findViewById(R.id.btnRegister).performClick();
        return reg;
    }

    /**
     * Queries the user content provider by phone column and returns the first name in the first
     * matching row. It returns null when no row has that phone, which tests use to show a user was
     * not stored; try-with-resources closes the cursor on both paths.
     */
    private static String userPhoneStored(String phone) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                UserContentProvider.CONTENT_URI, null, DatabaseHelper.USER_KEY_PHONENUMBER + "=?",
                new String[] {phone}, null)) {
            // moveToFirst is false on an empty result, so no column is read and null is returned.
            return c.moveToFirst() ? c.getString(c.getColumnIndex(DatabaseHelper.USER_KEY_FIRSTNAME)) : null;
        }
    }

    /**
     * Depth-first search of the view tree in child order for a Button whose label equals text. It
     * returns the first match, or null if none is found, which lets tests reach the Verify button
     * by its label.
     */
    private static View findButton(View v, String text) {
        // contentEquals compares against the button's CharSequence text as it is, with no toString
        // on the label.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findButton(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- J23 ----

    @Test
    public void registerTextsPinAndOpensVerifyWithThePhone() {
        // The local number typed into the form reaches the Verify intent and the SMS in
        // international form: its leading 0 becomes 234.
        registerForm("08035550001", "pw1234", "pw1234");

        Intent verify = awaitStarted(VerifyActivity.class);
        assertEquals("2348035550001", verify.getStringExtra("phonenumber"));
        assertEquals("Bola", verify.getStringExtra("firstname"));
        assertEquals("pw1234", verify.getStringExtra("password"));
        // The PIN text goes to the international number and must end in exactly four digits.
        assertTrue(server.sms().lastTo("2348035550001").matches("Your verification PIN is \\d{4}"));
    }

    @Test
    public void registerDuplicatePhoneShowsUserExistAlertWhoseOkOpensLogin() {
        // Seeding a user with the same phone makes the registration request answer that the user
        // already exists.
        server.addUser("Ada", "Obi", "08035550002", "x");
        registerForm("08035550002", "pw1234", "pw1234");

        // The alert appears only after the server replies, so waitFor keeps idling the main looper
        // until it is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("User Exist", ((TextView) alert.findViewById(R.id.alertTitle)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(awaitStarted(LoginAct.class));
    }

    @Test
    public void registerEmptyFieldOrPasswordMismatchShowsItsDialog() {
        // An empty phone field is caught before any request, and the missing-fields dialog
        // appears.
        RegisterAct reg = registerForm("", "pw1234", "pw1234");
        assertEquals(string(R.string.msg_missingFieldsForm), awaitDialogMessage());

        // Clears the remembered alert so awaitDialogMessage waits for the mismatch dialog rather
        // than returning the previous one.
        ShadowAlertDialog.reset();
        type(reg, R.id.etUserPhonenumber, "08035550003");
        type(reg, R.id.etRepeatPassword, "other");
        reg.findViewById(R.id.btnRegister).performClick();
        assertEquals(string(R.string.msg_passMismatch), awaitDialogMessage());
        assertEquals(null, server.sms().lastTo("08035550003"));
    }

    // ---- J24 ----

    @Test
    public void verifyRightPinStoresUserAndOpensMain() {
        registerForm("08035550004", "pw1234", "pw1234");
        VerifyActivity verify = launch(awaitStarted(VerifyActivity.class));
        // The Verify button is found by its label, searched from the window's decor view.
        View button = findButton(verify.getWindow().getDecorView(), "Verify");

        // An empty PIN is rejected at once with a toast, so it is checked with no waiting.
        button.performClick();
        assertEquals("Please Enter Pin", ShadowToast.getTextOfLatestToast());

        // A wrong PIN gets a failure toast after the server answers, and no user row is written.
        type(verify, R.id.etPin, "0000");
        button.performClick();
        waitFor(() -> "Verification Failed!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, userPhoneStored("2348035550004"));

        // Stripping every non-digit from the SMS text leaves only the four-digit PIN.
        String pin = server.sms().lastTo("08035550004").replaceAll("\\D", "");
        type(verify, R.id.etPin, pin);
        button.performClick();
        // The right PIN opens MainActivity; awaitStarted consumes that intent, so the queue is
        // empty for the check below.
        awaitStarted(MainActivity.class);
        assertEquals("Bola", userPhoneStored("2348035550004"));

        server.stop(); // back on this screen: a failed request is no success
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> "Verification Failed!!!".equals(ShadowToast.getTextOfLatestToast()));
        // The MainActivity intent was already taken above, so null here shows the failed request
        // started no activity.
        assertEquals(null, nextStarted());
    }

    // ---- J25 ----

    @Test
    public void loginStoresPhoneUserRowAndTokenThenOpensMain() {
        logIn();

        // The phone number is saved in shared preferences in international form, not as typed.
        assertEquals("2348031112222", RuntimeEnvironment.getApplication()
                .getSharedPreferences("AirtelMHealthPreferences", 0).getString("phonenumber", null));
        assertEquals("Ada", userPhoneStored("2348031112222"));
        DatabaseHelper dbh = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(dbh.isActivationDataSaved());
        // The activation data's email field holds the phone exactly as typed, in local form.
        assertEquals(PHONE, dbh.fetchActivationData().getEmail());
        assertTrue(dbh.fetchActivationData().getToken().length() > 0);
    }

    @Test
    public void loginWrongPasswordOrEmptyFieldsShowsToast() {
        server.addUser("Ada", "Obi", PHONE, PASSWORD);
        LoginAct login = launch(LoginAct.class);
        // Both fields are empty, so the toast is shown synchronously and no request is made.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Empty Field(s)", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etLoginEmail, PHONE);
        type(login, R.id.etLoginPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The wrong-password toast arrives only after the server's answer, hence the wait.
        waitFor(() -> "Invalid Login Credientials...Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!DatabaseHelper.getInstance(login).isActivationDataSaved());
        // A rejected login starts no activity.
        assertEquals(null, nextStarted());

        server.stop(); // the wrong-password answer is not read again
        login.findViewById(R.id.btnLogin).performClick();
        // With the server gone, the login request fails, and ErrorAct opens with type 0.
        assertEquals(0, awaitStarted(ErrorAct.class).getIntExtra("type", -1));
    }

    // ---- J28 ----

    @Test
    public void loginNetworkFailureOpensErrorScreen() throws Exception {
        // A single-thread executor replaces AsyncTask's, so the test can tell exactly when the
        // background sign-in work has finished.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        try {
            server.addUser("Ada", "Obi", PHONE, PASSWORD);
            LoginAct login = launch(LoginAct.class);
            type(login, R.id.etLoginEmail, PHONE);
            type(login, R.id.etLoginPassword, PASSWORD);
            login.findViewById(R.id.btnLogin).performClick();
            background.submit(() -> { }).get(); // the sign-in answer is in, not yet delivered
            server.stop();

            // The server is stopped after the sign-in answer arrived but before it was delivered;
            // the flow still has to end on the error screen with type 0.
            Intent error = awaitStarted(ErrorAct.class);
            assertEquals(0, error.getIntExtra("type", -1));
            ErrorAct screen = launch(error);
            assertEquals(string(R.string.error_network),
                    ((TextView) screen.findViewById(R.id.txtError)).getText().toString());
        } finally {
            // shutdownNow releases the executor thread whether the assertions pass or fail.
            background.shutdownNow();
        }
    }

    @Test
    public void failedLoginRegisterOrVerifyRequestClosesTheProgressAndSaysSo() {
        // With the server stopped first, every login, register and verify request in this test
        // fails.
        server.stop();
        LoginAct login = launch(LoginAct.class);
        type(login, R.id.etLoginEmail, PHONE);
        type(login, R.id.etLoginPassword, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(0, awaitStarted(ErrorAct.class).getIntExtra("type", -1));
        // The latest dialog is the progress dialog, and it must be dismissed once the failure is
        // handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        registerForm("08035550005", "pw1234", "pw1234");
        assertEquals(0, awaitStarted(ErrorAct.class).getIntExtra("type", -1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // VerifyActivity is launched directly with only a phone extra, skipping registration,
        // which cannot reach the server here.
        VerifyActivity verify = launch(new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class)
                .putExtra("phonenumber", "2348035550005"));
        verify.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        type(verify, R.id.etPin, "1234");
        findButton(verify.getWindow().getDecorView(), "Verify").performClick();
        waitFor(() -> "Verification Failed!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
