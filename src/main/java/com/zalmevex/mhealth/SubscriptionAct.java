/*
 * Lets the user subscribe a phone number to one service of a category. onCreate takes the category
 * from the launching intent's "type" or "selected" extra, loads that category's services from the
 * local database, fills a spinner and wires the subscribe button. sendFormData checks the form,
 * rewrites the number, picks a confirmation text per category or service, and then runs
 * SubscribeTask. SubscribeTask sends a GET request in the background and, on a success reply,
 * marks the service subscribed in the database. selectedService, selectedServiceId, phoneNum and
 * alertMessage are shared state: the UI callbacks write them and the task reads them.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannedString;
import android.util.Log;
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

import com.zalmevex.mhealth.adapter.SpinnerServiceAdapter;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.db.LocalStore;
import com.zalmevex.mhealth.domain.ServiceItem;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.lib.FireDialogFragment;
import com.zalmevex.mhealth.lib.JSONParser;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.lib.ProxyInterruptionException;
import com.zalmevex.mhealth.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionAct extends AppCompatActivity {
	private static final String URL = "http://203.0.113.10/mhealth/api/subscription.php?";

	private ConnectionDetector cd;
	private Activity act;
	private ArrayList<ServiceItem> serviceItems;
	private JSONParser parser;
	private DatabaseHelper dbh;
	
	private Spinner spService;
	private Button btnSubscribe;
	private EditText etPhone;
	private LinearLayout llForm;
	private TextView tvNote;

	/**
	 * selectedService and selectedServiceId are written only by the spinner listener. An id of 0
	 * is both the unset default and the id of the placeholder entry, so sendFormData treats 0 as
	 * no choice.
	 */
	private ServiceItem selectedService;
	private String phoneNum;
	private int selectedServiceId;
	private int intentType;

	/**
	 * True when the activity was opened with a "selected" extra, so the spinner starts on that
	 * service instead of on the placeholder.
	 */
	private boolean preSelected;
	private ServiceItem selectedListSI;

	private int categoryId;
	/**
	 * Cached network availability: set in onCreate, refreshed in onResume, and read by the
	 * subscribe button without checking again.
	 */
	public boolean conn;
	// Activity Info
    private SpannedString infoMessage;
    private String infoTitle;
    private AlertDialog infoDialog;
    /**
     * Confirmation text shown before subscribing. populateContent sets it per category, and
     * sendFormData may replace it per service for category 1; the health tips case leaves it
     * unset.
     */
    private String alertMessage;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscription);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(true);

		dbh = new DatabaseHelper(this);
		etPhone = (EditText)findViewById(R.id.etPhone);
		spService = (Spinner)findViewById(R.id.spService);
		btnSubscribe = (Button)findViewById(R.id.btnSubscribeNow);
		tvNote = (TextView)findViewById(R.id.txtSubscriptionNote);
		llForm = (LinearLayout)findViewById(R.id.llSubscriptionForm);

		setTitle(getResources().getString(R.string.cat_subscription));
		
		act = this;
		
		parser = new JSONParser();
		
		cd = new ConnectionDetector(this.getApplicationContext());
		conn = cd.isNetworkAvailable();
		
		// This replaces the helper created above with the shared instance bound to the application
		// context, and every later database call uses it.
		dbh = DatabaseHelper.getInstance(this.getApplicationContext());
		Intent intent = getIntent();
		// A "type" extra gives the category directly; otherwise a "selected" ServiceItem gives
		// both the category and the item to preselect. With neither extra, categoryId stays 0.
		if(intent.hasExtra("type")){
			intentType = intent.getIntExtra("type", AppConstants.SUBSCRIPTION_HEALTH_TIPS);
			categoryId = intentType;
		}else if(intent.hasExtra("selected")){
			preSelected = true;
			selectedListSI = (ServiceItem)intent.getSerializableExtra("selected");
			categoryId = selectedListSI.getCategoryId();
		}
		
		// A null or empty list sends the code to the else branch, which hides the form and shows
		// the already_subscribed note instead.
		serviceItems = dbh.fetchServiceListByCategory(categoryId);
		if(serviceItems != null && !serviceItems.isEmpty()){
			// populateContent must run before the adapter is built, because it appends the
			// placeholder item to the end of serviceItems.
			populateContent(serviceItems, categoryId);

			SpinnerServiceAdapter spa = new SpinnerServiceAdapter(this, R.layout.spinner_item, serviceItems);
			spa.setDropDownViewResource(R.layout.spinner_dropdown_item);
			spService.setAdapter(spa);
			if (!preSelected) {
				// Without a preselection the spinner starts on the last entry, the placeholder;
				// e.g. 3 services give 4 entries, and position 3 is selected.
				spService.setSelection(serviceItems.size() - 1);
			} else {
				// Matches by service id rather than object identity, then asks the adapter for the
				// position of the matching list element.
				for (ServiceItem servItem : serviceItems) {
					if (selectedListSI != null && servItem.getServiceId() == selectedListSI.getServiceId()) {
						spService.setSelection(spa.getPosition(servItem));
					}
				}
			}
			// The listener is the only place that sets selectedService and selectedServiceId;
			// choosing the placeholder sets the id back to 0.
			spService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					ServiceItem sv = (ServiceItem) parent.getItemAtPosition(position);
					selectedService = sv;
					selectedServiceId = sv.getServiceId();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
				
			});
			
			btnSubscribe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the cached flag from onCreate or onResume rather than checking the
					// network at click time.
					if(conn){
						sendFormData();
					}else{
						FireDialogFragment alert = FireDialogFragment.newInstance(act,getResources().getString(R.string.no_conn1), AppConstants.DIALOG_MSG);
						alert.show(getFragmentManager(),getResources().getString(R.string.msg_message_tag));
					}
				}
			});
		} else {
			tvNote.setVisibility(View.VISIBLE);
			tvNote.setText(getResources().getString(R.string.already_subscribed));
			llForm.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Sets the note, the about-dialog title and text, and the default confirmation text for the
	 * category. It then appends a placeholder ServiceItem to the list it was given, which is the
	 * same list the spinner shows. Unmatched categories leave these fields unchanged.
	 */
	private void populateContent(ArrayList<ServiceItem> serviceItems, int catId){
		switch(catId){
            case AppConstants.SUBSCRIPTION_HEALTH_TIPS:
                tvNote.setVisibility(View.GONE);
                infoTitle = getResources().getString(R.string.health_tips);
                // getText keeps the resource's styling, so the about dialog can show formatted
                // text.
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
            // Labor tips set only the confirmation text; onCreateOptionsMenu also leaves out the
            // about menu for this category.
            case AppConstants.SUBSCRIPTION_LABOR_TIPS:
                alertMessage = getResources().getString(R.string.sbs_labour_tips);
                break;
		}
		// The placeholder has service id 0 and category 0, and is not subscribed; sendFormData
		// rejects id 0 as a missing choice.
		serviceItems.add(new ServiceItem(0, getResources().getString(R.string.lbl_press_here_to_select),0, false));
	}
	
	private void sendFormData(){
		phoneNum = etPhone.getText().toString().trim();
		// Both an empty trimmed phone number and the placeholder service (id 0) count as missing
		// input.
		if(phoneNum.length() == 0 || selectedServiceId == 0){
			FireDialogFragment alert = FireDialogFragment
					                           .newInstance(act, getResources().getString(R.string.missing_fields), AppConstants.DIALOG_MSG);
			alert.show(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
		}else{
			// check if first phone digit is zero
			if (phoneNum.charAt(0) == "0".charAt(0)) {
				// A leading zero becomes the 234 prefix, e.g. 0801 becomes 234801; numbers not
				// starting with 0 are sent as typed.
				phoneNum = "234" + phoneNum.substring(1); // change to 234..
			}
			// The rewritten number is stored on the selected item, which is the object later
			// passed to the database update after a success.
			selectedService.setPhoneNum(phoneNum);
			// In category 1, specific service ids get their own confirmation text; any other id
			// keeps the text set by populateContent.
			if(selectedService.getCategoryId() == 1){
				Resources res = act.getResources();
				switch(selectedServiceId){
					case 1:
                        alertMessage = res.getString(R.string.sbs_general_health);
                        break;
					case 6:
                        alertMessage = res.getString(R.string.sbs_pregnancy);
                        break;
					case 8:
                        alertMessage = res.getString(R.string.sbs_hypertension);
						break;
					case 13:
                        alertMessage = res.getString(R.string.sbs_cancer);
                        break;
					case 17:
                        alertMessage = res.getString(R.string.sbs_blood_sugar_control);
						break;
					case 40:
                        alertMessage = res.getString(R.string.sbs_eat_right);
						break;
				}
			}
			// show alert dialog for subscribing so you can warn user
			if(selectedServiceId != 34) { // it is special
				AlertDialog.Builder builder = new AlertDialog.Builder(act);
				builder.setMessage(alertMessage)
						.setNegativeButton(
								"Cancel",
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
                                                         int which) {
										dialog.dismiss();
									}
								}
						)
						.setPositiveButton(
								"OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int id) {
										new SubscribeTask().execute();
									}
								}
						);
				// Not cancelable, so the dialog closes only through Cancel or OK.
				builder.setCancelable(false);
				builder.create();
				builder.show();
			} else {
				new SubscribeTask().execute();
			}
		}
	}
	
	/**
	 * Runs the request off the UI thread and keeps the parsed status and message for
	 * onPostExecute. If the request or parsing fails, both stay at their defaults (0 and null).
	 */
	private class SubscribeTask extends AsyncTask<String, String, String>{		
		String message;
		int status;
		
		@Override
		protected String doInBackground(String... params) {
			//define parameters
			List<NameValuePair> nvp = new ArrayList<NameValuePair>();
			nvp.add(new BasicNameValuePair("device_id",LocalStore.getUniqueId(act.getApplicationContext())));
			// The "category" parameter carries the selected service id, not the category id.
			nvp.add(new BasicNameValuePair("category",String.valueOf(selectedServiceId)));
			nvp.add(new BasicNameValuePair("phone",phoneNum));
            nvp.add(new BasicNameValuePair("os","android"));
			//send request
			try {
				// A ProxyInterruptionException, NetworkConnectionException or JSONException is
				// only printed. That leaves status at 0, so onPostExecute shows the system error
				// dialog.
				JSONObject res = parser.makeHttpRequest(URL, "GET", nvp);
				Log.d("res", res.toString());
				//parse JSON
				try {
					status = res.getInt("status");
					message = res.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (ProxyInterruptionException e) {
				e.printStackTrace();
			} catch (NetworkConnectionException e){
				e.printStackTrace();
			}
			return null;
		}
		
		protected void onPostExecute(String result) {		
			super.onPostExecute(result);
			// check if there was any error
			if(status == 200){ // success
				String dialogMsg = "";
				// Success is an exact "success" in any case, or any message containing "true"; a
				// message containing "updated" also counts. Both paths mark the item subscribed in
				// memory and in the database. A message matching none of the checks shows the
				// dialog with an empty string.
				if(message.equalsIgnoreCase("success") || message.contains("true")){
					dialogMsg = getResources().getString(R.string.billing_success);
					selectedService.setSubscribed(true);
					dbh.updateServicSubscription(selectedService);
				}else if(message.equalsIgnoreCase("failure")){
					dialogMsg = getResources().getString(R.string.billing_failure);
				} else if(message.equalsIgnoreCase("Billing Failed")){
					dialogMsg = getResources().getString(R.string.billing_failure);
				} else if(message.contains("updated")){
					dialogMsg = getResources().getString(R.string.billing_success);
					selectedService.setSubscribed(true);
					dbh.updateServicSubscription(selectedService);
				}
				FireDialogFragment alert = FireDialogFragment.newInstance(act, dialogMsg, AppConstants.DIALOG_MSG);
				alert.show(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
			}else{
				FireDialogFragment alert = FireDialogFragment.newInstance(act, getResources().getString(R.string.system_error), AppConstants.DIALOG_MSG);
				alert.show(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Refreshes the cached flag, so a connection gained while the screen was paused reaches
        // the subscribe button.
        conn = cd.isNetworkAvailable();
	}

	/**
	 * Builds the about dialog from infoTitle and infoMessage set by populateContent. The handler
	 * is empty because a dialog button closes the dialog by itself. The dialog is kept in
	 * infoDialog so onPause and onDestroy can dismiss it.
	 */
	private void showAboutInformationDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        infoDialog = alertDialogBuilder.create();

        infoDialog.setTitle(infoTitle);
        infoDialog.setMessage(infoMessage);
        infoDialog.setButton(AlertDialog.BUTTON_NEUTRAL, act.getResources()
                .getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        infoDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater mi = getMenuInflater();
        // Labor tips have no about text set, so the about menu is left out for that category.
        if (categoryId != AppConstants.SUBSCRIPTION_LABOR_TIPS) {
            mi.inflate(R.menu.menu_about, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAboutCategory) {
            showAboutInformationDialog();
        } else if (item.getItemId() == android.R.id.home) {
			// Up navigation finishes this screen with a slide animation rather than starting the
			// parent again.
			finish();
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
		}
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the about dialog from staying attached after the activity window
        // goes away.
        if(infoDialog != null) {
            infoDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(infoDialog != null) {
            infoDialog.dismiss();
        }
    }
}
