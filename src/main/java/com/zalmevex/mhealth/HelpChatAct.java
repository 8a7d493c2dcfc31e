package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.mhealth.async.GetTimestamp;
import com.zalmevex.mhealth.async.GetToken;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ActivationData;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.lib.FireDialogFragment;
import com.zalmevex.mhealth.lib.JSONParserCreitive;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.util.AppConstants;
import com.zalmevex.mhealth.util.UtilConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpChatAct extends AppCompatActivity {

    private static final String URL_LOGIN    = "http://api.staging.example/api/v1/contact-messages";

    private static final String URL_PUBLIC    = "http://api.staging.example/api/v1/public-contact-messages";

    private DatabaseHelper dbh;

    private EditText etName;
    private EditText etEmail;
    private EditText etMessage;
    private Button btnSend;

    private TextView tvName;
    private TextView tvEmail;

    private ConnectionDetector cd;
    private boolean conn;

    private boolean isActiveSession;

    private LinearLayout llHelpChatContainer;

    private Activity activity;

    private ProgressDialog pd;

    private ActivationData activationData;

    private JSONParserCreitive parser;

    private long delay;

    private JSONObject jsonData;

    // set once the delay was refreshed after a 400, so a second 400 for the same message ends the retries
    private boolean delayRefreshed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_chat);

        // Set the up arrow in the actionbar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Initialize the database helper
        dbh = DatabaseHelper.getInstance(getApplicationContext());

        // Initialize the ui components
        etName = (EditText)findViewById(R.id.etContactName);
        etEmail = (EditText)findViewById(R.id.etContactEmail);
        etMessage = (EditText)findViewById(R.id.etContactMessage);
        btnSend = (Button)findViewById(R.id.btnSendContactMessage);

        tvName = (TextView)findViewById(R.id.txtContactName);
        tvEmail = (TextView)findViewById(R.id.txtContactEmail);

        llHelpChatContainer = (LinearLayout)findViewById(R.id.llHelpChatContainer);

        activity = this;
        setTitle(getResources().getString(R.string.menu_help_chat));

        // Checks if someone has valid account session
        if(dbh.isActivationDataSaved()){
            etName.setVisibility(View.GONE);
            etEmail.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
        }

        // check if is active
        isActiveSession = dbh.isActivationDataSaved();

        // if active then fetch the activationdata
        if(isActiveSession){
            activationData = dbh.fetchActivationData();
        }

        // Fetch the delay timestamp
        delay = dbh.fetchTimestampDelay();

        // Initialize the json parser
        parser = new JSONParserCreitive();

        // Initialize the connection detection
        cd = new ConnectionDetector(getApplicationContext());
        conn = cd.isNetworkAvailable();

        // Send mail button listener
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UtilConfig.hideKeyboard(activity.getApplicationContext(),v);

                // check for network connection
                conn = cd.isNetworkAvailable();
                if(conn) {

                    // Get the message from the edittext
                    String txtMessage =  etMessage.getText().toString().trim();

                    // create json object to send data to the server
                    jsonData = new JSONObject();

                    if(!isActiveSession) {

                        // Get the text from the textviews
                        String txtName = etName.getText().toString().trim();
                        String txtEmail = etEmail.getText().toString().trim();

                        if (txtName.length() == 0 ||
                                txtEmail.length() == 0 ||
                                !isValidEmail(txtEmail)) {
                            FireDialogFragment.newInstance(activity,
                                    getResources().getString(R.string.msg_missingFields), AppConstants.DIALOG_MSG)
                                    .show(getFragmentManager(), getResources().getString(R.string.msg_error));

                            return;
                        }

                        try {
                            jsonData.put("full_name", txtName);
                            jsonData.put("email", txtEmail);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if(txtMessage.length() != 0) {

                        try {
                            jsonData.put("message", txtMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Execute the async and sends message to the server ones
                        delayRefreshed = false;
                        new SendMessageToEmail(activationData).execute(jsonData);

                    }else{

                        FireDialogFragment.newInstance(activity,
                                getResources().getString(R.string.msg_missingMessage), AppConstants.DIALOG_MSG)
                                .show(getFragmentManager(),getResources().getString(R.string.msg_error));

                        return;
                    }

                }else {
                    FireDialogFragment.newInstance(activity,
                            getResources().getString(R.string.no_conn1), AppConstants.DIALOG_MSG)
                            .show(getFragmentManager(), getResources().getString(R.string.msg_error));
                }
            }
        });

        // Hide the keyboard when the linearlayout gets focus
        llHelpChatContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    UtilConfig.hideKeyboard(activity.getApplicationContext(), v);
                }
            }
        });
    }

    // Method checks if a email is valid
    private boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     -----------------------------------------------------------------------------
     ------------------------- ASYNC TO SEND MESSAGE -----------------------------
     */
    private class SendMessageToEmail extends AsyncTask<JSONObject, String, String> {

        ActivationData actData;
        private int status;

        /**
         *
         * @param actData - contains the data that is saved from activation process
         */
        public SendMessageToEmail(ActivationData actData){
            super();
            this.actData = actData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Open a dialog that displays that the content is loading
            pd = new ProgressDialog(HelpChatAct.this);
            pd.setMessage(getResources().getString(R.string.loading));
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        protected String doInBackground(JSONObject... params) {

            // get the params and add them
            List<NameValuePair> nameVP = new ArrayList<NameValuePair>();
            nameVP.add(new BasicNameValuePair("data", params[0].toString()));

            JSONObject json;
            try {

                // make the post call
                // if the action data exist then call this url with the timestamp
                if (actData != null) {
                    json = parser.makeHttpRequest(URL_LOGIN, "POST", nameVP, delay, actData.getEmail(), actData.getToken());
                }
                // else call this url with default timestamp
                else {
                    json = parser.makeHttpRequest(URL_PUBLIC, "POST", nameVP, 0, null, null);
                }

                // Get the status of the called url
                try {
                    status = json.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (NetworkConnectionException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Close the dialog
            if(pd != null){
                pd.dismiss();
            }

            // the dialogs show allowing state loss: the user may have left the screen meanwhile
            // if message sent correctly
            if(status == 201) {
                FireDialogFragment.newInstance(activity,
                        getResources().getString(R.string.msg_sent), AppConstants.DIALOG_MSG)
                        .showAllowingStateLoss(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
            }
            // if status is Forbidden -- this can be done cuz is outdated token
            else if(status == 403 && actData != null){
                boolean valid = updateToken();

                // if new token is retrieved then call again the url
                if(valid){
                    ActivationData newAd = dbh.fetchActivationData();

                    // loop the send message call
                    new SendMessageToEmail(newAd).execute(jsonData);
                }else{
                    FireDialogFragment.newInstance(activity,
                            getResources().getString(R.string.system_error), AppConstants.DIALOG_MSG)
                            .showAllowingStateLoss(getFragmentManager(), getResources().getString(R.string.msg_error));
                }
            }
            // if status is Bad Request -- this can be done cuz is outdated timestamp
            else if(status == 400 && actData != null && !delayRefreshed){
                delayRefreshed = true;
                try {

                    delay = new GetTimestamp().execute().get();

                    dbh.deleteTimestamp();
                    dbh.insertTimestamp(delay);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

                ActivationData newAd = dbh.fetchActivationData();

                // loop the send message call
                new SendMessageToEmail(newAd).execute(jsonData);
            }
            // network failure, or a rejection that no retry mends: the message was not sent
            else {
                FireDialogFragment.newInstance(activity,
                        getResources().getString(R.string.system_error), AppConstants.DIALOG_MSG)
                        .showAllowingStateLoss(getFragmentManager(), getResources().getString(R.string.msg_error));
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(pd != null){
            pd.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(pd != null){
            pd.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intentData = null;

        switch(item.getItemId()){

            case R.id.menuVisitAirtel:
                // visit airtel clicked

                String url = "http://www.telecom.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

            case R.id.menuManageSubscription:
                // manage subscription clicked

                intentData = new Intent(HelpChatAct.this, ManageSubActivity.class);

                startActivity(intentData);
                break;

            case R.id.menuGiftedSubscription:
                // gifted subscription clicked

                intentData = new Intent(HelpChatAct.this, GiftedSubscriptionListActivity.class);

                startActivity(intentData);
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;

            case R.id.menuTermsAndConditions:
                // termr and conditions clicked

                intentData = new Intent(HelpChatAct.this, TermsAndConditionsAct.class);

                startActivity(intentData);
                break;

            case R.id.menuHelpChat:
                // help and chat clicked

                intentData = new Intent(getApplicationContext(), HelpChatAct.class);
                intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intentData);
                break;

            case R.id.menuLogout:
                // logout clicked
                dbh.deleteActiovationData();

                intentData = new Intent(HelpChatAct.this, MainActivity.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                startActivity(intentData);
                finish();
                break;
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;



        }

        return super.onOptionsItemSelected(item);
    }

    protected boolean updateToken(){

        // Initialize the action data that is in db
        ActivationData actAda = dbh.fetchActivationData();

        // get the daley timestamp
        long delay = dbh.fetchTimestampDelay();

        // jsondata and timestamp data
        JSONObject userData = new JSONObject();
        JSONObject delayData = new JSONObject();

        try {
            userData.put("email", actAda.getEmail());
            userData.put("password", actAda.getPassword());

            delayData.put("delay", delay);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            ActivationData newAd = new GetToken().execute(userData, delayData).get();

            if(newAd != null && newAd.getType() == AppConstants.TYPE_OK && newAd.getStatus() == 201){

                newAd.setEmail(actAda.getEmail());

                dbh.updateActivationData(newAd);

                return true;

            }else if(newAd != null && newAd.getType() == AppConstants.TYPE_NETWORK_ERROR){
                Toast.makeText(getApplicationContext(), "Network error...", Toast.LENGTH_SHORT).show();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return false;
    }


}
