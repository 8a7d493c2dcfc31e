/*
 * Collects a child's name, gender and birth date plus a phone number and sends them with a GET
 * request to register for immunization reminders, then shows the server's verdict in a dialog.
 * onCreate wires the views, the gender spinner and the subscribe button. The button checks a
 * cached connectivity flag and calls sendFormData, which validates and formats the input into
 * activity fields that RemindeTask reads on a background thread. onResume refreshes that flag, and
 * the options menu opens other screens or logs out.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.db.LocalStore;
import com.zalmevex.mhealth.domain.ItemValues;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.lib.FireDialogFragment;
import com.zalmevex.mhealth.lib.JSONParser;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.lib.ProxyInterruptionException;
import com.zalmevex.mhealth.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderAct extends AppCompatActivity {

    private Activity act;
    /**
     * Connectivity snapshot taken in onCreate and refreshed in onResume; the click handler reads
     * this flag instead of querying the network at click time, so it can be stale while the screen
     * stays in front.
     */
    public boolean conn;
    private Button btnSubscribe;
    private ConnectionDetector cd;
    private EditText etPhone, etChildName;
    /**
     * Written on the UI thread by sendFormData and the spinner listener, then read by
     * RemindeTask.doInBackground, so they must be set before the task is executed.
     */
    private String phoneNum, selectedGender, birthday, childName;
    private JSONParser parser;
    private Spinner spGender;
    private DatePicker dpBirthday;
    /**
     * Base endpoint ending in '?', handed to the parser together with the GET method and the
     * parameter list.
     */
    private static final String URL = "http://203.0.113.10/mhealth/api/immunization.php?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etChildName = (EditText) findViewById(R.id.etChildName);
        spGender = (Spinner) findViewById(R.id.spGender);
        dpBirthday = (DatePicker) findViewById(R.id.datePicker);
        btnSubscribe = (Button) findViewById(R.id.btnSubscribeNow);
        setTitle(getResources().getString(R.string.cat_reminder));
        act = this;

        // Caps the picker one second before now so a future birth date cannot be chosen.
        dpBirthday.setMaxDate(System.currentTimeMillis() - 1000);
        parser = new JSONParser();
        cd = new ConnectionDetector(getApplicationContext());
        conn = cd.isNetworkAvailable();

        // Each ItemValues pairs the value sent to the server (getId) with its display label; the
        // listener stores the id, e.g. "female" for the second entry.
        ArrayList<ItemValues> spItems = new ArrayList<ItemValues>();
        ItemValues gander1 = new ItemValues("male", "Male");
        ItemValues gander2 = new ItemValues("female", "Female");
        spItems.add(gander1);
        spItems.add(gander2);
        ArrayAdapter<ItemValues> spAd1 = new ArrayAdapter<ItemValues>(getApplicationContext(), R.layout.spinner_item, spItems);
        spAd1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spGender.setAdapter(spAd1);
        // Android normally reports the initial selection when the spinner is laid out, which fills
        // selectedGender with the first entry's id before any user action.
        spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ItemValues item = (ItemValues) parent.getItemAtPosition(position);
                selectedGender = item.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is false the form is not read at all; only a dialog is shown.
                if (!conn) {
                    FireDialogFragment df = FireDialogFragment.newInstance(act, getResources().getString(R.string.no_conn1), AppConstants.DIALOG_MSG);
                    df.show(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
                } else {
                    sendFormData();
                }
            }
        });
    }

    /**
     * Reads and trims the inputs, builds the birth date string, validates, and starts the network
     * task only when every field has content.
     */
    private void sendFormData() {
        phoneNum = etPhone.getText().toString().trim();
        childName = etChildName.getText().toString().trim();
        int year = dpBirthday.getYear();
        // DatePicker months are zero-based, so January arrives as 0 and is shifted to 1.
        int month = dpBirthday.getMonth() + 1;
        int day = dpBirthday.getDayOfMonth();
        String monthD = String.valueOf(month);
        String dayD = String.valueOf(day);
        // Pads month and day to two digits: 5 March 2020 gives month 3, day 5 and the string
        // "05-03-2020" in day-month-year order.
        if (month < 10) {
            monthD = "0" + month;
        }
        if (day < 10) {
            dayD = "0" + dayD;
        }
        birthday = dayD + "-" + monthD + "-" + year;

        Log.d("Birthday", birthday);
        Log.d("Gender", selectedGender);

        // Lengths are taken after trimming, so input made only of spaces counts as missing.
        if (phoneNum.length() == 0 || childName.length() == 0 || selectedGender.length() == 0) {
            FireDialogFragment fire = FireDialogFragment.newInstance(act, getResources().getString(R.string.missing_fields), AppConstants.DIALOG_MSG);
            fire.show(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
        } else {
            // Replace the leading trunk zero with the country code
            if (phoneNum.charAt(0) == '0') {
                // Only one leading zero is replaced, e.g. "0801" becomes "234801"; a number not
                // starting with 0 is sent unchanged.
                phoneNum = "234" + phoneNum.substring(1);
            }
            new RemindeTask().execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking here lets the button submit after the user returns with the network enabled.
        conn = cd.isNetworkAvailable();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like back and plays a slide transition.
            case android.R.id.home:
                this.onBackPressed();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
            case R.id.menuManageSubscription:
                Intent subIntent = new Intent(this, ManageSubActivity.class);
                this.startActivity(subIntent);
                break;
            case R.id.menuGiftedSubscription:
                Intent giftIntent = new Intent(this, GiftedSubscriptionListActivity.class);
                this.startActivity(giftIntent);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
            case R.id.menuTermsAndConditions:
                Intent term = new Intent(this, TermsAndConditionsAct.class);
                this.startActivity(term);
                break;
            case R.id.menuHelpChat:
                Intent helpIntent = new Intent(getApplicationContext(), HelpChatAct.class);
                helpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(helpIntent);
                break;
            case R.id.menuVisitAirtel:
                String url = "http://www.telco.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case R.id.menuLogout:
                // Logout clears the stored activation data before opening MainActivity; on API 11
                // and above CLEAR_TASK with NEW_TASK empties the back stack so back cannot return
                // here, older versions get only CLEAR_TOP, and finish removes this screen.
                DatabaseHelper.getInstance(this).deleteActiovationData();
                Intent intent1 = new Intent(this, MainActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                this.startActivity(intent1);
                this.finish();
                break;
        }
        // Each handled case still falls through to the superclass call, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * status and message are filled on the worker thread and read on the UI thread in
     * onPostExecute; the String result type is unused, as doInBackground returns null.
     */
    private class RemindeTask extends AsyncTask<String, String, String> {
        int status;
        String message;

        @Override
        protected String doInBackground(String... params) {
            // Building Parameters
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            // Parameter names here are the keys the endpoint receives; values come from the
            // activity fields set in sendFormData.
            postParams.add(new BasicNameValuePair("device_id", LocalStore.getUniqueId(act.getApplicationContext())));
            postParams.add(new BasicNameValuePair("dob", birthday));
            postParams.add(new BasicNameValuePair("name", childName));
            postParams.add(new BasicNameValuePair("gender", selectedGender));
            postParams.add(new BasicNameValuePair("phone", phoneNum));
            // getting JSON string from URL
            try {
                JSONObject json = parser.makeHttpRequest(URL, "GET", postParams);
                Log.d("res", json.toString());
                // If the request throws or the JSON lacks these keys, status keeps its default 0
                // and message stays null, which routes onPostExecute to the generic error dialog.
                try {
                    status = json.getInt("status");
                    message = json.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (ProxyInterruptionException e) {
                e.printStackTrace();
            } catch (NetworkConnectionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            String msg;
            // Only status 200 with a non-null message reaches the keyword matching, and order
            // matters: exact "success" or "failure" ignoring case first, then case-sensitive
            // substrings "true" or "updated" counted as success; e.g. "Record updated" shows the
            // success text, "Pending" shows the system error.
            if (status == 200 && message != null) {
                if (message.equalsIgnoreCase("success")) {
                    msg = getResources().getString(R.string.billing_success);
                } else if (message.equalsIgnoreCase("failure")) {
                    msg = getResources().getString(R.string.billing_failure);
                } else if (message.contains("true")) {
                    msg = getResources().getString(R.string.billing_success);
                } else if (message.contains("updated")) {
                    msg = getResources().getString(R.string.billing_success);
                } else {
                    msg = getResources().getString(R.string.system_error);
                }
                FireDialogFragment fire = FireDialogFragment.newInstance(act, msg, AppConstants.DIALOG_MSG);
                fire.show(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
            } else {
                // Any other status, including the default 0 after a failed request, gets the same
                // system error dialog.
                FireDialogFragment fire = FireDialogFragment.newInstance(act, getResources().getString(R.string.system_error), AppConstants.DIALOG_MSG);
                fire.show(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
            }

        }
    }

}
