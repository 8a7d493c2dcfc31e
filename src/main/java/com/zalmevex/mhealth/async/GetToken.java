/*
 * Requests a token by POSTing a JSON payload to the tokens endpoint on a background thread.
 * doInBackground takes two JSON objects: it sends the first as the "data" form field and reads a
 * "delay" long from the second, which it passes on to the parser. It returns an ActivationData
 * holding the reply status, the token when the status is 201, and a type of TYPE_OK or
 * TYPE_NETWORK_ERROR.
 */
package com.zalmevex.mhealth.async;

import android.os.AsyncTask;

import com.zalmevex.mhealth.domain.ActivationData;
import com.zalmevex.mhealth.lib.JSONParserCreitive;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.util.AppConstants;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GetToken extends AsyncTask<JSONObject, String, ActivationData> {

    /*****************
     * JSON parser
     **********************/

    private JSONParserCreitive parser;

    private int type;

    private ActivationData ad;

    private long delay;

    public GetToken() {
        parser = new JSONParserCreitive();
    }

    @Override
    protected ActivationData doInBackground(JSONObject... params) {
        ad = new ActivationData();
        // The type starts as TYPE_OK, and only a network failure changes it; a JSON failure is
        // still reported as TYPE_OK.
        type = AppConstants.TYPE_OK;
        try {
            // At least two arguments are required, or this throws ArrayIndexOutOfBoundsException.
            // If "delay" is missing, delay keeps its field default of 0.
            delay = params[1].getLong("delay");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        ArrayList<NameValuePair> parametri = new ArrayList<NameValuePair>();

        // The whole first object is serialized into a single form field.
        parametri.add(new BasicNameValuePair("data", params[0].toString()));

        try {
            JSONObject json = parser.makeHttpRequest("http://api.staging.example/api/v1/tokens",
                    "POST", parametri, delay, null, null);

            try {
                int status = json.getInt("status");
                ad.setStatus(status);
                // Other statuses are still recorded through setStatus, but no token is set.
                if (status == 201) {
                    JSONObject res = json.getJSONObject("res");
                    String token = res.getString("token");
                    ad.setToken(token);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (NetworkConnectionException e) {
            e.printStackTrace();
            // On a network failure the status and token are never set, so only the type reports
            // the error.
            type = AppConstants.TYPE_NETWORK_ERROR;
        }
        ad.setType(type);
        return ad;
    }
}
