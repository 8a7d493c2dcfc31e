/*
 * Exercises the SubcategoryAct screens selected by the subcat extra. It clicks their buttons and
 * menu items and checks what each starts: a phone call, a dialog, or another activity with its
 * extras. The helpers consume the next started intent and assert its target class or call number,
 * and rowText builds one adapter row to read a field. The hospital tests follow a state pick in
 * HospitalStatesActivity, where the same ListView changes from a list of states to that state's
 * headed list of hospitals.
 */
package com.zalmevex.mhealth;

import static com.zalmevex.mhealth.MenuTest.menuItem;
import static com.zalmevex.mhealth.MenuTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevex.mhealth.adapter.HospitalListAdapter;
import com.zalmevex.mhealth.domain.Doctor;
import com.zalmevex.mhealth.domain.HospitalItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SubcategoryTest extends AppTestBase {

    private static SubcategoryAct subcat(int n) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SubcategoryAct.class).putExtra("subcat", n));
    }

    /**
     * Consumes the next started intent, so successive calls check starts in order. It fails if the
     * target class differs, and returns the intent for launching or reading extras.
     */
    private static Intent opening(Class<?> cls) {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Consumes the next started intent and requires it to be ACTION_CALL for exactly this tel:
     * URI.
     */
    private static void assertDials(String tel) {
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(tel, call.getDataString());
    }

    /**
     * Asks the adapter for a fresh row view with no convertView, so the text can be read without
     * the list being laid out; id picks the field within that row.
     */
    static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dialADoctorCallsShowsTheDoctorsAboutAndFaq() {
        // Enters through the home screen tile rather than the subcat extra, which also checks that
        // the tile opens SubcategoryAct.
        HomeScreenTest.tile(launch(MainActivity.class), "DIAL A DOCTOR").performClick();
        SubcategoryAct act = launch(opening(SubcategoryAct.class));

        act.findViewById(R.id.btnAirtel).performClick();
        assertDials("tel:67777");

        act.findViewById(R.id.btnMeetTheDoctor).performClick();
        assertEquals(string(R.string.doctors_alert), awaitDialogMessage());
        // The doctors list opens only after the alert's positive button is pressed. Idling the
        // main looper runs any queued work so that the start is recorded before it is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView doctors = (ListView) launch(opening(MeetTheDoctorAct.class)).findViewById(R.id.doctorlist);
        assertEquals(8, doctors.getCount());
        assertEquals("Dr. Ada Example", rowText(doctors, 0, R.id.txtDoctorName));

        act.onOptionsItemSelected(menuItem(act, R.id.menuAboutCategory));
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.dial_a_doctor), ((TextView) about.findViewById(R.id.alertTitle)).getText().toString());
        Spanned message = (Spanned) ((TextView) about.findViewById(android.R.id.message)).getText();
        assertTrue(message.toString().startsWith("Dial a Doctor lets you call a qualified doctor"));
        // Exactly one StyleSpan must be present in the about message, so the message is styled
        // text rather than a plain string.
        assertEquals(1, message.getSpans(0, message.length(), StyleSpan.class).length);

        act.onOptionsItemSelected(menuItem(act, R.id.menuFAQ));
        // Dial a Doctor's FAQ is type 1, the first FAQ page.
        assertEquals(1, opening(FaqActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void loveDoctorListsItsDoctorsOpensAProfileAndCalls() {
        SubcategoryAct act = subcat(11);
        act.findViewById(R.id.btnLoveDoctorMeet).performClick();
        Intent meet = opening(MeetTheDoctorAct.class);
        // Love Doctor passes category 4 to MeetTheDoctorAct, which then lists two doctors.
        assertEquals(4, meet.getIntExtra("category", 0));
        ListView doctors = (ListView) launch(meet).findViewById(R.id.doctorlist);
        assertEquals(2, doctors.getCount());
        assertEquals("Dr. Ivo Trial", rowText(doctors, 0, R.id.txtDoctorName));
        assertEquals("Dr. Jan Proto", rowText(doctors, 1, R.id.txtDoctorName));
        // Clicks position 1 with id 1, so the profile must receive the second row's Doctor as a
        // serializable extra.
        doctors.performItemClick(doctors.getAdapter().getView(1, null, doctors), 1, 1);
        Doctor chosen = (Doctor) opening(DoctorProfileAct.class).getSerializableExtra("doctor");
        assertEquals("Dr. Jan Proto", chosen.getName());

        act.findViewById(R.id.btnLoveDoctorSpeak).performClick();
        assertDials("tel:67777");
    }

    @Test
    public void mobileMidwifeCallsAndOpensMaternityAndNews() {
        SubcategoryAct act = subcat(3);
        act.findViewById(R.id.btnCallMobileMidwife).performClick();
        assertDials("tel:1561");
        act.findViewById(R.id.btnMaternity).performClick();
        opening(MaternityAct.class);
        act.findViewById(R.id.btnNews).performClick();
        opening(MobileMidwifeNewsAct.class);
    }

    @Test
    public void emergencyDialsHotlinesAndListsHospitalsOfAState() {
        SubcategoryAct act = subcat(4);
        // Each pair is a dialog button id and the number it must dial, 767 and 112. The dialog is
        // reopened every round, and each pick must leave it no longer showing.
        for (int[] hotline : new int[][] {{R.id.btnES1, 767}, {R.id.btnES2, 112}}) {
            act.findViewById(R.id.btnEmergencyHotlines).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(hotline[0]).performClick();
            assertFalse(dialog.isShowing());
            assertDials("tel:" + hotline[1]);
        }

        act.findViewById(R.id.btnHospitalLocations).performClick();
        HospitalStatesActivity states = launch(opening(HospitalStatesActivity.class));
        ListView list = (ListView) states.findViewById(R.id.hospitalListe);
        TextView title = (TextView) states.findViewById(R.id.txtStateNamee);
        // Before a state is picked, the state title is gone and the list holds 37 state rows, with
        // ABIA first.
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(37, list.getCount());
        assertEquals("ABIA", rowText(list, 0, R.id.txtHospitalState));

        // Picking a state replaces the list's adapter with a HospitalListAdapter for that state.
        // The same ListView now holds hospital rows, and the title shows the state.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 1);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("ABIA", title.getText().toString());
        HospitalListAdapter rows = (HospitalListAdapter) list.getAdapter();
        assertTrue(rows.getCount() > 3);
        for (int i = 0; i < rows.getCount(); i++) {
            HospitalItem item = rows.getItem(i);
            assertEquals("ABIA", item.getStateName());
        }
        // Row 0 is the state heading, row 1 is the first city heading, and row 2 is a hospital
        // entry.
        assertEquals("ABIA", rowText(list, 0, R.id.txtHospitalState));
        assertEquals("Aba", rowText(list, 1, R.id.txtHospitalCity));
        assertFalse(rowText(list, 2, R.id.txtHospitalName).isEmpty());
    }

    @Test
    public void everyHospitalOfAStateFollowsItsCityHeading() {
        ListView list = (ListView) launch(HospitalStatesActivity.class).findViewById(R.id.hospitalListe);
        int bauchi = 0;
        // Finds BAUCHI's row position by scanning state rows from the top.
        while (!"BAUCHI".equals(rowText(list, bauchi, R.id.txtHospitalState))) {
            bauchi++;
        }
        list.performItemClick(list.getAdapter().getView(bauchi, null, list), bauchi, 1);
        HospitalListAdapter rows = (HospitalListAdapter) list.getAdapter();
        String city = null;
        for (int i = 0; i < rows.getCount(); i++) {
            HospitalItem item = rows.getItem(i);
            // Item type 2 is a city heading and type 3 is a hospital. Every hospital must carry
            // the city of the latest heading above it, and the hospital's name is used as the
            // failure message.
            if (item.getItemType() == 2) {
                city = item.getCityName();
            } else if (item.getItemType() == 3) {
                assertEquals(item.getName(), item.getCityName(), city);
            }
        }
    }

    @Test
    public void pharmAssistAndSmartTrybeDialTheirNumbers() {
        subcat(9).findViewById(R.id.btnCallPharmacist).performClick();
        assertDials("tel:67777");

        SubcategoryAct trybe = subcat(14);
        trybe.findViewById(R.id.btnOptInToCampus).performClick();
        // Both Smart Trybe buttons dial the same USSD code, with # percent-encoded as %23 in the
        // URI.
        assertDials("tel:*312%23");
        trybe.findViewById(R.id.btnMigrateToTrybe).performClick();
        assertDials("tel:*312%23");
        RoboMenu menu = new RoboMenu(trybe);
        trybe.onCreateOptionsMenu(menu);
        // Subcategory 14 builds its options menu without the About item.
        assertNull(menu.findItem(R.id.menuAboutCategory));
    }
}
