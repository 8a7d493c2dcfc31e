/*
 * Covers the subscription flows. One is the option dialog reached from the health tips, nutrition,
 * and sex and fertility screens. The other is SubscriptionAct's form, which pairs a spinner of
 * services for a type with a phone field and a confirm dialog before billing. Static helpers read
 * the latest dialog, pick list options and spinner items by title, and look up a service's row in
 * DatabaseHelper. Tests can therefore check both the messages shown and what the local database
 * records. Billing declines at first; after billingPaid the same request succeeds.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ServiceItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SubscriptionTest extends AppTestBase {

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks the item at this position in the latest dialog's list with a null view, as a tap on
     * that option would.
     */
    static void chooseOption(int position) {
        latestDialog().getListView().performItemClick(null, position, 0);
    }

    /** Selects the spinner item with this title, as a user's pick does. */
    static void choose(Spinner spinner, String title) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((ServiceItem) spinner.getItemAtPosition(i)).getServiceTitle().equals(title)) {
                spinner.setSelection(i);
                // Idling the main looper for 50 ms lets a selection callback queued there run
                // before the caller continues.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return;
            }
        }
        // Reaching here means no item had that title, so the test fails naming the title.
        throw new AssertionError("no service " + title);
    }

    static List<String> titles(Spinner spinner) {
        List<String> t = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            t.add(((ServiceItem) spinner.getItemAtPosition(i)).getServiceTitle());
        }
        return t;
    }

    /**
     * Reads the service back from the app's database, so assertions see what the activity stored,
     * not what its spinner shows.
     */
    static ServiceItem stored(int serviceId) {
        for (ServiceItem si : DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).fetchServiceList()) {
            if (si.getServiceId() == serviceId) {
                return si;
            }
        }
        throw new AssertionError("no service " + serviceId);
    }

    /** Enters the phone, presses subscribe, OKs the confirm dialog and returns the billing message. */
    static String subscribe(SubscriptionAct act, String phone, String confirmMessage) {
        // Resetting first ensures that latestDialog and awaitDialogMessage see only this attempt's
        // dialogs. The confirm text must match before its OK is pressed.
        ShadowAlertDialog.reset();
        ((EditText) act.findViewById(R.id.etPhone)).setText(phone);
        act.findViewById(R.id.btnSubscribeNow).performClick();
        AlertDialog confirm = latestDialog();
        assertEquals(confirmMessage, message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return awaitDialogMessage();
    }

    @Test
    public void healthTipsAndNutritionSubscriptionOptionsOpenMySubscriptionsAndGift() {
        // J6 (subcat 2) and J9 (subcat 5): the same option dialog on a different button.
        Object[][] cases = {{2, R.id.btnSubscription, "1", 1}, {5, R.id.btnSubscriptionMnutrition, "2", 2}};
        // Each case holds the subcat, its option button, the categoryid string ManageSubActivity
        // must receive, and the int type GiftedSubscriptionActivity must receive; option 0 leads
        // to the first activity and option 1 to the second.
        for (Object[] c : cases) {
            SubcategoryAct sub = launch(new Intent(RuntimeEnvironment.getApplication(), SubcategoryAct.class)
                    .putExtra("subcat", (int) c[0]));
            sub.findViewById((int) c[1]).performClick();
            assertEquals("Gift Subscription", latestDialog().getListView().getAdapter().getItem(1).toString());
            chooseOption(0);
            Intent manage = nextStarted();
            assertEquals(ManageSubActivity.class.getName(), manage.getComponent().getClassName());
            assertEquals(c[2], manage.getStringExtra("categoryid"));

            sub.findViewById((int) c[1]).performClick();
            chooseOption(1);
            Intent gift = nextStarted();
            assertEquals(GiftedSubscriptionActivity.class.getName(), gift.getComponent().getClassName());
            assertEquals(c[3], gift.getIntExtra("type", -1));
        }
    }

    @Test
    public void sexAndFertilityTileShowsDisclaimerThenSubscribeOrGiftOptions() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_viewm);
        // Scrolling to position 10 and forcing a measure and a 480 by 2000 layout makes a view
        // holder exist for that position before it is fetched.
        grid.scrollToPosition(10);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        View tile = grid.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("SEX & FERTILITY", ((TextView) tile.findViewById(R.id.textMenu)).getText().toString());

        String[] expected = {ManageSubActivity.class.getName(), SubscriptionAct.class.getName()};
        for (int option = 0; option < 2; option++) {
            tile.performClick();
            AlertDialog disclaimer = latestDialog();
            assertTrue(message(disclaimer).contains("18years or older"));
            // No activity may start while only the disclaimer is shown; its neutral button leads
            // to the option list.
            assertNull(nextStarted());
            disclaimer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            chooseOption(option);
            Intent started = nextStarted();
            assertEquals(expected[option], started.getComponent().getClassName());
            if (option == 1) {
                // Subscribing from this tile must open SubscriptionAct with type 3.
                assertEquals(3, started.getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void subscribeChargesThenMarksTheServiceSubscribed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionAct.class).putExtra("type", 1);
        SubscriptionAct act = launch(intent);
        Spinner spinner = (Spinner) act.findViewById(R.id.spService);
        List<String> services = titles(spinner);
        // The spinner lists the type 1 services, with the press-here prompt last as a placeholder
        // item.
        assertEquals(List.of("Cancer", "General Health", "Hypertension", "Blood Sugar Control", "Pregnancy Tips",
                "Eat Right", "Freebies", string(R.string.lbl_press_here_to_select)), services);
        choose(spinner, "General Health");

        // the stand-in's billing declines: failure, nothing stored
        assertEquals(string(R.string.billing_failure),
                subscribe(act, "08031234567", string(R.string.sbs_general_health)));
        // Service 1 is the General Health row, and a declined charge must leave it unsubscribed.
        assertFalse(stored(1).isSubscribed());

        billingPaid();
        assertEquals(string(R.string.billing_success),
                subscribe(act, "08031234567", string(R.string.sbs_general_health)));
        assertTrue(stored(1).isSubscribed());
        // The stored phone is kept in international form: 08031234567 becomes 2348031234567.
        assertEquals("2348031234567", stored(1).getPhoneNum());

        // the next visit offers only the services not yet subscribed
        Spinner again = (Spinner) launch(intent).findViewById(R.id.spService);
        assertFalse(titles(again).contains("General Health"));
        // Eight entries minus the subscribed General Health leaves seven, placeholder included.
        assertEquals(7, again.getCount());
    }

    @Test
    public void missingServiceOrPhoneAsksForAllFieldsAndAFullySubscribedCategoryHidesTheForm() {
        SubscriptionAct act = launch(new Intent(RuntimeEnvironment.getApplication(), SubscriptionAct.class)
                .putExtra("type", 2));
        // nothing chosen ("press here" stays selected)
        ((EditText) act.findViewById(R.id.etPhone)).setText("08031234567");
        act.findViewById(R.id.btnSubscribeNow).performClick();
        assertEquals(string(R.string.missing_fields), awaitDialogMessage());

        ShadowAlertDialog.reset();
        // A phone of a single space must still count as missing and leave service 58 unsubscribed.
        choose((Spinner) act.findViewById(R.id.spService), "Ages 25 \u2013 31");
        ((EditText) act.findViewById(R.id.etPhone)).setText(" ");
        act.findViewById(R.id.btnSubscribeNow).performClick();
        assertEquals(string(R.string.missing_fields), awaitDialogMessage());
        assertFalse(stored(58).isSubscribed());

        DatabaseHelper dbh = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // Marking services 51 and 52 subscribed directly in the database must make type 3 count as
        // fully subscribed. Its screen then shows the note and makes the form invisible rather
        // than gone.
        for (int id : new int[] {51, 52}) {
            ServiceItem si = stored(id);
            si.setSubscribed(true);
            dbh.updateServicSubscription(si);
        }
        SubscriptionAct full = launch(new Intent(RuntimeEnvironment.getApplication(), SubscriptionAct.class)
                .putExtra("type", 3));
        TextView note = (TextView) full.findViewById(R.id.txtSubscriptionNote);
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals(string(R.string.already_subscribed), note.getText().toString());
        assertEquals(View.INVISIBLE, full.findViewById(R.id.llSubscriptionForm).getVisibility());
    }
}
