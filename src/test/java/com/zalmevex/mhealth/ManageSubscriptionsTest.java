/*
 * Covers two subscription lists. ManageSubActivity is reached from the home menu and can be
 * filtered by a category extra. ManageSubscriptionsAct subscribes in place when a phone is stored
 * for the service and otherwise opens SubscriptionAct. Before each test a phone number is written
 * to shared preferences. row lays out a ListView and finds a row by title, and showsUnsubscribe
 * reports which of the row's two buttons is visible while asserting that exactly one is. Each
 * outcome is checked both on screen and in the stored ServiceItem, and tests expect requests to
 * fail after server.stop().
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ServiceItem;
import com.zalmevex.mhealth.providers.ServiceContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ManageSubscriptionsTest extends AppTestBase {

    /**
     * Used both as the signed-in phone in preferences and as the phone stored on individual
     * services.
     */
    private static final String PHONE = "2348031234567";

    @Before
    public void signedInPhone() {
        // commit() writes synchronously, so the phone is in place before any activity launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("AirtelMHealthPreferences", Activity.MODE_PRIVATE)
                .edit().putString("phonenumber", PHONE).commit();
    }

    /** The laid-out row whose title is this service. */
    static View row(ListView lv, String title) {
        // Only laid-out children are searched, so a row that falls below the 4000-pixel height is
        // reported as missing.
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 4000);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View v = lv.getChildAt(i);
            if (((TextView) v.findViewById(R.id.txtServiceTitle)).getText().toString().equals(title)) {
                return v;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static boolean showsUnsubscribe(ListView lv, String title) {
        View r = row(lv, title);
        boolean unsub = r.findViewById(R.id.btnServiceUnsubscribe).getVisibility() == View.VISIBLE;
        // The subscribe and unsubscribe buttons must be mutually exclusive: if unsubscribe is
        // visible, subscribe must not be, and the reverse.
        assertEquals(unsub, r.findViewById(R.id.btnServiceSubscribe).getVisibility() != View.VISIBLE);
        return unsub;
    }

    static ServiceItem stored(int serviceId) {
        return SubscriptionTest.stored(serviceId);
    }

    @Test
    public void mySubscriptionsSubscribeAndUnsubscribeFlipTheRow() {
        billingPaid();
        MainActivity main = launch(MainActivity.class);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuManageSubscription));
        ManageSubActivity act = launch(nextStarted());
        ListView lv = (ListView) act.findViewById(R.id.managesubList);
        // Without a category filter the list holds all 16 services.
        assertEquals(16, lv.getCount());
        assertFalse(showsUnsubscribe(lv, "General Health"));

        row(lv, "General Health").findViewById(R.id.btnServiceSubscribe).performClick();
        // Polls until the row flips, laying the list out again on every poll through row.
        waitFor(() -> showsUnsubscribe(lv, "General Health"));
        assertEquals("Subscription successful", ShadowToast.getTextOfLatestToast());
        // General Health is stored as service id 1.
        assertTrue(stored(1).isSubscribed());

        row(lv, "General Health").findViewById(R.id.btnServiceUnsubscribe).performClick();
        waitFor(() -> !showsUnsubscribe(lv, "General Health"));
        assertEquals("Unsubscribed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(stored(1).isSubscribed());
    }

    @Test
    public void mySubscriptionsRequestThatFailsIsReportedAndChangesNothing() {
        billingPaid();
        ListView lv = (ListView) launch(ManageSubActivity.class).findViewById(R.id.managesubList);
        row(lv, "General Health").findViewById(R.id.btnServiceSubscribe).performClick();
        // Subscribes General Health while the server is up, so the failing unsubscribe below has
        // something to undo.
        waitFor(() -> showsUnsubscribe(lv, "General Health"));

        server.stop();
        for (String[] tap : new String[][] {{"Hypertension", "Subscription Failed"},
                {"General Health", "UnSubscription Failed"}}) {
            ShadowToast.reset();
            // Taps whichever button is visible: subscribe for Hypertension and unsubscribe for
            // General Health. Each tap should fail with its own toast.
            row(lv, tap[0]).findViewById(showsUnsubscribe(lv, tap[0]) ? R.id.btnServiceUnsubscribe
                    : R.id.btnServiceSubscribe).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(tap[1], ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Both failed requests left the row and the stored flag as they were.
        assertFalse(showsUnsubscribe(lv, "Hypertension") || stored(8).isSubscribed());
        assertTrue(showsUnsubscribe(lv, "General Health") && stored(1).isSubscribed());
    }

    @Test
    public void categoryListStaysFilteredAcrossReloadsAndUnpaidSubscribeChangesNothing() {
        ManageSubActivity act = launch(new Intent(RuntimeEnvironment.getApplication(), ManageSubActivity.class)
                .putExtra("categoryid", "2"));
        ListView lv = (ListView) act.findViewById(R.id.managesubList);
        assertEquals(6, lv.getCount());

        row(lv, "Ages 25 \u2013 31").findViewById(R.id.btnServiceSubscribe).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Billing failed: the subscription was not charged", ShadowToast.getTextOfLatestToast());
        assertFalse(showsUnsubscribe(lv, "Ages 25 \u2013 31"));
        // Without billingPaid the charge fails, and service 58 stays unsubscribed.
        assertFalse(stored(58).isSubscribed());

        // a change elsewhere makes the loader reload: still only category 2
        Cursor before = ((CursorAdapter) lv.getAdapter()).getCursor();
        ServiceItem labour = stored(56);
        labour.setSubscribed(true);
        // Marks service 56 subscribed directly in the database. The notifyChange on the provider
        // URI then triggers the loader.
        DatabaseHelper.getInstance(act).updateServicSubscription(labour);
        act.getContentResolver().notifyChange(ServiceContentProvider.CONTENT_URI, null);
        // A new cursor object proves the reload happened. The count of 6 afterwards shows that the
        // category filter survived it.
        waitFor(() -> ((CursorAdapter) lv.getAdapter()).getCursor() != before);
        assertEquals(6, lv.getCount());
    }

    @Test
    public void manageListSubscribesAServiceWithAStoredPhoneInPlace() {
        billingPaid();
        ServiceItem hypertension = stored(8);
        hypertension.setPhoneNum(PHONE);
        // Storing PHONE on Hypertension makes its subscribe button act in place instead of opening
        // the form.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).updateServicSubscription(hypertension);

        ManageSubscriptionsAct act = launch(ManageSubscriptionsAct.class);
        ListView lv = (ListView) act.findViewById(R.id.manageList);
        assertEquals(16, lv.getCount());
        row(lv, "Hypertension").findViewById(R.id.btnServiceSubscribe).performClick();
        // Runs the queued main-looper work in one go instead of polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsUnsubscribe(lv, "Hypertension"));
        assertTrue(stored(8).isSubscribed());
        // No activity was started, which confirms the in-place path.
        assertEquals(null, nextStarted());

        row(lv, "Hypertension").findViewById(R.id.btnServiceUnsubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showsUnsubscribe(lv, "Hypertension"));
        assertFalse(stored(8).isSubscribed());
    }

    @Test
    public void manageListRequestThatFailsIsReportedAndChangesNothing() {
        DatabaseHelper dbh = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        ServiceItem hypertension = stored(8), cancer = stored(13);
        hypertension.setPhoneNum(PHONE);
        hypertension.setSubscribed(true);
        // Sets up Hypertension as subscribed and Cancer as not subscribed, both with a stored
        // phone, so both in-place requests go out.
        dbh.updateServicSubscription(hypertension);
        cancer.setPhoneNum(PHONE);
        dbh.updateServicSubscription(cancer);

        ManageSubscriptionsAct act = launch(ManageSubscriptionsAct.class);
        ListView lv = (ListView) act.findViewById(R.id.manageList);
        server.stop();
        row(lv, "Hypertension").findViewById(R.id.btnServiceUnsubscribe).performClick();
        // Both taps happen before the looper runs, so both requests fail with the server stopped.
        row(lv, "Cancer").findViewById(R.id.btnServiceSubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one toast per failed request, the latest being the system error.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(string(R.string.system_error), ShadowToast.getTextOfLatestToast());
        assertTrue(showsUnsubscribe(lv, "Hypertension") && stored(8).isSubscribed());
        assertFalse(showsUnsubscribe(lv, "Cancer") || stored(13).isSubscribed());
    }

    @Test
    public void manageListWithoutAStoredPhoneSubscribesThroughTheFormAndShowsItOnReturn() {
        billingPaid();
        ActivityController<ManageSubscriptionsAct> controller = Robolectric.buildActivity(ManageSubscriptionsAct.class)
                .setup();
        ListView lv = (ListView) controller.get().findViewById(R.id.manageList);
        // Eat Right has no stored phone, so subscribing opens the subscription form.
        row(lv, "Eat Right").findViewById(R.id.btnServiceSubscribe).performClick();
        Intent form = nextStarted();
        assertEquals(SubscriptionAct.class.getName(), form.getComponent().getClassName());
        // The form receives the chosen ServiceItem, service id 40, in the "selected" extra.
        assertEquals(40, ((ServiceItem) form.getSerializableExtra("selected")).getServiceId());

        SubscriptionAct sub = launch(form);
        Spinner spinner = (Spinner) sub.findViewById(R.id.spService);
        assertEquals("Eat Right", ((ServiceItem) spinner.getSelectedItem()).getServiceTitle());
        assertEquals(string(R.string.billing_success),
                SubscriptionTest.subscribe(sub, "08031234567", string(R.string.sbs_eat_right)));

        // Stops and restarts the list activity, the same as returning to it. The row must then
        // reflect the subscription made in the form.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsUnsubscribe((ListView) controller.get().findViewById(R.id.manageList), "Eat Right"));
    }
}
