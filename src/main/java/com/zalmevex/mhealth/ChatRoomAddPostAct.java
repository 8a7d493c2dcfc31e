/*
 * Lets a signed-in user write a post for the topic received from the previous screen and sends it
 * to the messages API in the background. A click on send checks the connection flag cached in
 * onCreate and onResume, builds the JSON body into a field, and starts AddNewPost with activation
 * data read from the database. From onPostExecute, AddNewPost either confirms the post, renews the
 * token through updateToken and resends, refreshes the stored clock delay and resends, or reports
 * an error. Every resend reuses the same jsonData field and the delay field held by the activity.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalmevex.mhealth.async.GetTimestamp;
import com.zalmevex.mhealth.async.GetToken;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ActivationData;
import com.zalmevex.mhealth.domain.Topic;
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

/**
 * Posts a new message to the topic passed in the "topic" extra. The post retries itself after a
 * 403 by renewing the token, and once after a 400 by refreshing the stored clock delay.
 */
public class ChatRoomAddPostAct extends AppCompatActivity {

    private JSONParserCreitive parser;
    private ConnectionDetector cd;
    /**
     * Network state as last read in onCreate or onResume; the click handler trusts this value and
     * does not check the network again.
     */
    private boolean conn;
    private Activity activity;
    public DatabaseHelper dbh;

    private ActivationData activationData;
    /**
     * Clock offset sent with each post. It is loaded from the database in onCreate and replaced
     * after a 400 response, and AddNewPost reads it from here rather than holding its own copy.
     */
    private long delay;

    private Topic topic;
    private EditText etPost;
    private Button btnSend;

    private LinearLayout llAddPostContainer;
    private ProgressDialog pd;

    /**
     * Body of the post being sent. It is set on each click and reused unchanged by every resend,
     * so a retry sends the same text and topic id.
     */
    private JSONObject jsonData;

    // Set once the delay was refreshed after a 400, so a second 400 for the same post ends the retries.
    private boolean delayRefreshed;

    private static final String URL = AppConstants.DOMAIN + "api/v1/messages";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_add_post);

        dbh = DatabaseHelper.getInstance(getApplicationContext());

        etPost = (EditText) findViewById(R.id.etTopicPost);
        btnSend = (Button) findViewById(R.id.btnSendNewPost);

        llAddPostContainer = (LinearLayout) findViewById(R.id.llAddPostContainer);

        activity = ChatRoomAddPostAct.this;

        Intent i = getIntent();
        // The topic arrives as a serialized object. Without it the title stays the default one and
        // a click never sends, because sending requires a non-null topic.
        topic = (Topic) i.getSerializableExtra("topic");

        if (topic != null && topic.getTitle() != null) {
            setTitle(topic.getTitle());
        }

        cd = new ConnectionDetector(getApplicationContext());
        conn = cd.isNetworkAvailable();
        parser = new JSONParserCreitive();

        // Both values are read once here for the first attempt; resends read the activation data
        // again from the database, because updateToken may have replaced it.
        delay = dbh.fetchTimestampDelay();
        activationData = dbh.fetchActivationData();

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilConfig.hideKeyboard(activity.getApplicationContext(), v);
                if (conn) {
                    String txtComment = etPost.getText().toString().trim();
                    // Text made only of whitespace trims to length 0 and gets the missing-message
                    // dialog, as does a missing topic.
                    if (txtComment.length() != 0 && topic != null) {
                        jsonData = new JSONObject();
                        try {
                            // The topic id is sent as a string, so id 7 becomes "7" in the body.
                            jsonData.put("theme_id", String.valueOf(topic.getId()));
                            jsonData.put("content", txtComment);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reset on every click, so each new post gets its own single delay refresh
                        // even if an earlier post already used one.
                        delayRefreshed = false;
                        new AddNewPost(activationData).execute(jsonData);
                    } else {
                        FireDialogFragment.newInstance(
                                activity, getResources().getString(
                                        R.string.msg_missingMessage), AppConstants.DIALOG_MSG).show(
                                getFragmentManager(), getResources().getString(
                                        R.string.msg_error));
                    }

                } else {
                    FireDialogFragment.newInstance(activity,
                            getResources().getString(R.string.no_conn1), AppConstants.DIALOG_MSG).show(
                            getFragmentManager(), getResources().getString(R.string.msg_error));
                }
            }
        });

        // Hides the keyboard whenever the surrounding container takes focus, not only when send is
        // pressed.
        llAddPostContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UtilConfig.hideKeyboard(activity.getApplicationContext(), v);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so the next click sees a connection gained or lost while the
        // screen was in the background.
        conn = cd.isNetworkAvailable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed when the screen leaves the foreground; onPostExecute may still
        // run later and dismisses it again.
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * Asks for a new token with the stored email and password plus the stored delay, waiting on
     * the calling thread until GetToken finishes. Success needs type OK and status 201: the stored
     * email is copied onto the returned data, which then replaces the saved activation data, and
     * true is returned. A network error shows a toast. Every other outcome, including an
     * interrupted or failed wait, returns false without changing the database.
     */
    protected boolean updateToken() {

        ActivationData actAda = dbh.fetchActivationData();
        // This local delay is read fresh from the database and hides the field of the same name.
        long delay = dbh.fetchTimestampDelay();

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
            ActivationData nad = new GetToken().execute(
                    userData, delayData).get();
            if (nad != null && nad.getType() == AppConstants.TYPE_OK
                    && nad.getStatus() == 201) {
                nad.setEmail(actAda.getEmail());
                dbh.updateActivationData(nad);
                return true;
            } else if (nad != null && nad.getType() == AppConstants.TYPE_NETWORK_ERROR) {
                Toast.makeText(getApplicationContext(), "Network error...",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends one post. status stays 0 if the request or the JSON parsing fails. 0 matches no retry
     * branch in onPostExecute, so the user is told the post was not sent.
     */
    private class AddNewPost extends AsyncTask<JSONObject, String, String> {

        /**
         * Activation data whose email and token go with this request; a resend is given a fresh
         * database read instead.
         */
        ActivationData actData;
        private int status;

        public AddNewPost(ActivationData actData) {
            this.actData = actData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(ChatRoomAddPostAct.this);
            pd.setMessage(getResources().getString(R.string.loading));
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(JSONObject... params) {

            List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
            // The whole JSON body goes as one form field named data, for example
            // data={"theme_id":"7","content":"Hi"}.
            queryParams.add(new BasicNameValuePair("data", params[0].toString()));

            try {
                // The delay comes from the activity field, so a value refreshed after a 400
                // applies to the resend.
                JSONObject object = parser.makeHttpRequest(URL,
                        "POST", queryParams, delay, actData.getEmail(),
                        actData.getToken());
                try {
                    // A response without an integer status leaves status at 0.
                    status = object.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (NetworkConnectionException e) {
                e.printStackTrace();
            }

            // The result is unused; onPostExecute works only from status.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd != null) {
                pd.dismiss();
            }

            // The dialogs show allowing state loss: the user may have left the screen meanwhile.
            if (status == 201) {
                FireDialogFragment.newInstance(
                        activity,
                        getResources().getString(R.string.msg_sent),
                        AppConstants.DIALOG_NEW_POST).showAllowingStateLoss(
                        getFragmentManager(),
                        getResources().getString(R.string.msg_message_tag));
            } else if (status == 403) {
                // The post is resent with freshly read activation data only if the token renewal
                // succeeded. Otherwise the user is told the post was not sent.
                if (updateToken()) {
                    // Read again because updateToken stored the new token in the database, not in
                    // actData.
                    actData = dbh.fetchActivationData();
                    new AddNewPost(actData).execute(jsonData);
                } else {
                    FireDialogFragment.newInstance(activity,
                            getResources().getString(R.string.system_error), AppConstants.DIALOG_MSG).showAllowingStateLoss(
                            getFragmentManager(), getResources().getString(R.string.msg_error));
                }
            } else if (status == 400 && !delayRefreshed) {
                // Set before the refresh, so even a failed refresh counts as the one allowed
                // retry. A failed wait leaves delay at its old value, and the post is still resent
                // once.
                delayRefreshed = true;
                try {
                    delay = new GetTimestamp().execute().get();
                    // The old stored timestamp is deleted before the new delay is inserted. The
                    // field was already updated above, so this resend uses the new value.
                    dbh.deleteTimestamp();
                    dbh.insertTimestamp(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                actData = dbh.fetchActivationData();
                // Second attempt; if it also gets a 400, delayRefreshed sends it to the error
                // dialog.
                new AddNewPost(actData).execute(jsonData);
            } else {
                // Reached for status 0, for a second 400 and for any other status.
                FireDialogFragment.newInstance(activity,
                        getResources().getString(R.string.system_error), AppConstants.DIALOG_MSG).showAllowingStateLoss(
                        getFragmentManager(), getResources().getString(R.string.msg_error));
            }

        }

    }

}
