/*
 * Checks that the options menus of the home screen and of three inner screens open the expected
 * screens, and that logout deletes the stored activation data and goes back to MainActivity.
 * menuItem builds the activity's own menu into a RoboMenu and fails if the id is absent, so each
 * click uses a real menu entry. signedIn stores activation data before each logout so that the
 * deletion can be observed.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ActivationData;

import java.util.Map;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class MenuTest extends AppTestBase {

    /** The item of the activity's own options menu (fails if the menu lacks it). */
    static MenuItem menuItem(Activity activity, int id) {
        RoboMenu menu = new RoboMenu(activity);
        // onCreateOptionsMenu is called directly, which fills the RoboMenu with the activity's own
        // items.
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        assertNotNull("menu item " + id, item);
        return item;
    }

    static String opened() {
        return nextStarted().getComponent().getClassName();
    }

    private static DatabaseHelper signedIn(Activity activity) {
        ActivationData ad = new ActivationData();
        // The email field holds a phone number here.
        ad.setEmail("2348031234567");
        ad.setPassword("secret");
        ad.setToken("token");
        DatabaseHelper db = DatabaseHelper.getInstance(activity);
        db.insertActivationData(ad);
        // Checks that data is saved, so the later assertFalse can only pass if logout deleted it.
        assertTrue(db.isActivationDataSaved());
        return db;
    }

    @Test
    public void mainMenuOpensItsScreensAndLogoutDeletesTheActivationData() {
        MainActivity main = launch(MainActivity.class);
        main.onOptionsItemSelected(menuItem(main, R.id.menuVisitAirtel));
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // Only the scheme of the opened web address is checked.
        assertTrue(site.getDataString().startsWith("http://"));

        // Map.of gives no iteration order. Each entry still stands alone, because opened() takes
        // the next started intent right after each click.
        Map<Integer, Class<?>> screens = Map.of(
                R.id.menuManageSubscription, ManageSubActivity.class,
                R.id.menuGiftedSubscription, GiftedSubscriptionListActivity.class,
                R.id.menuTermsAndConditions, TermsAndConditionsAct.class,
                R.id.menuHelpChat, HelpChatAct.class,
                R.id.menuAbout, AboutActivity.class);
        for (Map.Entry<Integer, Class<?>> e : screens.entrySet()) {
            main.onOptionsItemSelected(menuItem(main, e.getKey()));
            assertEquals(e.getValue().getName(), opened());
        }

        DatabaseHelper db = signedIn(main);
        main.onOptionsItemSelected(menuItem(main, R.id.menuLogout));
        assertFalse(db.isActivationDataSaved());
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task and finishes the current screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());

        // the same menu on inner screens
        for (Activity inner : new Activity[] {launch(MeetTheDoctorAct.class), launch(FaqActivity.class),
                launch(MaternityAct.class)}) {
            // Stores the data again for each screen, because the previous logout deleted it.
            signedIn(inner);
            inner.onOptionsItemSelected(menuItem(inner, R.id.menuLogout));
            // The failure message is the screen's class name, so a failure names the screen that
            // did not log out.
            assertFalse(inner.getLocalClassName(), db.isActivationDataSaved());
            assertEquals(MainActivity.class.getName(), opened());
        }
    }
}
