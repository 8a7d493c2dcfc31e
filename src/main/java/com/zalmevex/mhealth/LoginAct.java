/*
 * Runs a phone-and-password sign-in screen in two steps. When the cached network flag allows it,
 * the login button calls loginUsers. That method writes the validated fields into the shared
 * phoneNumber and userPassword fields and starts LoginTask. LoginTask sends them to the sign-in
 * endpoint in the background, then on the UI thread stores each returned user in preferences and
 * in the user content provider, and calls loginUser. loginUser waits for a GetToken result; a 201
 * OK result saves activation data and opens MainActivity, while failures open ErrorAct or show an
 * error dialog.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalmevex.mhealth.async.GetToken;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ActivationData;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.lib.FireDialogFragment;
import com.zalmevex.mhealth.providers.JParser;
import com.zalmevex.mhealth.providers.UserContentProvider;
import com.zalmevex.mhealth.util.AppConstants;
import com.zalmevex.mhealth.util.UtilConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginAct extends AppCompatActivity {

    private Button btnLogin;
    private Button btnGoRegister;
    private EditText etPhone, etPassword;
    private ConnectionDetector cd;
    /**
     * Owns the error dialogs and is the activity finished after a successful login or an error
     * redirect.
     */
    private Activity act;
    /**
     * Network state is read in onCreate and again in each onResume, so the login button checks
     * this stored value, not the live state.
     */
    private boolean conn;
    private DatabaseHelper dbh;
    /**
     * Sent by loginUser as the "delay" entry of the second JSON object passed to GetToken.
     */
    private long delay;
    private Context context;
    private LinearLayout llLoginContainer;

    private JSONArray resourceJsonArray;
    /**
     * Holds the sign-in response. doInBackground writes it and onPostExecute reads it; null means
     * the request threw.
     */
    private JSONObject json;
    /**
     * loginUsers writes these before LoginTask starts and doInBackground reads them, so they must
     * be set before execute is called.
     */
    private String phoneNumber, userPassword;
    private ProgressDialog pDialog;
    /**
     * Sign-in endpoint, queried with GET and given phone and password as parameters.
     */
    private static final String USER_MODEL = "http://203.0.113.10/acmemobilehealthscript/signin.php";
    JParser jParser = new JParser();
    private DatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etPhone = (EditText) findViewById(R.id.etLoginEmail);
        etPassword = (EditText) findViewById(R.id.etLoginPassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnGoRegister = (Button) findViewById(R.id.btnGoRegister);
        llLoginContainer = (LinearLayout) findViewById(R.id.llLoginContainer);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(getResources().getString(R.string.menu_login));
        ImageView view = (ImageView) findViewById(android.R.id.home);

        act = LoginAct.this;
        context = getApplicationContext();
        cd = new ConnectionDetector(context);
        // Shared helper instance that stores activation data after a successful token request.
        dbh = DatabaseHelper.getInstance(context);

        db = new DatabaseHelper(this);

        // Only the row count matters here: an empty user table marks the device as new through
        // newDeviceflag, and the loop just walks to the end of the cursor.
        Cursor cursor = db.getAllUsers();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                cursor.moveToNext();
            }
        } else {
            newDeviceflag = true;
        }
        cursor.close();

        conn = cd.isNetworkAvailable();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilConfig.hideKeyboard(context, v);

                // Uses the stored flag; loginUsers checks connectivity again through isOnline
                // before sending the request.
                if (conn)
                    loginUsers();
                else
                    FireDialogFragment.newInstance(act, getResources().getString(R.string.no_conn1), AppConstants.DIALOG_MSG).show(getFragmentManager(), getResources().getString(R.string.msg_error));
            }
        });

        btnGoRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilConfig.hideKeyboard(context, v);
                Intent intent = new Intent(getApplicationContext(), RegisterAct.class);
                // NO_HISTORY keeps the register screen out of the back stack once the user leaves
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        llLoginContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) UtilConfig.hideKeyboard(context, v);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the flag so that coming back from another app or from settings updates what
        // the login button sees.
        conn = cd.isNetworkAvailable();
    }

    /**
     * Second step of sign-in, called from LoginTask.onPostExecute after the server accepted the
     * credentials. It re-reads both fields and sends the phone text under the key "email", with
     * the password, to GetToken. Only a TYPE_OK result with status 201 stores activation data and
     * opens MainActivity. A TYPE_NETWORK_ERROR result opens ErrorAct, and any other result,
     * including null, shows the login error dialog.
     */
    private void loginUser() {
            String userEmail = etPhone.getText().toString().trim();
            String userPassword = etPassword.getText().toString().trim();

            // Example: " 0241234567 " is trimmed to "0241234567" and passes, while "abc" fails
            // Patterns.PHONE and shows the missing-fields dialog.
            if (userEmail.length() != 0 && userPassword.length() != 0 && isValidPhone(userEmail)) {
                JSONObject userData = new JSONObject();
                JSONObject data2 = new JSONObject();
                try {
                    userData.put("email", userEmail);
                    userData.put("password", userPassword);
                    data2.put("delay", delay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // get() blocks the calling UI thread until the token task finishes.
                    // Interruption or an exception inside the task is only printed, and no dialog
                    // is shown.
                    ActivationData ad = new GetToken().execute(userData, data2).get();
                    if (ad != null && ad.getType() == AppConstants.TYPE_OK && ad.getStatus() == 201) {

                        ad.setEmail(userEmail);
                        ad.setPassword(userPassword);

                        dbh.insertActivationData(ad);
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // Because this activity is also finished below, pressing back in
                        // MainActivity does not return to the login form.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        act.finish();
                    }else if(ad != null && ad.getType() == AppConstants.TYPE_NETWORK_ERROR){
                        startErrorAct(AppConstants.TYPE_NETWORK_ERROR, act);
                    }else{
                        FireDialogFragment.newInstance(act, getResources().getString(R.string.msg_login_error), AppConstants.DIALOG_MSG).show(getFragmentManager(), getResources().getString(R.string.msg_error));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }else{
                FireDialogFragment.newInstance(act, getResources().getString(R.string.msg_missingFields), AppConstants.DIALOG_MSG).show(getFragmentManager(), getResources().getString(R.string.msg_error));
            }
    }


    private boolean isValidEmail(CharSequence target) {

        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * Passes the error type in the "type" extra, then finishes the given activity so the user does
     * not land back on the login form.
     */
    public void startErrorAct(int type, Activity act){
        Intent errorIntent = new Intent(act.getApplicationContext(), ErrorAct.class);
        errorIntent.putExtra("type", type);
        errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(errorIntent);
        act.finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Adds one user row through UserContentProvider; LoginTask calls this once for each result
     * entry the server returns.
     */
    public void insertUserInfo(String firstname, String lastname, String password,
                               String phonenumber) {

        ContentValues value = new ContentValues();
        value.put(DatabaseHelper.USER_KEY_FIRSTNAME, firstname);
        value.put(DatabaseHelper.USER_KEY_LASTNAME, lastname);
        value.put(DatabaseHelper.USER_KEY_PASSWORD, password);
        value.put(DatabaseHelper.USER_KEY_PHONENUMBER, phonenumber);
        getContentResolver().insert(UserContentProvider.CONTENT_URI, value);
    }

    /**
     * Takes no arguments and returns null. It reads the phoneNumber and userPassword fields and
     * hands the response to onPostExecute through the json field.
     */
    class LoginTask extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                pDialog = new ProgressDialog(LoginAct.this);
                pDialog.setMessage("Please Wait...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the login request to the server
         * */
        protected String doInBackground(String... arg0) {
            try {

                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("phone", phoneNumber));
                params.add(new BasicNameValuePair("password", userPassword));

                // Getting JSON from URL
                json = jParser.makeHttpRequest(USER_MODEL,
                        "GET", params);

            } catch (Exception e) {
                // Any failure, such as a network exception, is recorded as a null response for
                // onPostExecute to report.
                json = null;
            }
            return null;
        }


        protected void onPostExecute(String file_url) {

            try {
                // A null json throws NullPointerException here, which the catch below reports as a
                // network error. A missing "response" key throws JSONException, which shows the
                // login error dialog instead.
                resourceJsonArray = json.getJSONArray("response");

                pDialog.dismiss();
                for (int i = 0; i < resourceJsonArray.length(); i++) {
                    JSONObject c = resourceJsonArray.getJSONObject(i);

                    // Each entry in "response" is handled on its own. Every "successful" entry
                    // saves its users and calls loginUser, and every other entry shows an
                    // invalid-credentials toast, so two successful entries would run loginUser
                    // twice.
                    if ((c.getString("status")).equals("successful")) {

                        JSONArray resultJsonArray = c.getJSONArray("result");

                        if (resultJsonArray.length() > 0) {
                            for (int j = 0; j < resultJsonArray.length(); j++) {
                                JSONObject b = resultJsonArray.getJSONObject(j);

                                String firstname = b.getString("firstname");
                                String lastname = b.getString("lastname");
                                String phone = b.getString("phone");
                                String password = b.getString("password");

                                SharedPreferences pref;
                                SharedPreferences.Editor editor;
                                // Stores phone, names and a "LoggedIn" marker. commit writes
                                // synchronously, and each later result entry overwrites the
                                // earlier values.
                                pref = getApplicationContext().getSharedPreferences(
                                        "AirtelMHealthPreferences", Context.MODE_PRIVATE);
                                editor = pref.edit();
                                editor.putString("phonenumber", phone);
                                editor.putString("firstname", firstname);
                                editor.putString("lastname", lastname);
                                editor.putString("LoggedIn", "LoggedIn");
                                editor.commit();

                                insertUserInfo(firstname, lastname, password,
                                        phone);
                            }
                        }
                        // Runs even when the result array is empty, so the token request depends
                        // only on the status string.
                        loginUser();
                    } else {

                        Toast.makeText(LoginAct.this,
                                "Invalid Login Credientials...Try Again!!!",
                                Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                // Dismisses the progress dialog first so it does not stay on screen after an
                // error.
                pDialog.dismiss();
                if (json == null)
                    startErrorAct(AppConstants.TYPE_NETWORK_ERROR, act);
                else
                    FireDialogFragment.newInstance(act, getResources().getString(R.string.msg_login_error), AppConstants.DIALOG_MSG).show(getFragmentManager(), getResources().getString(R.string.msg_error));
            }
        }

    }

    /**
     * Returns true only when an active network exists and is connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    private boolean isValidPhone(CharSequence target) {

        return Patterns.PHONE.matcher(target).matches();
    }

    /**
     * First step of sign-in. It stores the trimmed fields in the shared fields, then shows a toast
     * and stops if either field is empty, the phone fails Patterns.PHONE, or no network is active.
     * Otherwise it starts LoginTask.
     */
    private void loginUsers() {
           phoneNumber = etPhone.getText().toString().trim();
           userPassword = etPassword.getText().toString().trim();

            if (phoneNumber.length() == 0 || userPassword.length() == 0 || !isValidPhone(phoneNumber)) {
                Toast.makeText(LoginAct.this, "Empty Field(s)",
                        Toast.LENGTH_LONG).show();
            } else if (isOnline()) {
                new LoginTask().execute();
            } else {
                Toast.makeText(LoginAct.this, "No Internet Connectivity!!!",
                        Toast.LENGTH_LONG).show();
            }
    }
    /**
     * Set true in onCreate when the local user table has no rows.
     */
    boolean newDeviceflag = false;
    /**
     * Hides the soft keyboard on any touch that no child view consumed, and returns true to mark
     * the event as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(LoginAct.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }

}
