/*
 * Lists services from the service content provider, optionally limited to one category given by
 * the launching intent, and lets the user subscribe to or unsubscribe from each one. onCreate runs
 * a direct query to fill the CursorAdapter at once, then starts loader 0, whose CursorLoader
 * repeats the same query; the loader's cursor then replaces the first one. Each row's button
 * starts SubcribeTask or UnSubcribeTask with the row's _id. The task sends a GET request off the
 * UI thread, then on the UI thread reads result.status and writes the new serviceSubscribed value
 * back to the provider. Both tasks share the activity's pDialog, jParser and phoneNumber fields.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zalmevex.mhealth.providers.JParser;
import com.zalmevex.mhealth.providers.ServiceContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ManageSubActivity extends AppCompatActivity implements
		LoaderManager.LoaderCallbacks<Cursor> {

	private ListView lv;

	private ServiceListCursorAdapter cAdapter;

	/**
	 * category is the raw "categoryid" extra, where null means every service is listed.
	 * phoneNumber comes from shared preferences, is null when never stored, and is sent as-is in
	 * both requests.
	 */
	private String category, phoneNumber;

	private int categoryId;

	/**
	 * Used by both the direct query and the loader; bindView looks columns up by name, so each of
	 * these names must be present but their order does not matter.
	 */
	String[] projection = { "serviceCategory", "_id", "serviceOrder",
			"servicePhone", "serviceSubscribed", "serviceTitle" };

	private DatabaseHelper dbh;

	// Progress Dialog
	private ProgressDialog pDialog;
	/**
	 * A single parser instance is reused by every subscribe and unsubscribe task started from this
	 * screen.
	 */
	JParser jParser = new JParser();

	/**
	 * Each is written in doInBackground and read in onPostExecute; null after a request exception,
	 * which makes onPostExecute throw and take its failure branch.
	 */
	private JSONObject subscription_json, unsubscription_json;

	// subscription service endpoints
	private static final String SUBSCRIPTION_URL = "http://203.0.113.10/mhealth/api/subscription.php";
	private static final String UNSUBSCRIPTION_URL = "http://203.0.113.10/mhealth/api/stop.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_sub);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Intent in = getIntent();

		// getStringExtra returns null when the extra is absent, which selects the unfiltered query
		// below.
		category = in.getStringExtra("categoryid");

		Cursor cr;

		if (category != null) {
			// The extra must be a decimal integer string, or parseInt throws NumberFormatException
			// and onCreate fails.
			categoryId = Integer.parseInt(category);
			// The category is bound as a selection argument, so an extra of "3" queries
			// serviceCategory=? with {"3"}.
			String select = "serviceCategory=?";
			String[] selectArgs = { category };

			ContentResolver cp = getContentResolver();
			cr = cp.query(ServiceContentProvider.CONTENT_URI, projection,
					select, selectArgs, null);
		} else {
			ContentResolver cp = getContentResolver();
			cr = cp.query(ServiceContentProvider.CONTENT_URI, projection, null,
					null, null);
		}

		setTitle("My Subscriptions");

		SharedPreferences sp = getApplicationContext().getSharedPreferences(
				"AirtelMHealthPreferences", Activity.MODE_PRIVATE);
		// A missing key yields null rather than an empty string.
		phoneNumber = sp.getString("phonenumber", null);

		lv = (ListView) findViewById(R.id.managesubList);
		// Here the helper is used only by the logout menu action.
		dbh = new DatabaseHelper(this);
		// Seeding the adapter with the direct query's cursor lets rows show before the loader
		// delivers its first result.
		cAdapter = new ServiceListCursorAdapter(ManageSubActivity.this, cr);
		lv.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();

		// Loader id 0; onCreateLoader rebuilds the same selection from category, so both cursors
		// hold the same rows.
		getSupportLoaderManager().initLoader(0, null, this);

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLoader cursorLoader = new CursorLoader(this,
				ServiceContentProvider.CONTENT_URI, projection,
				category != null ? "serviceCategory=?" : null,
				category != null ? new String[] { category } : null, null);
		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// changeCursor closes the cursor being replaced, which on the first call is the one from
		// the direct query in onCreate.
		cAdapter.changeCursor(data);
	}

	/**
	 * On reset, swapCursor detaches the loader's cursor without closing it, because the loader
	 * owns and closes that cursor.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// data is not available anymore, delete reference
		cAdapter.swapCursor(null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			// The transition is applied right after onBackPressed so the closing animation uses
			// these resources.
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
			break;

		case R.id.menuVisitAirtel:

			String url = "http://www.mobile-operator.example";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			break;

		case R.id.menuManageSubscription:
			// This opens another copy of this screen with no categoryid extra, so it lists every
			// service.
			Intent c2i2 = new Intent(this,ManageSubActivity.class);
			startActivity(c2i2);
			break;

		case R.id.menuGiftedSubscription:
			Intent gi = new Intent(this, GiftedSubscriptionListActivity.class);
			startActivity(gi);
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
			break;

		case R.id.menuTermsAndConditions:
			Intent c2i4 = new Intent(this,TermsAndConditionsAct.class);
			startActivity(c2i4);
			break;

		case R.id.menuHelpChat:
			Intent i2 = new Intent(getApplicationContext(), HelpChatAct.class);
			i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i2);
			break;

		case R.id.menuLogout:
			// Activation data is cleared before the login entry screen is started.
			dbh.deleteActiovationData();
			Intent intent = new Intent(this, MainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TASK exists only from API 11, so older devices get CLEAR_TOP
			// alone. The flags empty the back stack so Back cannot return to this screen after
			// logout.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A connection that is still being set up counts as online. No active network gives null
	 * network info and returns false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Binds each provider row to a title and one of two buttons, picked by the row's
	 * serviceSubscribed value.
	 */
	private class ServiceListCursorAdapter extends CursorAdapter {
		private Cursor cr;
		private LayoutInflater inflater;
		private Context mContext;

		public ServiceListCursorAdapter(Context context, Cursor c) {
			super(context, c);
			mContext = context;
			cr = c;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			TextView tvTitle = (TextView) view.findViewById(R.id.txtServiceTitle);
			Button btnSubscribe = (Button) view.findViewById(R.id.btnServiceSubscribe);
			Button btnUnsubscribe = (Button) view.findViewById(R.id.btnServiceUnsubscribe);

			String catId = cursor.getString(cursor.getColumnIndex("serviceCategory"));
			final String id = cursor.getString(cursor.getColumnIndex("_id"));
			String order = cursor.getString(cursor.getColumnIndex("serviceOrder"));
			String phone = cursor.getString(cursor.getColumnIndex("servicePhone"));
			String subcribe = cursor.getString(cursor.getColumnIndex("serviceSubscribed"));
			String title = cursor.getString(cursor.getColumnIndex("serviceTitle"));

			tvTitle.setText(title);

			// "0" means not subscribed and shows only Subscribe; any other value, such as "1",
			// shows only Unsubscribe.
			if (subcribe.equals("0")) {
				btnSubscribe.setVisibility(View.VISIBLE);
				btnUnsubscribe.setVisibility(View.GONE);
				// A focusable button inside a list row takes focus from the row, so it is made
				// non-focusable to keep the row itself clickable.
				btnSubscribe.setFocusable(false);
				btnSubscribe.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isOnline()) {
							// id is final so the listener can capture it; the task gets it as
							// args[0].
							new SubcribeTask().execute(id);
						} else {
							Toast.makeText(ManageSubActivity.this,
									"No Internet Connectivity!!!",
									Toast.LENGTH_LONG).show();
						}
					}
				});
			} else {
				btnSubscribe.setVisibility(View.GONE);
				btnUnsubscribe.setVisibility(View.VISIBLE);
				btnUnsubscribe.setFocusable(false);
				btnUnsubscribe.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isOnline()) {
							new UnSubcribeTask().execute(id);
						} else {
							Toast.makeText(ManageSubActivity.this,
									"No Internet Connectivity!!!",
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			// attachToRoot is false: the ListView adds the row itself, and parent only supplies
			// layout parameters.
			View view = inflater.inflate(R.layout.litm_services_manage, parent,
					false);
			return view;
		}
	}

	/**
	 * Unsubscribes one service. The request runs in doInBackground, and onPostExecute sets
	 * serviceSubscribed to "0" for that _id when the server reports success.
	 */
	class UnSubcribeTask extends AsyncTask<String, String, String> {
		private String serviceID, status, message;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// The dialog goes into the activity field so onPostExecute can dismiss it.
				// Exceptions from creating or showing it are swallowed so the request still runs.
				pDialog = new ProgressDialog(ManageSubActivity.this);
				pDialog.setMessage("Unsubscribing...Please Wait");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			} catch (Exception e) {

			}
		}

		protected String doInBackground(String... args) {
			// The row's _id is sent as the "category" parameter and reused as the update key in
			// onPostExecute.
			serviceID = args[0];

			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				// getting device ID
				String devID = LocalStore
						.getUniqueId(getApplicationContext());

				params.add(new BasicNameValuePair("device_id", devID));

				// unsubscription request is sent as GET
				params.add(new BasicNameValuePair("category", serviceID));
				params.add(new BasicNameValuePair("phone", phoneNumber));
				params.add(new BasicNameValuePair("os", "android"));

				unsubscription_json = jParser.makeHttpRequest(UNSUBSCRIPTION_URL,
						"GET", params);

			} catch (Exception e) {
				// A null result is the failure signal handled in onPostExecute.
				unsubscription_json = null;
			}
			return null;
		}

		protected void onPostExecute(String msg) {
			try {
				// The response must have the form {"result":{"status":...,"Message":...}}; a
				// missing key throws JSONException and shows the failure toast.
				JSONObject resultJsonObject = unsubscription_json
						.getJSONObject("result");
				status = resultJsonObject.getString("status");
				message = resultJsonObject.getString("Message");
				pDialog.dismiss();

				// Status values other than "success" and "failed" only dismiss the dialog, with no
				// message shown.
				if (status.equals("success")) {
					// contentProvider update

					ContentValues values = new ContentValues();
					values.put("serviceSubscribed", "0");

					ContentResolver cp = ManageSubActivity.this.getContentResolver();

					String where = "_id=?";

					// update returns the number of matching rows; 0 means no local row has that
					// _id, which is reported as a failure.
					int result = cp.update(ServiceContentProvider.CONTENT_URI, values, where,
							new String[] { String.valueOf(serviceID) });

					if (result > 0) {

						Toast.makeText(getApplicationContext(), message,
								Toast.LENGTH_SHORT).show();

						cAdapter.notifyDataSetChanged();
					} else {
						Toast.makeText(getApplicationContext(),
								"UnSubscription Failed", Toast.LENGTH_SHORT)
								.show();
					}

				} else if (status.equals("failed")) {
					Toast.makeText(getApplicationContext(), message,
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				// Dismissing here also covers failures that happen before the dismiss in the try
				// block runs.
				pDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						"UnSubscription Failed", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

	/**
	 * Mirrors UnSubcribeTask, but calls the subscription endpoint and sets serviceSubscribed to
	 * "1" on success.
	 */
	class SubcribeTask extends AsyncTask<String, String, String> {
		private String serviceID, status, message;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				pDialog = new ProgressDialog(ManageSubActivity.this);
				pDialog.setMessage("Subscribing...Please Wait");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			} catch (Exception e) {

			}
		}

		protected String doInBackground(String... args) {
			serviceID = args[0];

			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				// getting device ID
				String devID = LocalStore
						.getUniqueId(getApplicationContext());

				params.add(new BasicNameValuePair("device_id", devID));

				// subscription request is sent as GET
				params.add(new BasicNameValuePair("category", serviceID));
				params.add(new BasicNameValuePair("phone", phoneNumber));
				params.add(new BasicNameValuePair("os", "android"));

				subscription_json = jParser.makeHttpRequest(SUBSCRIPTION_URL,
						"GET", params);

			} catch (Exception e) {
				subscription_json = null;
			}
			return null;
		}

		protected void onPostExecute(String msg) {
			try {
				JSONObject resultJsonObject = subscription_json
						.getJSONObject("result");
				status = resultJsonObject.getString("status");
				message = resultJsonObject.getString("Message");
				pDialog.dismiss();

				if (status.equals("success")) {
					// contentProvider update

					ContentValues values = new ContentValues();
					values.put("serviceSubscribed", "1");

					ContentResolver cp = ManageSubActivity.this.getContentResolver();

					String where = "_id=?";

					// The row is matched by _id, the same value sent as the category parameter.
					int result = cp.update(ServiceContentProvider.CONTENT_URI, values, where,
							new String[] { String.valueOf(serviceID) });

					if (result > 0) {

						Toast.makeText(getApplicationContext(), message,
								Toast.LENGTH_SHORT).show();

						cAdapter.notifyDataSetChanged(); 
					} else {
						Toast.makeText(getApplicationContext(),
								"Subscription Failed", Toast.LENGTH_SHORT)
								.show();
					}

				} else if (status.equals("failed")) {
					Toast.makeText(getApplicationContext(), message,
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				// Failures that occur before the dismiss in the try block still close the dialog
				// here.
				pDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						"Subscription Failed", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

}
