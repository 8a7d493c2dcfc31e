/*
 * Checks a doctor's profile and its star rating against the PHP endpoints of the BackendServer,
 * which the test also calls directly by URL through the same proxy. A rating from another device
 * is stored first, so the profile shows an existing value. The test then rates from the app's
 * device, checks the stored average, and checks that a second rating is refused with a toast and a
 * locked bar. A second test runs GetRatingsTask on its own for a given doctor id.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalmevex.mhealth.async.GetRatingsTask;
import com.zalmevex.mhealth.domain.Doctor;
import com.zalmevex.mhealth.util.AppConstants;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DoctorProfileTest extends AppTestBase {

    /** Answer of the server stand-in to a PHP request, through the proxy. */
    private static String php(String pathAndQuery) throws Exception {
        // The URL is built on AppConstants.DOMAIN, and openStream goes through the HTTP proxy
        // properties set in AppTestBase, reaching the test server.
        try (InputStream in = new URL(AppConstants.DOMAIN + "mhealth/api/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void profileShowsTheDoctorAndTakesOneRatingPerDevice() throws Exception {
        // the first doctor of the list (rating id 14) already has 3 stars from another device
        assertTrue(php("rate.php?device_id=other-device&stars=3.0&specialist_id=14").contains("true"));

        ListView doctors = (ListView) launch(MeetTheDoctorAct.class).findViewById(R.id.doctorlist);
        // Taps the first doctor row at position 0 with id 1.
        doctors.performItemClick(doctors.getAdapter().getView(0, null, doctors), 0, 1);
        DoctorProfileAct profile = launch(nextStarted());

        assertEquals("Dr. Ada Example", ((TextView) profile.findViewById(R.id.txtDoctorName)).getText().toString());
        String bio = ((TextView) profile.findViewById(R.id.txtDoctorBio)).getText().toString();
        // The bio must keep its text with the HTML paragraph tags removed.
        assertTrue(bio, bio.contains("has worked in family medicine") && !bio.contains("<p>"));
        ImageView photo = (ImageView) profile.findViewById(R.id.imgDoctorProfile);
        waitFor(() -> {
            // Each poll also advances the looper clock by 50 ms, so delayed work in loading the
            // photo can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return photo.getDrawable() instanceof BitmapDrawable;
        });

        RatingBar bar = (RatingBar) profile.findViewById(R.id.rbDoctor);
        // The bar shows the 3 stars stored above from the other device.
        waitFor(() -> bar.getRating() == 3f);

        // Setting a rating sends it with a progress dialog; that dialog closing marks the end of
        // the request.
        bar.setRating(4f);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // Ratings of 3 and 4 from two devices average to 3.5 on the server.
        assertTrue(php("rateget.php?specialist_id=14").contains("\"3.5\""));
        assertEquals(4f, bar.getRating(), 0f);
        assertFalse(bar.isIndicator());

        // A second rating from the same device is refused: the toast appears, the bar shows 3 and
        // becomes indicator-only, and the stored average stays 3.5.
        bar.setRating(2f);
        waitFor(() -> string(R.string.rt_double).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3f, bar.getRating(), 0f);
        assertTrue(bar.isIndicator());
        assertTrue(php("rateget.php?specialist_id=14").contains("\"3.5\""));
    }

    @Test
    public void ratingsTaskReadsTheGivenDoctorsRating() throws Exception {
        assertTrue(php("rate.php?device_id=other-device&stars=3.0&specialist_id=14").contains("true"));
        Doctor doctor = new Doctor();
        doctor.setRateDoctorId(14);
        // execute().get() blocks until the task finishes; its result's title holds the stored
        // rating as text.
        assertEquals("3.0", new GetRatingsTask(launch(MeetTheDoctorAct.class), doctor).execute().get().getTitle());
    }
}
