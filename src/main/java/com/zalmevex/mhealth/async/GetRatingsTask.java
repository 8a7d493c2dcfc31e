/*
 * Fetches a doctor's rating result from a fixed HTTP endpoint while a progress dialog blocks the
 * screen. onPreExecute shows the dialog on the UI thread. doInBackground appends the doctor's rate
 * id to the URL, issues a GET and copies the reply's status and message into an ItemValues.
 * onPostExecute then dismisses the dialog. The integers passed to execute are ignored, and any
 * network, proxy or JSON failure is only printed, so the returned ItemValues may hold only what
 * its no-argument constructor gave it.
 */
package com.zalmevex.mhealth.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.zalmevex.mhealth.R;
import com.zalmevex.mhealth.domain.Doctor;
import com.zalmevex.mhealth.domain.ItemValues;
import com.zalmevex.mhealth.lib.JSONParser;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.lib.ProxyInterruptionException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRatingsTask extends AsyncTask<Integer, String, ItemValues> {

    /**
     * The rate id is appended directly to this string, so it has to end with the parameter name
     * and its equals sign.
     */
    private static final String URL ="http://203.0.113.10/mhealth/api/rateget.php?type=rate&specialist_id=";

    private Activity act;

    private Doctor doctor;

    private ProgressDialog pd;

    private JSONParser parser;

    private int status;
    private String message;

    public GetRatingsTask(Activity act, Doctor doctor) {
        this.act = act;
        this.doctor = doctor;
        parser = new JSONParser();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pd = new ProgressDialog(act);
        pd.setMessage(act.getResources().getString(R.string.loading));
        pd.setIndeterminate(false);
        // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected ItemValues doInBackground(Integer... params) {
        ItemValues ivResults = new ItemValues();

        try{
            // The id is joined with plain string concatenation and no encoding; the parameter list
            // is null because the query is already in the URL.
            JSONObject json = parser.makeHttpRequest(URL+doctor.getRateDoctorId(), "GET", null);
            Log.d("res", json.toString());

            try {
                status = json.getInt("status");
                message = json.getString("message");
                // The numeric status is stored as text in the id slot, and the message goes in the
                // title slot.
                ivResults.setId(String.valueOf(status));
                ivResults.setTitle(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch(ProxyInterruptionException e1){
            e1.printStackTrace();
        } catch (NetworkConnectionException e) {
            e.printStackTrace();
        }

        return ivResults;
    }

    @Override
    protected void onPostExecute(ItemValues result) {
        super.onPostExecute(result);
        // The null check covers a call to onPostExecute when onPreExecute never created the
        // dialog.
        if (pd != null) {
            pd.dismiss();
        }
    }

}
