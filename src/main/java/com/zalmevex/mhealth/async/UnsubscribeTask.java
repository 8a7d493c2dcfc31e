/*
 * Stops the device's subscription to a service category by sending a GET to a fixed stop endpoint,
 * with a progress dialog shown that cannot be cancelled. The request is built the same way as
 * SubscribeTask's: device id, the service id as "category", the phone number and the os value.
 * doInBackground copies the reply's status and message into an ItemValues that starts as id "0"
 * with no title. onPostExecute dismisses the dialog and shows a system-error toast if no message
 * was parsed.
 */
package com.zalmevex.mhealth.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zalmevex.mhealth.R;
import com.zalmevex.mhealth.db.LocalStore;
import com.zalmevex.mhealth.domain.ItemValues;
import com.zalmevex.mhealth.domain.ServiceItem;
import com.zalmevex.mhealth.lib.JSONParser;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.lib.ProxyInterruptionException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UnsubscribeTask extends AsyncTask<Integer, String, ItemValues> {

    private static final String URL ="http://203.0.113.10/mhealth/api/stop.php?";

    private Activity act;

    private ServiceItem serviceItem;

    private ProgressDialog pd;

    private JSONParser parser;

    private int status;
    private String message;

    public UnsubscribeTask(Activity act, ServiceItem si) {
        this.act = act;
        serviceItem = si;
        parser = new JSONParser();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pd = new ProgressDialog(act);
        pd.setMessage(act.getResources().getString(R.string.loading));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected ItemValues doInBackground(Integer... params) {
        // The service id is sent under the name "category".
        int categoryId = serviceItem.getServiceId();
        List<NameValuePair> qparams = new ArrayList<>();
        qparams.add(new BasicNameValuePair("device_id", LocalStore.getUniqueId(act.getApplicationContext())));
        qparams.add(new BasicNameValuePair("category", String.valueOf(categoryId)));
        // The phone number is taken from the service item as it is, with no checks.
        qparams.add(new BasicNameValuePair("phone", serviceItem.getPhoneNum()));
        qparams.add(new BasicNameValuePair("os", "android"));
        // If nothing is parsed, the caller receives "0" as the id and null as the title.
        ItemValues ivResults = new ItemValues("0", null);

        try{
            JSONObject json = parser.makeHttpRequest(URL, "GET", qparams);
            Log.d("res", json.toString());

            try {
                status = json.getInt("status");
                // A missing "message" throws before any setter runs, so ivResults keeps its
                // defaults while the status field is already set.
                message = json.getString("message");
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
        if (pd != null) {
            pd.dismiss();
        }
        // A null message marks every failure path (network, proxy or JSON) because the field is
        // only assigned after a reply has been parsed.
        if (message == null) {
            Toast.makeText(act, R.string.system_error, Toast.LENGTH_SHORT).show();
        }
    }

}
