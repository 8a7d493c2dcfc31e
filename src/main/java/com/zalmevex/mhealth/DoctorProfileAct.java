/*
 * Shows one doctor's profile, passed in as a serialized extra, with a photo and an HTML biography
 * read from bundled assets, and a rating bar backed by a remote rating service. When the network
 * is up, onCreate starts GetRatingsTask2, which fetches the current rating, shows it and only then
 * attaches a listener that sends each later change through RateDoctorTask. Both tasks share the
 * activity's progress dialog, JSON parser, connection flag and last fetched rating. Because of
 * that order, a send can only start after a successful fetch has filled currentRating. The options
 * menu offers the same navigation and logout actions as the app's other screens.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.db.LocalStore;
import com.zalmevex.mhealth.domain.Doctor;
import com.zalmevex.mhealth.domain.ItemValues;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.lib.JSONParser;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.lib.ProxyInterruptionException;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorProfileAct extends AppCompatActivity {

    /**
     * Doctor read from the "doctor" intent extra; when it is absent, no profile data is shown and
     * no rating work starts.
     */
    private Doctor doctor;

    private ImageView ivImage;
    private RatingBar rBar;
    private TextView txtName,txtBio;
    /**
     * Device id sent as device_id with each rating request.
     */
    private String uniqueId;
    /**
     * One dialog shared by both tasks and closed in onStop; each task's onPreExecute replaces it,
     * so the field only refers to the most recent one.
     */
    private ProgressDialog pd;
    private Activity activity;
    private ConnectionDetector cd;
    /**
     * Network availability, read in onCreate and refreshed in onResume; the rating listener checks
     * it before each send, so changes made while offline show on the bar but are never sent.
     */
    private boolean conn;
    /**
     * Replaced by a new parser in each task's constructor, then used by that task's background
     * work.
     */
    private JSONParser parser;
    /**
     * Last rating fetched from the server, or 0 when it reported "false"; it is put back on the
     * bar when the server refuses a second rating.
     */
    private float currentRating;

    /**
     * Endpoint for sending a rating as a GET request with device_id, stars and specialist_id.
     */
    private final static String URL = "http://203.0.113.10/mhealth/api/rate.php?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which goes back.
        actionBar.setDisplayHomeAsUpEnabled(true);

        ivImage = (ImageView)findViewById(R.id.imgDoctorProfile);
        txtName = (TextView)findViewById(R.id.txtDoctorName);
        txtBio = (TextView)findViewById(R.id.txtDoctorBio);
        rBar = (RatingBar)findViewById(R.id.rbDoctor);

        setTitle(getResources().getString(R.string.cat_meet_the_doctor));

        Intent intent = getIntent();
        activity = this;

        cd = new ConnectionDetector(getApplicationContext());
        // Checked here once to decide whether to fetch the rating at all.
        conn = cd.isNetworkAvailable();

        // fall back to a shared device id when none is stored
        uniqueId = LocalStore.getUniqueId(getApplicationContext());
        if (uniqueId == null || uniqueId.length() == 0) {
            uniqueId = "YOUR_DEFAULT_DEVICE_ID";
        }

        doctor = (Doctor)intent.getSerializableExtra("doctor");
        if (doctor != null) {
            //set doctor info
            txtName.setText(doctor.getName());

            // The photo comes from the app's assets under doctor_images, named by the doctor's
            // image id plus ".png"; for example, id 7 gives doctor_images/7.png.
            Picasso.with(getApplicationContext()).load("file:///android_asset/doctor_images/" +doctor.getImageId()+".png").into(ivImage);

            AssetManager assetManager = getAssets();
            String docBio = "";
            // The biography value is an asset path; if it can't be opened, the bio stays ""
            // and an empty text is shown. The stream is closed when the try ends.
            try (InputStream in = assetManager.open(doctor.getBiography())) {
                // Lines are joined without separators, so line breaks in the asset are dropped;
                // layout comes from the HTML tags that Html.fromHtml renders below.
                BufferedReader r = new BufferedReader(new InputStreamReader(in, "utf-8"), 8);
                StringBuilder total = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                docBio = total.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }

            txtBio.setText(Html.fromHtml(docBio));

            //set doctor's rating
            if (conn) {
                // Offline, the bar keeps its layout default and gets no listener, so changes the
                // user makes are not sent.
                new GetRatingsTask2(doctor).execute();
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cd != null) {
            conn = cd.isNetworkAvailable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes whichever task's dialog is current, so it does not outlive the visible screen.
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Same main menu as the other screens.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the back button.
                onBackPressed();
                break;
            case R.id.menuVisitAirtel:
                // Opens the carrier's site in whatever app handles ACTION_VIEW for this URL.
                String url = "http://www.carrier.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case R.id.menuManageSubscription:
                Intent manageSubIntent = new Intent(this, ManageSubActivity.class);
                startActivity(manageSubIntent);
                break;
            case R.id.menuGiftedSubscription:
                Intent giftedIntent = new Intent(this, GiftedSubscriptionListActivity.class);
                startActivity(giftedIntent);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
            case R.id.menuTermsAndConditions:
                Intent termsIntent = new Intent(this, TermsAndConditionsAct.class);
                startActivity(termsIntent);
                break;
            case R.id.menuHelpChat:
                Intent helpChatIntent = new Intent(getApplicationContext(), HelpChatAct.class);
                // CLEAR_TOP reuses an existing help chat screen in the task by clearing the
                // screens above it, instead of stacking a second one.
                helpChatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(helpChatIntent);
                break;
            case R.id.menuLogout:
                // On logout, activation data is removed from the local database before the app
                // returns to MainActivity.
                DatabaseHelper.getInstance(this).deleteActiovationData();
                Intent intent = new Intent(this, MainActivity.class);
                // On API 11 and above, NEW_TASK with CLEAR_TASK empties the back stack, so back
                // cannot return to screens from the logged-out session; older versions only get
                // CLEAR_TOP.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
                // finish also removes this screen on the older path, where CLEAR_TASK is not
                // available.
                finish();
                break;
        }

        // Every item, handled here or not, still passes through the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one rating for a doctor. On the reply it either keeps the bar at the new value or, for
     * a refused second rating, restores the fetched rating and locks the bar. Results travel
     * through the status and message fields, not the returned ItemValues, which stays empty.
     */
    private class RateDoctorTask extends AsyncTask<Integer,String,ItemValues> {

        private float stars;
        private Doctor d;
        private String message;
        private int status;

        public RateDoctorTask(Doctor d,float stars) {
            this.d = d;
            this.stars = stars;
            parser = new JSONParser();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is modal and not cancelable, so the bar cannot be touched until the reply
            // arrives and the dialog is dismissed.
            pd = new ProgressDialog(DoctorProfileAct.this);
            pd.setMessage(getResources().getString(R.string.loading));
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected ItemValues doInBackground(Integer... args) {
            List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
            // For example, 3.5 stars for rate id 12 sends device_id, stars=3.5 and
            // specialist_id=12.
            queryParams.add(new BasicNameValuePair("device_id", uniqueId));
            queryParams.add(new BasicNameValuePair("stars",String.valueOf(stars)));
            queryParams.add(new BasicNameValuePair("specialist_id",String.valueOf(d.getRateDoctorId())));

            final ItemValues ivResults = new ItemValues();

            try {
                JSONObject json = parser.makeHttpRequest(URL, "GET", queryParams);

                // A JSON error leaves status at 0, and network failures are only logged, so in
                // both cases onPostExecute does nothing beyond closing the dialog.
                Log.d("res",json.toString());
                try {
                    status = json.getInt("status");
                    message  = json.getString("message");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (ProxyInterruptionException e) {
                e.printStackTrace();
            } catch (NetworkConnectionException e) {
                e.printStackTrace();
            }
            return  ivResults;
        }

        @Override
        protected void onPostExecute(ItemValues result) {
            super.onPostExecute(result);

            if (pd != null) {
                pd.dismiss();
            }

            // Replies are told apart by substrings of message: "true" means the rating was stored,
            // and "Double Rating Not Allowed" means this device already rated; any other 200
            // message leaves the bar as the user set it.
            if (status == 200) {
                if (message.contains("true")) {
                    rBar.setRating(stars);
                } else if (message.contains("Double Rating Not Allowed")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.rt_double), Toast.LENGTH_SHORT).show();
                    // stop reacting to further rating changes
                    rBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                        }
                    });

                    rBar.setRating(currentRating);
                    // Indicator mode makes the bar read-only for the rest of this screen.
                    rBar.setIsIndicator(true);
                }
            }
        }
    }

    /**
     * Fetches the doctor's current rating by rate id and, on a 200 reply, shows it and attaches
     * the listener that sends later changes. The status reaches onPostExecute as the result's id
     * string, and the rating text as its title.
     */
    public class GetRatingsTask2 extends AsyncTask<Integer,String,ItemValues> {

        private int status;
        private String message;
        /**
         * The rate id is appended directly; for example, id 12 ends the URL with specialist_id=12.
         */
        private String apiUrl = "http://203.0.113.10/mhealth/api/rateget.php?type=rate&specialist_id=";
        private Doctor doctor;

        public GetRatingsTask2(Doctor d) {
            this.doctor = d;
            parser = new JSONParser();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(DoctorProfileAct.this);
            pd.setMessage(getResources().getString(R.string.loading));
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected ItemValues doInBackground(Integer... args) {
            final ItemValues ivResults = new ItemValues();

            try {
                JSONObject json = parser.makeHttpRequest(apiUrl+doctor.getRateDoctorId(), "GET", null);

                Log.d("res",json.toString());
                try {
                    status = json.getInt("status");
                    // The message is read only for status 200; any other status leaves the title
                    // unset.
                    if (status == 200) {
                        message  = json.getString("message");
                        ivResults.setTitle(message);
                    }
                    // The status travels as text in the id and is parsed back with
                    // Integer.parseInt in onPostExecute.
                    ivResults.setId(String.valueOf(status));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (ProxyInterruptionException e) {
                e.printStackTrace();
            } catch (NetworkConnectionException e) {
                e.printStackTrace();
            }
            return  ivResults;
        }

        @Override
        protected void onPostExecute(ItemValues ivRatings) {
            super.onPostExecute(ivRatings);

            if (pd != null) {
                pd.dismiss();
            }

            if (Integer.parseInt(ivRatings.getId()) == 200) {
                String ratingRes = ivRatings.getTitle();
                // A message containing "false" means there is no rating yet and gives 0; otherwise
                // it must parse as a number, so "4.5" gives 4.5.
                if (ratingRes.contains("false")) {
                    currentRating = 0;
                } else {
                    currentRating = Float.parseFloat(ratingRes);
                }
                // The rating is set before the listener is attached, so showing the fetched value
                // does not send it back as a new rating.
                rBar.setRating(currentRating);
                rBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // conn is read when the change happens, so it reflects the most recent
                        // onResume check.
                        if (conn) {
                            new RateDoctorTask(doctor,rating).execute();
                        }
                    }
                });
            }
        }
    }

}
