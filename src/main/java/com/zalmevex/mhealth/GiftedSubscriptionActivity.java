/*
 * Lets the user gift a subscription to another phone number. On creation it picks a category,
 * either from the intent's "type" extra or from a preselected ServiceItem. It then loads that
 * category's services from the local database into a spinner, with a placeholder entry at the end.
 * The subscribe button checks the phone field, the chosen service and connectivity, then runs
 * SubcribeTask. That task sends a GET request off the main thread and leaves the JSON reply in a
 * shared field. On a "success" status the gift is written through GiftContentProvider. The
 * category also chooses the about-dialog text and whether the about menu is shown.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannedString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.mhealth.adapter.SpinnerServiceAdapter;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.db.LocalStore;
import com.zalmevex.mhealth.domain.ServiceItem;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.lib.JSONParser;
import com.zalmevex.mhealth.providers.GiftContentProvider;
import com.zalmevex.mhealth.providers.JParser;
import com.zalmevex.mhealth.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class GiftedSubscriptionActivity extends AppCompatActivity {
	private EditText etPhone;
	private Spinner spService;
	private Button btnSubscribe;
	private DatabaseHelper dbh;
	private JSONParser parser;
	JParser jParser = new JParser();
	private JSONObject subscription_json;
	/**
	 * Endpoint for the subscribe request; the service id travels under the "category" parameter,
	 * not the category id.
	 */
	private  static final String SUBSCRIPTION_URL = "http://203.0.113.10/mhealth/api/subscription.php";

	/**
	 * categoryId stays 0 when the intent carries neither extra, so the service lookup then runs
	 * with category 0.
	 */
	private int intentType, categoryId;
	private String phoneNumber;
	private TextView tvNote;
	private Activity act;
	private  ServiceItem selectedListSI;
	private  ServiceItem selectedService;
	/**
	 * Stays 0 until the spinner reports a pick; 0 is also the placeholder's id, which the click
	 * handler treats as nothing chosen.
	 */
	private int selectedServiceId;
	private String selectedServiceTitle;
	private LinearLayout llForm;
	private boolean preSelected;
	public boolean conn;
	private ConnectionDetector cd;

	private AlertDialog infoDialog;
	private SpannedString infoMessage;
	private String infoTitle;
	private String alertMessage;
	private String phoneNum;
	//Activity Indicator
	private  ProgressDialog pDialog;
	private ArrayList<ServiceItem> serviceItems;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gifted_subscription);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		dbh = new DatabaseHelper(this);

		etPhone = (EditText) findViewById(R.id.getPhone);
		spService = (Spinner) findViewById(R.id.gspService);
		btnSubscribe = (Button) findViewById(R.id.gbtnSubscribeNow);
		tvNote = (TextView) findViewById(R.id.gtxtSubscriptionNote);
		llForm = (LinearLayout) findViewById(R.id.gllSubscriptionForm);

		// Setting activity title
		setTitle("Gifted Subscription");
		act = GiftedSubscriptionActivity.this;
		parser = new JSONParser();

		cd = new ConnectionDetector(getApplicationContext());
		// The button handler checks connectivity again through isOnline() at click time.
		conn = cd.isNetworkAvailable();

			// The shared instance replaces the helper created above; every later query uses this
			// one.
			dbh = DatabaseHelper.getInstance(getApplicationContext());

			Intent intent = getIntent();

				// User has selected from the category list
				if (intent.hasExtra("type")) {

					// The "type" extra holds the category id itself.
					intentType = intent.getIntExtra("type", AppConstants.SUBSCRIPTION_HEALTH_TIPS);
					categoryId = intentType;

				} else if (intent.hasExtra("selected")) {

					preSelected = true;
					// The passed item supplies the category, and preSelected makes the spinner
					// jump to it further down.
					selectedListSI = (ServiceItem) intent.getSerializableExtra("selected");
					categoryId = selectedListSI.getCategoryId();

				}



			serviceItems = dbh.fetchServiceListByCategory(categoryId);

			// A null or empty result hides the form and shows the already-subscribed note instead.
			if (serviceItems == null || serviceItems.isEmpty()) {

				tvNote.setVisibility(View.VISIBLE);
				tvNote.setText(getResources().getString(R.string.already_subscribed));
				llForm.setVisibility(View.INVISIBLE);

			} else {

				// populate contents
				populateContent(serviceItems,categoryId);

				SpinnerServiceAdapter spa = new SpinnerServiceAdapter(this, R.layout.spinner_item, serviceItems);
				spa.setDropDownViewResource(R.layout.spinner_dropdown_item);
				spService.setAdapter(spa);

				if (!preSelected) { // User has selected subscription from menu

					// Set default selection as "press here to select"
					spService.setSelection(serviceItems.size() - 1);

				} else {

					// User has selected specific item from the list
					for (ServiceItem servItem : serviceItems) {
						// Matches on service id, so the passed item need not be the same object as
						// the list entry; with no match no selection is set here.
						if ((selectedListSI != null) && (servItem.getServiceId() == selectedListSI.getServiceId())) {
							spService.setSelection(spa.getPosition(servItem));
						}
					}
				}

				spService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

						// Every selection, the placeholder included, overwrites these three
						// fields; picking the placeholder sets the id back to 0.
						ServiceItem sv = (ServiceItem) parent.getItemAtPosition(position);
						selectedService = sv;
						selectedServiceId = sv.getServiceId();
						selectedServiceTitle = sv.getServiceTitle();

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

						// do nothing
					}
				});

				btnSubscribe.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						phoneNumber = etPhone.getText().toString();

						// Whitespace-only input counts as empty, but the untrimmed text is what
						// gets sent.
						if (phoneNumber == null || phoneNumber.trim().isEmpty()) {

							Toast.makeText(GiftedSubscriptionActivity.this, "Enter Phone Number", Toast.LENGTH_LONG).show();

						} else if (selectedServiceId == 0) {

							Toast.makeText(GiftedSubscriptionActivity.this, R.string.missing_fields, Toast.LENGTH_LONG).show();

						} else {

							if (isOnline()) {
								// Title, service id and category id are read back by position in
								// doInBackground; the phone number travels through the phoneNumber
								// field instead.
								new SubcribeTask().execute(selectedServiceTitle, String.valueOf(selectedServiceId), String.valueOf(categoryId));
							} else {

								// Toast message here
								Toast.makeText(GiftedSubscriptionActivity.this, "No Internet Connectivity!!!", Toast.LENGTH_LONG).show();

							}

						}

					}
				});
			}

	}

	/**
	 * Sets the note, the about-dialog title and message, and the alert text for the category.
	 * Labor tips set only the alert text, and an unknown category sets nothing, but the
	 * placeholder is still appended. The casts need styled string resources, since getText returns
	 * a plain String otherwise and the cast would throw.
	 */
	private void populateContent(ArrayList<ServiceItem> serviceItems, int catId) {

		switch (catId) {

			case AppConstants.SUBSCRIPTION_HEALTH_TIPS:

				tvNote.setVisibility(View.GONE);
				infoTitle = getResources().getString(R.string.health_tips);
				infoMessage = (SpannedString) getResources().getText(R.string.health_tips_desc);

				break;

			case AppConstants.SUBSCRIPTION_MNUTRITION:

				tvNote.setVisibility(View.VISIBLE);
				tvNote.setText(getResources().getString(R.string.note_mnutrition));
				infoTitle = getResources().getString(R.string.m_nutrition);
				infoMessage = (SpannedString) getResources().getText(R.string.mNutrition_desc);
				alertMessage = getResources().getString(R.string.sbs_nutrition);

				break;

			case AppConstants.SUBSCRIPTION_SEXFERTILITY:

				tvNote.setVisibility(View.VISIBLE);
				tvNote.setText(getResources().getString(R.string.note_sex_fertility));
				infoTitle = getResources().getString(R.string.sex_fertility);
				infoMessage = (SpannedString) getResources().getText(R.string.sex_fertility_desc);
				alertMessage = getResources().getString(R.string.sbs_fertility);

				break;

			case AppConstants.SUBSCRIPTION_LABOR_TIPS:

				alertMessage = getResources().getString(R.string.sbs_labour_tips);

				break;
		}

		// Placeholder with id 0, added to the caller's list, which is the same list the adapter
		// shows.
		serviceItems.add(new ServiceItem(0, getResources().getString(R.string.lbl_press_here_to_select), 0, false));

	}

	/**
	 * Writes one row whose column names match the projection read by the gifted list screen; every
	 * value is stored as a string.
	 */
	public void insertGiftedSubscription(String title, String subscribe, String phone, String category, String serviceid)
	{
		ContentValues value = new ContentValues();
		value.put("gift_serviceTitle", title);
		value.put("gift_serviceSubscribed", subscribe);
		value.put("gift_servicePhone", phone);
		value.put("gift_serviceCategory", category);
		value.put("serviceid", serviceid);

		getContentResolver().insert(GiftContentProvider.CONTENT_URI, value);

	}

	/***
	 * show about information dialog
	 */
	private void showAboutInformationDialog() {

		// Title and message come from populateContent and stay null for categories that set none.
		infoDialog = new AlertDialog.Builder(this).create();
		infoDialog.setTitle(infoTitle);
		infoDialog.setMessage(infoMessage);
		infoDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		infoDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Labor tips get no about text in populateContent, so the about menu is left out for them.
		if(categoryId != AppConstants.SUBSCRIPTION_LABOR_TIPS){
			inflater.inflate(R.menu.menu_about, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menuAboutCategory) {

			showAboutInformationDialog();

		} else if (item.getItemId() == R.id.menuFAQ) {

			Intent faqIntent = new Intent(this, FaqActivity.class);
			faqIntent.putExtra("type", "0");
			startActivity(faqIntent);

		} else if (item.getItemId()  == android.R.id.home) {

            /* finish the activity and make a transition */
			finish();
			// Runs after finish() so the closing animation uses these transitions.
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

		}else if (item.getItemId() == R.id.menuVisitAirtel) {
			String url = "http://www.operator.example";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		} else if (item.getItemId() == R.id.menuManageSubscription) {
			Intent manageIntent = new Intent(this, ManageSubActivity.class);
			startActivity(manageIntent);
		} else if (item.getItemId() == R.id.menuGiftedSubscription) {
			Intent giftIntent = new Intent(this, GiftedSubscriptionListActivity.class);
			startActivity(giftIntent);
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
		} else if (item.getItemId() == R.id.menuTermsAndConditions) {
			Intent termsIntent = new Intent(this, TermsAndConditionsAct.class);
			startActivity(termsIntent);

		}
		else if (item.getItemId() == R.id.menuHelpChat){
			Intent helpChatIntent = new Intent(getApplicationContext() , HelpChatAct.class);
			helpChatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(helpChatIntent);
		}

		return super.onOptionsItemSelected(item);
	}


	/**
	 * True when an active network exists and is connected or merely connecting, so a request can
	 * still fail and end in the "Subscription Failed" toast.
	 */
	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	/**
	 * The reply reaches onPostExecute through the activity's subscription_json field;
	 * doInBackground always returns null.
	 */
	class SubcribeTask extends AsyncTask<String, String, String> {
		private String categoryid;
		private String status;
		private String title;
		private String serviceId;
		private String message;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Any failure building or showing the dialog is swallowed so the request still runs.
			try {
				//Progress Dialog
				pDialog = new ProgressDialog(GiftedSubscriptionActivity.this);
				//Set the Progress dialog message
				pDialog.setMessage("Subscribing...Please Wait");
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

			title = args[0];
			serviceId = args[1];
			categoryid = args[2];

			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				params.add(new BasicNameValuePair("device_id", LocalStore.getUniqueId(getApplicationContext())));
				// The server receives the service id under the "category" name.
				params.add(new BasicNameValuePair("category", serviceId));
				params.add(new BasicNameValuePair("phone", phoneNumber));
				params.add(new BasicNameValuePair("os", "android"));

				// subscribing by making an HTTP GET request
				subscription_json = jParser.makeHttpRequest(SUBSCRIPTION_URL,
						"GET", params);

			} catch (Exception e) {
				// Any exception leaves the field null, which sends onPostExecute into its catch
				// branch.
				subscription_json = null;
			}

			return null;
		}



		protected void onPostExecute(String value) {

			try {

				// Expects a "result" object with "status" and capitalised "Message" keys; a null
				// reply or a missing key throws into the catch and shows the generic failure
				// toast.
				JSONObject resultJsonObject = subscription_json.getJSONObject("result");
				status = resultJsonObject.getString("status");
				message = resultJsonObject.getString("Message");

				pDialog.dismiss();

				// Compared ignoring case; any status other than "success" or "failed" dismisses
				// the dialog and shows nothing.
				if (status.equalsIgnoreCase("success")) {
					Toast.makeText(GiftedSubscriptionActivity.this, message, Toast.LENGTH_LONG).show();
					etPhone.setText("");
					// The local record is kept only on success, with flag "1". phoneNumber still
					// holds the sent number even though the field was just cleared.
					insertGiftedSubscription(title, "1", phoneNumber, categoryid, serviceId);
				} else if (status.equalsIgnoreCase("failed")) {
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					etPhone.setText("");
				}

			} catch (Exception e) {
				pDialog.dismiss();
				Toast.makeText(getApplicationContext(), "Subscription Failed", Toast.LENGTH_SHORT).show();
			}
		}

	}
}
