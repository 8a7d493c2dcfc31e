/*
 * Drives the immunization reminder form reached from subcategory 6. The importance button must
 * open ImportanceAct. The reminder button's started intent is then launched as ReminderAct, and
 * the form is sent three times: first empty, then filled while billing declines, then through a
 * billing that accepts and records each charge.
 */
package com.zalmevex.mhealth;

import static com.zalmevex.mhealth.MenuTest.opened;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Billing;

public class ReminderTest extends AppTestBase {

    private static String send(ReminderAct act) {
        // Clearing earlier alerts makes awaitDialogMessage report only the dialog raised by this
        // click, since the same activity is sent several times.
        ShadowAlertDialog.reset();
        act.findViewById(R.id.btnSubscribeNow).performClick();
        return awaitDialogMessage();
    }

    @Test
    public void reminderFormIsSentAndItsBillingResultShown() {
        SubcategoryAct immunization = launch(new Intent(RuntimeEnvironment.getApplication(), SubcategoryAct.class)
                .putExtra("subcat", 6));
        immunization.findViewById(R.id.btnImportance).performClick();
        assertEquals(ImportanceAct.class.getName(), opened());
        immunization.findViewById(R.id.btnReminder).performClick();
        ReminderAct act = launch(nextStarted());

        assertEquals(string(R.string.missing_fields), send(act));

        ((EditText) act.findViewById(R.id.etPhone)).setText("08031234567");
        ((EditText) act.findViewById(R.id.etChildName)).setText("Amara");
        assertEquals(string(R.string.billing_failure), send(act));

        List<String> charged = new ArrayList<>();
        server.setBilling(new Billing() {
            @Override
            public boolean charge(String phone, String serviceId) {
                charged.add(phone + " " + serviceId);
                return true;
            }
        });
        assertEquals(string(R.string.billing_success), send(act));
        // The phone is typed with a leading 0 and must reach billing as 234 plus the rest, paired
        // with the service name immunization.
        assertEquals(List.of("2348031234567 immunization"), charged);
    }
}
