/*
 * Exercises gifting a subscription to another phone through GiftedSubscriptionActivity and
 * removing it from GiftedSubscriptionListActivity, checking toasts, list rows and the rows of the
 * gift content provider. The helpers build on each other: openGift launches the form, gift picks a
 * service, types a phone, clicks subscribe and returns the first toast, gifts reads the provider
 * back as pipe-joined strings, and giftList lays out the list so its rows exist. Tests that expect
 * a charge to go through call billingPaid first. After server.stop() the next request is expected
 * to fail. Each assertion on gifts() compares the whole table, so both the count and the order of
 * stored rows matter.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.mhealth.providers.GiftContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GiftTest extends AppTestBase {

    /** Stored gifts as "serviceid|title|phone|category". */
    static List<String> gifts() {
        // The query passes no projection, selection or sort order, so rows come back in the
        // provider's own order, and tests that compare lists depend on that order.
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws because a
        // column is missing.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(GiftContentProvider.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                // For example, service 8 titled Hypertension, gifted to 08031234567 in category 1,
                // becomes "8|Hypertension|08031234567|1". The gift_serviceSubscribed column is not
                // read.
                rows.add(c.getString(c.getColumnIndexOrThrow("serviceid")) + "|"
                        + c.getString(c.getColumnIndexOrThrow("gift_serviceTitle")) + "|"
                        + c.getString(c.getColumnIndexOrThrow("gift_servicePhone")) + "|"
                        + c.getString(c.getColumnIndexOrThrow("gift_serviceCategory")));
            }
        }
        return rows;
    }

    static GiftedSubscriptionActivity openGift() {
        // Every test opens the form with the integer extra "type" set to 1.
        return launch(new Intent(RuntimeEnvironment.getApplication(), GiftedSubscriptionActivity.class)
                .putExtra("type", 1));
    }

    /** Chooses the service, enters the phone, presses subscribe and returns the toast shown. */
    static String gift(GiftedSubscriptionActivity act, String service, String phone) {
        SubscriptionTest.choose((Spinner) act.findViewById(R.id.gspService), service);
        ((EditText) act.findViewById(R.id.getPhone)).setText(phone);
        // Resetting clears any earlier toast. Without it, the wait below could return at once with
        // a stale message from the previous gift call.
        ShadowToast.reset();
        act.findViewById(R.id.gbtnSubscribeNow).performClick();
        // The click's outcome can arrive after performClick returns, so this polls until any toast
        // appears and returns the first one shown after the reset.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static ListView giftList(GiftedSubscriptionListActivity act) {
        ListView lv = (ListView) act.findViewById(R.id.gitedsubList);
        // A ListView creates no child views until it is measured and laid out, and getChildAt
        // would return null. This runs on every call, so the rows match the current adapter
        // contents after the data changes.
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv;
    }

    @Test
    public void paidGiftIsStored() {
        billingPaid();
        GiftedSubscriptionActivity act = openGift();
        assertEquals("Subscription successful", gift(act, "Hypertension", "08031234567"));
        // The service id 8 and category 1 come from the stored service data, not from anything
        // typed into the form.
        assertEquals(List.of("8|Hypertension|08031234567|1"), gifts());
        // After a successful gift the phone field is cleared.
        assertEquals("", ((EditText) act.findViewById(R.id.getPhone)).getText().toString());
    }

    @Test
    public void emptyPhoneOrUnpaidGiftStoresNothing() {
        // Without billingPaid, a charge is expected to fail.
        GiftedSubscriptionActivity act = openGift();
        // A phone made only of spaces counts as empty and is rejected before any billing.
        assertEquals("Enter Phone Number", gift(act, "Hypertension", "  "));
        assertEquals("Billing failed: the subscription was not charged", gift(act, "Hypertension", "08031234567"));
        // Neither the rejected input nor the failed charge leaves a row behind.
        assertEquals(List.of(), gifts());
    }

    @Test
    public void giftNeedsAChosenServiceAndAFailedRequestIsReportedAndNotStored() {
        billingPaid();
        GiftedSubscriptionActivity act = openGift();
        // The spinner's placeholder entry counts as no service chosen and gives the missing-fields
        // message.
        assertEquals(string(R.string.missing_fields), gift(act, string(R.string.lbl_press_here_to_select), "08031234567"));
        assertEquals("Subscription successful", gift(act, "Hypertension", "08031234567"));
        // Stops the server after one good gift so that the Cancer request fails.
        server.stop();
        assertEquals("Subscription Failed", gift(act, "Cancer", "08037654321"));
        // The progress dialog must be dismissed on failure as well as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("8|Hypertension|08031234567|1"), gifts());
    }

    @Test
    public void giftedSubscriptionsListUnsubscribeDeletesTheGift() {
        billingPaid();
        GiftedSubscriptionActivity giftAct = openGift();
        gift(giftAct, "Hypertension", "08031234567");
        gift(giftAct, "Cancer", "08037654321");

        MainActivity main = launch(MainActivity.class);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuGiftedSubscription));
        // Launches the intent that the menu click started.
        GiftedSubscriptionListActivity list = launch(nextStarted());
        ListView lv = giftList(list);
        // Rows appear in the order the gifts were made, so row 0 is the Hypertension gift.
        assertEquals(2, lv.getCount());
        assertEquals("Gifted to 08031234567",
                ((TextView) lv.getChildAt(0).findViewById(R.id.txtGiftServiceMobile)).getText().toString());
        assertEquals("Hypertension",
                ((TextView) lv.getChildAt(0).findViewById(R.id.txtGiftServiceTitle)).getText().toString());

        ShadowToast.reset();
        lv.getChildAt(0).findViewById(R.id.btnGiftServiceUnsubscribe).performClick();
        // Each poll lays the list out again, because the row disappears only after the delete and
        // reload have finished.
        waitFor(() -> giftList(list).getCount() == 1);
        assertEquals("Unsubscribed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("13|Cancer|08037654321|1"), gifts());
        assertEquals("Gifted to 08037654321", ((TextView) giftList(list).getChildAt(0)
                .findViewById(R.id.txtGiftServiceMobile)).getText().toString());
    }

    @Test
    public void unsubscribingOneGiftKeepsTheSameServiceGiftedToAnotherPhone() {
        billingPaid();
        GiftedSubscriptionActivity giftAct = openGift();
        gift(giftAct, "Hypertension", "08031234567");
        gift(giftAct, "Hypertension", "08037654321");
        GiftedSubscriptionListActivity list = launch(GiftedSubscriptionListActivity.class);
        giftList(list).getChildAt(0).findViewById(R.id.btnGiftServiceUnsubscribe).performClick();
        // Waiting for fewer than 2 rows also ends the wait if both rows vanish, and the next
        // assertion then catches that case.
        waitFor(() -> giftList(list).getCount() < 2);
        assertEquals(List.of("8|Hypertension|08037654321|1"), gifts());
    }

    @Test
    public void failedUnsubscribeIsReportedAndKeepsTheGift() {
        billingPaid();
        GiftedSubscriptionActivity giftAct = openGift();
        gift(giftAct, "Hypertension", "08031234567");
        gift(giftAct, "Cancer", "08037654321");
        GiftedSubscriptionListActivity list = launch(GiftedSubscriptionListActivity.class);
        giftList(list).getChildAt(0).findViewById(R.id.btnGiftServiceUnsubscribe).performClick();
        // The first unsubscribe, done while the server is up, succeeds and leaves only the Cancer
        // gift.
        waitFor(() -> giftList(list).getCount() == 1);

        server.stop();
        ShadowToast.reset();
        giftList(list).getChildAt(0).findViewById(R.id.btnGiftServiceUnsubscribe).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("UnSubscription Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("13|Cancer|08037654321|1"), gifts());
    }

    @Test
    public void unsubscribingAGiftTheServerDoesNotKnowKeepsIt() {
        // Inserts the gift straight through the content provider, so no request for it ever
        // reached the server.
        ContentValues v = new ContentValues();
        v.put("serviceid", "8");
        v.put("gift_serviceTitle", "Hypertension");
        v.put("gift_servicePhone", "08031234567");
        v.put("gift_serviceCategory", "1");
        v.put("gift_serviceSubscribed", "1");
        RuntimeEnvironment.getApplication().getContentResolver().insert(GiftContentProvider.CONTENT_URI, v);

        GiftedSubscriptionListActivity list = launch(GiftedSubscriptionListActivity.class);
        giftList(list).getChildAt(0).findViewById(R.id.btnGiftServiceUnsubscribe).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        // Runs any pending work on the main looper, such as a list reload, before counting, so the
        // count of 1 shows that the row really stayed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, giftList(list).getCount());
        assertFalse(gifts().isEmpty());
    }
}
