/*
 * Lists the subscriptions gifted from this device, read from GiftContentProvider, and lets the
 * user stop each one. A cursor queried directly at creation feeds the adapter first. A
 * CursorLoader started afterwards replaces that cursor when its load finishes. Each row's button
 * starts UnSubcribeTask, which sends the service id and phone as a GET request. On a "success"
 * reply it deletes the matching local row, then requeries the cursor and resets the adapter. The
 * options menu opens other screens and can log out by clearing activation data.
 */
package com.zalmevex.mhealth;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.db.LocalStore;
import com.zalmevex.mhealth.providers.GiftContentProvider;
import com.zalmevex.mhealth.providers.JParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class GiftedSubscriptionListActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>  {
	private DatabaseHelper dbh;
	private ListView lv;
	private String phoneNumber;
	private Cursor cursor;
	private  ProgressDialog pDialog;
	private GifteListCursorAdapter cAdapter;

	/**
	 * Stop endpoint, called with the same parameters as the subscribe request.
	 */
	private  static final String UNSUBSCRIPTION_URL = "http://203.0.113.10/mhealth/api/stop.php";
	private JSONObject unsubscription_json;
	JParser jParser = new JParser();
	/**
	 * Columns the loader asks for; the first query in onCreate passes a null projection, which
	 * returns all columns.
	 */
	String[] projection = new String[] {
			"_id",
			"serviceid",
			"gift_serviceCategory",
			"gift_serviceOrder",
			"gift_servicePhone",
			"gift_serviceSubscribed",
			"gift_serviceTitle"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gifted_subscription_list);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		setTitle("Gifted Subscriptions");
		lv = (ListView)findViewById(R.id.gitedsubList);
		ContentResolver cr = getContentResolver();
		// Synchronous query on the main thread so the list has rows before the loader delivers.
		cursor = cr.query(GiftContentProvider.CONTENT_URI, null, null, null,null);
		cAdapter = new GifteListCursorAdapter(GiftedSubscriptionListActivity.this, cursor);
		lv.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();

		// Loader id 0; its cursor replaces the initial one through onLoadFinished.
		getSupportLoaderManager().initLoader(0, null, this);

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		return new CursorLoader(this, GiftContentProvider.CONTENT_URI, projection, null, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		// changeCursor closes the previous cursor, unlike swapCursor in onLoaderReset, which hands
		// the old one back unclosed so the loader can manage it.
		cAdapter.changeCursor(data);

	}
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

		cAdapter.swapCursor(null);
	}

	/**
	 * newView inflates the row layout once per row view, and bindView fills it from the cursor's
	 * current position.
	 */
	private class GifteListCursorAdapter extends CursorAdapter {
		private Cursor cr;
		private LayoutInflater inflater;
		private Context mContext;

		public GifteListCursorAdapter(Context context, Cursor c) {
			super(context, c);

			mContext = context;
			cr = c;

			inflater = LayoutInflater.from(context);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			TextView tvTitle = (TextView) view.findViewById(R.id.txtGiftServiceTitle);
			TextView mobileTitle = (TextView) view.findViewById(R.id.txtGiftServiceMobile);
			Button btnUnsubscribe = (Button) view.findViewById(R.id.btnGiftServiceUnsubscribe);
			// Columns are looked up by name on every bind; only title, phone and service id are
			// used below.
			String giftedCategory = cursor.getString(cursor.getColumnIndex("gift_serviceCategory"));
			// Declared final so the click listener can capture it; the listener is set again on
			// each bind, so a recycled row acts for the row currently bound.
			final String id = cursor.getString(cursor.getColumnIndex("serviceid"));
			String order =  cursor.getString(cursor.getColumnIndex("gift_serviceOrder"));
			final String phone = cursor.getString(cursor.getColumnIndex("gift_servicePhone"));
			String subscribed = cursor.getString(cursor.getColumnIndex("gift_serviceSubscribed"));
			String title =   cursor.getString(cursor.getColumnIndex("gift_serviceTitle"));

			tvTitle.setText(title);
			mobileTitle.setText("Gifted to " +phone);
			btnUnsubscribe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (isOnline()) {
						// Service id and phone identify the gift both for the server and for the
						// local delete.
						new UnSubcribeTask().execute(id, phone);
					} else {

						// Toast message here
						Toast.makeText(GiftedSubscriptionListActivity.this, "No Internet Connectivity!!!", Toast.LENGTH_LONG).show();

					}
				}
			});


		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			View view = inflater.inflate(R.layout.litm_gift_manage, parent, false);
			return view;

		}
	}
	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	/**
	 * Like the subscribe task, the reply reaches onPostExecute through the unsubscription_json
	 * field, and doInBackground always returns null.
	 */
	class UnSubcribeTask extends AsyncTask<String, String, String> {
		private String serviceID,phone;
		private String message;
		private String status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				//Progress Dialog
				pDialog = new ProgressDialog(GiftedSubscriptionListActivity.this);
				//Set the Progress dialog message
				pDialog.setMessage("Unsubscribing...Please Wait");
				//Dont enable Indeteminate tag
				pDialog.setIndeterminate(false);
				//Allow the dialog to be cancelled
				pDialog.setCancelable(true);
				//Show the Progress dialog
				pDialog.show();
			} catch (Exception e) {

			}
		}
		/**
		 * getting the response from the page with get method
		 **/
		protected String doInBackground(String... args) {

			serviceID = args[0];
			phone = args[1];

			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				params.add(new BasicNameValuePair("device_id", LocalStore.getUniqueId(getApplicationContext())));
				// The service id again travels under the "category" name, matching how the
				// subscribe screen sent it.
				params.add(new BasicNameValuePair("category", serviceID));
				params.add(new BasicNameValuePair("phone", phone));
				params.add(new BasicNameValuePair("os", "android"));

				// unsubscribing by making an HTTP GET request
				unsubscription_json = jParser.makeHttpRequest(UNSUBSCRIPTION_URL,
						"GET", params);

			} catch (Exception e) {
				unsubscription_json = null;
			}

			return null;
		}

		/**
		 * after the doInBackground it get the value and set to the list
		 **/
		protected void onPostExecute(String value) {

			try {

				// A null reply or a missing "result", "status" or "Message" key throws into the
				// catch and shows the failure toast.
				JSONObject resultJsonObject = unsubscription_json.getJSONObject("result");
				status = resultJsonObject.getString("status");
				message = resultJsonObject.getString("Message");

				pDialog.dismiss();

				// Exact, case-sensitive match here, unlike the equalsIgnoreCase check on the
				// subscribe screen.
				if(status.equals("success")){
					// Deletes rows matching both service id and phone; a count of 0 means no local
					// row matched and is reported as a failure even though the server agreed.
					int result = getContentResolver().delete(GiftContentProvider.CONTENT_URI,"serviceid =? AND gift_servicePhone =? ",new String[]{String.valueOf(serviceID), phone});
					if(result > 0){
						Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
						cursor.requery();
						cAdapter.notifyDataSetChanged();
						lv.setAdapter(cAdapter);
					}
					else {
						Toast.makeText(getApplicationContext(), "UnSubscription Failed", Toast.LENGTH_SHORT).show();
					}
				} else if (status.equals("failed")) {
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				pDialog.dismiss();
				Toast.makeText(getApplicationContext(), "UnSubscription Failed", Toast.LENGTH_SHORT).show();
			}
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case android.R.id.home:

                /* go back and make a transition */
				onBackPressed();
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
				break;

			case R.id.menuVisitAirtel:
				String url = "http://www.operator.example";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				break;

			case R.id.menuManageSubscription:
				Intent manageIntent = new Intent(this, ManageSubActivity.class);
				startActivity(manageIntent);
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
				break;

			case R.id.menuGiftedSubscription:
				Intent giftIntent = new Intent(this, GiftedSubscriptionListActivity.class);
				startActivity(giftIntent);
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
				break;

			case R.id.menuTermsAndConditions:
				Intent termsIntent = new Intent(this, TermsAndConditionsAct.class);
				startActivity(termsIntent);
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
				break;

			case R.id.menuHelpChat:
				Intent helpChatIntent = new Intent(getApplicationContext() , HelpChatAct.class);
				helpChatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(helpChatIntent);
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
				break;

			// Logout clears activation data and starts MainActivity. On Honeycomb and newer,
			// CLEAR_TASK empties the back stack; older versions only clear the top. This screen
			// then finishes.
			case R.id.menuLogout:
				DatabaseHelper.getInstance(this).deleteActiovationData();
				Intent intent = new Intent(this, MainActivity.class);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
				startActivity(intent);
				finish();
				break;

		}

		return super.onOptionsItemSelected(item);
	}
}
