/*
 * Drives the help chat screen, opened from the home menu, through sending a message when logged
 * out (name, email and message) and when logged in (message only), and through the retry path
 * after rejected requests. send types the three fields, clicks send and returns the text of the
 * dialog that follows. The logged-in tests set up state through DatabaseHelper: a stale token and
 * a shifted timestamp must both be replaced by the time the message is reported sent. The last
 * test stops the activity while the send is still in flight and expects the result dialog once it
 * resumes.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ActivationData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** J26 Help chat, logged out and logged in (with the 403 and 400 retries). */
public class HelpChatTest extends AppTestBase {

    /** Menu Help chat on the home screen. */
    private HelpChatAct openHelpChat() {
        MainActivity main = launch(MainActivity.class);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuHelpChat));
        // Waits for the HelpChatAct intent started by the menu click and launches it.
        return launch(awaitStarted(HelpChatAct.class));
    }

    private static String send(HelpChatAct chat, String name, String email, String message) {
        // Resetting ensures that awaitDialogMessage reads only the dialog caused by this click.
        ShadowAlertDialog.reset();
        type(chat, R.id.etContactName, name);
        type(chat, R.id.etContactEmail, email);
        type(chat, R.id.etContactMessage, message);
        chat.findViewById(R.id.btnSendContactMessage).performClick();
        return awaitDialogMessage();
    }

    @Test
    public void loggedOutSendsNameEmailAndMessage() {
        HelpChatAct chat = openHelpChat();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.etContactEmail).getVisibility());
        assertEquals(string(R.string.msg_sent), send(chat, "Bola Ade", "bola@mail.example", "Where is my PIN?"));
    }

    @Test
    public void badEmailOrEmptyMessageShowsItsDialog() {
        HelpChatAct chat = openHelpChat();
        // All fields are filled here, but an address that fails the email check still gets the
        // missing-fields message.
        assertEquals(string(R.string.msg_missingFields), send(chat, "Bola Ade", "not-an-email", "Hi"));
        // A message of a single space counts as empty.
        assertEquals(string(R.string.msg_missingMessage), send(chat, "Bola Ade", "bola@mail.example", " "));
    }

    @Test
    public void loggedInSendsOnlyTheMessageWithTheToken() {
        logIn();
        HelpChatAct chat = openHelpChat();
        assertEquals(View.GONE, chat.findViewById(R.id.etContactName).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.etContactEmail).getVisibility());
        // The name and email fields are hidden, so empty strings are passed for them.
        assertEquals(string(R.string.msg_sent), send(chat, "", "", "Please call me"));
    }

    @Test
    public void loggedInRenewsAStaleTokenThenRefreshesADriftedClock() {
        logIn();
        DatabaseHelper dbh = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        ActivationData stale = dbh.fetchActivationData();
        // Sets a token value that is expected to be rejected, which forces the renew-and-resend
        // branch.
        stale.setToken("stale");
        dbh.updateActivationData(stale);
        dbh.deleteTimestamp();
        // A delay of -3600 is expected to cause the 400 rejection, which forces the
        // refresh-and-resend branch.
        dbh.insertTimestamp(-3600);

        // 403 -> token renewed -> resent -> 400 -> delay refreshed -> resent -> sent
        assertEquals(string(R.string.msg_sent), send(openHelpChat(), "", "", "Still waiting"));
        assertNotEquals("stale", dbh.fetchActivationData().getToken());
        // The delay went from -3600 to within 60 of zero, which shows it was refreshed and not
        // kept.
        assertTrue(Math.abs(dbh.fetchTimestampDelay()) < 60);
    }

    @Test
    public void loggedInMessageThatTheServerKeepsRejectingEndsWithAMessage() throws Exception {
        logIn();
        HelpChatAct chat = openHelpChat();
        // Every request is rejected with 400, so no retry succeeds and the system-error dialog
        // ends the flow.
        rejectAll(400);
        assertEquals(string(R.string.system_error), send(chat, "", "", "Please call me"));
    }

    @Test
    public void leavingWhileSendingShowsTheResultOnReturn() {
        // Builds the activity through a controller instead of launch, so the test can drive its
        // lifecycle by hand.
        ActivityController<HelpChatAct> chat = Robolectric.buildActivity(HelpChatAct.class).setup();
        ShadowAlertDialog.reset();
        type(chat.get(), R.id.etContactName, "Bola Ade");
        type(chat.get(), R.id.etContactEmail, "bola@mail.example");
        type(chat.get(), R.id.etContactMessage, "Where is my PIN?");
        chat.get().findViewById(R.id.btnSendContactMessage).performClick();
        // Pauses, saves state and stops the activity while the send is still running.
        chat.pause().saveInstanceState(new Bundle()).stop();
        // Waits until the result fragment, tagged msg_message_tag, has been added while the
        // activity is stopped.
        waitFor(() -> chat.get().getFragmentManager().findFragmentByTag(string(R.string.msg_message_tag)) != null);
        chat.restart().start().resume();
        assertEquals(string(R.string.msg_sent), awaitDialogMessage());
    }
}
