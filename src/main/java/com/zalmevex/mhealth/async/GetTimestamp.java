/*
 * Measures how far the server clock is from the device clock, in seconds, on a background thread.
 * doInBackground notes the local time, GETs the timestamp endpoint with an empty parameter list,
 * and on status 200 reads res.serverTimestamp. It returns the difference as the task's Long
 * result.
 */
package com.zalmevex.mhealth.async;

import android.os.AsyncTask;
import android.util.Log;

import com.zalmevex.mhealth.lib.JSONParserCreitive;
import com.zalmevex.mhealth.lib.NetworkConnectionException;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTimestamp extends AsyncTask<String, String, Long> {

    /*****************
     * URL
     **********************/

    private String url = "http://api.staging.example/api/v1/timestamp";

    /*****************
     * JSON parser
     **********************/

    private JSONParserCreitive parser;

    /**
     * Stays 0 if the request fails, the status is not 200 or parsing fails, so a zero result
     * cannot be told apart from a failure.
     */
    private long delay = 0;

    public GetTimestamp() {
        parser = new JSONParserCreitive();
    }

    @Override
    protected Long doInBackground(String... params) {
        // Read before the request, so the network round trip is folded into the measured offset.
        long localTimestamp = System.currentTimeMillis();

        ArrayList<NameValuePair> parametri = new ArrayList<NameValuePair>();

        try {
            // Passes 0L where GetToken passes its stored delay.
            JSONObject json = parser.makeHttpRequest(url, "GET", parametri, 0L, null, null);
            try {
                int status = json.getInt("status");
                if (status == 200) {
                    JSONObject res = json.getJSONObject("res");
                    Log.d("Res", res.toString());

                    long serverTimeStamp = Long.parseLong(res.getString("serverTimestamp"));
                    // Local milliseconds are cut to whole seconds before subtracting; for example,
                    // a server value of 1005 and a local value of 1000400 ms give 1005 - 1000 = 5.
                    delay = (serverTimeStamp - localTimestamp / 1000);
                    Log.d("serverTimeStamp", serverTimeStamp + "");
                    Log.d("localTimestamp", localTimestamp / 1000 + "");
                    Log.d("delay", delay + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (NetworkConnectionException e) {
            e.printStackTrace();
        }
        return delay;
    }
}
