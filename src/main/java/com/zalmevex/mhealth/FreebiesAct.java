/*
 * Downloads a list of health tips from a remote JSON endpoint with Volley and shows one randomly
 * chosen tip's date, category and text. onCreate fetches only when the network is available. The
 * response listener parses each array element into the tip list and refreshes the three text views
 * from a random pick, while the error listener only logs. A progress dialog covers the request and
 * is dismissed on response, on error, or in onStop or onDestroy.
 */
package com.zalmevex.mhealth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zalmevex.mhealth.async.CustomRequest;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.HealthTip;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreebiesAct extends AppCompatActivity {

    /**
     * Tips parsed from the response; the list only grows, so each pick draws from all elements
     * parsed so far.
     */
    private ArrayList<HealthTip> tipList;
    private TextView tvDate,tvCategory,tvTip;
    private ProgressDialog pd;
    private ConnectionDetector cd;
    /**
     * Read only in onCreate to decide whether to fetch; the refresh in onResume does not start a
     * new request.
     */
    private boolean conn;
    /**
     * Source of the random index used by anyItem; created once per screen.
     */
    private Random randomGenerator;

    /**
     * Tip endpoint, requested with a fixed device id in the query string.
     */
    private final static String URL = "http://203.0.113.10/mhealth/api/tips.php?device_id=YOUR_DEFAULT_DEVICE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freebies);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        tvDate = (TextView)findViewById(R.id.txtFreebiesDate);
        tvCategory = (TextView)findViewById(R.id.txtFreebiesCategory);
        tvTip = (TextView)findViewById(R.id.txtFreebiesTip);

        setTitle(getResources().getString(R.string.cat_freebies));

        cd = new ConnectionDetector(getApplicationContext());
        conn = cd.isNetworkAvailable();

        tipList = new ArrayList<HealthTip>();
        randomGenerator = new Random();

        // Offline, no request is made and the text views keep their layout contents.
        if (conn) {
            makeJsonRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        conn = cd.isNetworkAvailable();
    }

    /**
     * Method to make json array request where response starts with [
     */
    private void makeJsonRequest() {
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.loading));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.show();

        // A new request queue is created for this request; the first listener receives the body as
        // a JSONArray, and the second receives failures.
        Volley.newRequestQueue(this).add(new CustomRequest(Request.Method.GET, URL, null, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (pd != null) {
                            pd.dismiss();
                        }

                        // An empty array leaves the views untouched, so the screen shows neither a
                        // tip nor the no-results text.
                        if (response.length() != 0) {
                            // The views are refreshed inside the loop after every element, so a
                            // three-element array sets them three times, and the last random pick,
                            // drawn from all three, is what stays on screen.
                            for (int i=0; i<response.length();i++) {
                                try {
                                    JSONObject jobj = response.getJSONObject(i);
                                    String date = jobj.getString("time");
                                    String category = jobj.getString("category");
                                    String tip = jobj.getString("tip");

                                    HealthTip ht = new HealthTip(date,category,tip);
                                    tipList.add(ht);

                                } catch (JSONException e) {
                                    // A malformed element is skipped, and the remaining elements
                                    // still parse.
                                    e.printStackTrace();
                                }

                                // tipList is empty here only when every element so far has failed
                                // to parse, for example when the first element lacks "tip"; in
                                // that case the no-results text goes into the date view.
                                if (tipList != null && tipList.isEmpty() == false) {
                                    HealthTip randomTip = anyItem(tipList);
                                    if (randomTip != null) {
                                        tvDate.setText(randomTip.getDate());
                                        tvCategory.setText(randomTip.getCategory());
                                        tvTip.setText(randomTip.getTip());
                                    }
                                } else {
                                    tvDate.setText(getResources().getString(R.string.no_res));
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pd != null) {
                    pd.dismiss();
                }
                // networkResponse is null for failures without an HTTP reply, such as timeouts or
                // no connection, so a status code is logged only when one exists.
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    Log.d("status",String.valueOf(response.statusCode));
                }
                Log.d("error",error.toString());
            }
        }));
    }

    /**
     * Picks a uniformly random element; the list must not be empty, because Random.nextInt(0)
     * throws. For example, size 4 gives an index from 0 to 3.
     */
    private HealthTip anyItem(ArrayList<HealthTip> list) {
        int index = randomGenerator.nextInt(list.size());
        HealthTip healthTip = list.get(index);
        return healthTip;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed in both onStop and onDestroy, so the dialog does not outlive the screen.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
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
                finish();
                break;
        }

        // Every item, handled here or not, still passes through the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
