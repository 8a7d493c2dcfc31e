/*
 * Checks the PIN for a phone number during sign-up. The launching intent supplies the phone
 * number, first name, last name and password. verifyAction checks connectivity and that the PIN is
 * not empty, then runs the Verify task, which sends the phone number and PIN as a GET request. On
 * a "Success" status the task sets a logged-in flag in shared preferences, inserts the user
 * through the content provider and opens MainActivity; any other outcome shows a failure toast.
 */
package com.zalmevex.mhealth;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.providers.JParser;
import com.zalmevex.mhealth.providers.UserContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class VerifyActivity extends AppCompatActivity {


	private EditText verifyPinTxt;	
	JParser jParser = new JParser();
	private String phoneNumber;
	private String firstname,lastname,password;
	private JSONObject json;
	private JSONArray resourceJsonArray;
	private ProgressDialog pDialog;
	private String pin;
	private static final String USER_MODEL = "http://203.0.113.10/mobilehealthscript/verify.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(true);
		setTitle("Verify Pin");
		verifyPinTxt=(EditText)findViewById(R.id.etPin);

		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("phonenumber");
		firstname = intent.getStringExtra("firstname");
		lastname = intent.getStringExtra("lastname");
		password = intent.getStringExtra("password");
	}

	/**
	 * Connectivity is checked first, so with no network the user sees the connectivity toast even
	 * if the PIN is empty.
	 */
	public void verifyAction(View v){
		pin = verifyPinTxt.getText().toString();

		if(isOnline()){

			if(pin.equals("")){
				Toast.makeText(VerifyActivity.this, "Please Enter Pin", Toast.LENGTH_LONG).show();
			}else{			
				new Verify().execute();
			}	
		}else{Toast.makeText(VerifyActivity.this, "No Internet Connectivity!!!", Toast.LENGTH_LONG).show();}
	}

	public boolean isOnline(){
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		// isConnectedOrConnecting also counts a network that is still connecting as online.
		if(netInfo != null && netInfo.isConnectedOrConnecting()){
			return true;
		}
		return false;
	}

	/**
	 * Values are keyed by the DatabaseHelper user column names and inserted through
	 * UserContentProvider.
	 */
	public void insertUserInfo(String firstname,String lastname,String password,String phonenumber){
		ContentValues value = new ContentValues();

		value.put(DatabaseHelper.USER_KEY_FIRSTNAME, firstname);
		value.put(DatabaseHelper.USER_KEY_LASTNAME, lastname);
		value.put(DatabaseHelper.USER_KEY_PASSWORD, password);
		value.put(DatabaseHelper.USER_KEY_PHONENUMBER, phonenumber);

		getContentResolver().insert(UserContentProvider.CONTENT_URI,
				value);
	}

	/**
	 * A touch that no view consumes hides the soft keyboard; returning true marks the event
	 * handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focused = getCurrentFocus();
		if(focused != null)
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		return true;
	}

	class Verify extends AsyncTask<String, String, String>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try{
				pDialog = new ProgressDialog(VerifyActivity.this);
				pDialog.setMessage("Verifying...Please Wait");
				pDialog.setIndeterminate(false);
				// Cancelable lets back dismiss the progress dialog, but the request keeps running.
				pDialog.setCancelable(true);
				pDialog.show();
			}catch(Exception e){}
		}

		@Override
		protected String doInBackground(String... args) {
			try{
				List<NameValuePair>param = new ArrayList<NameValuePair>();				
				param.add(new BasicNameValuePair("phone",phoneNumber)); 
				param.add(new BasicNameValuePair("pin",pin));
				// Any exception leaves json null, which onPostExecute turns into the failure toast
				// through its catch.
				json = jParser.makeHttpRequest(USER_MODEL, "GET", param);
			}catch(Exception e){
				json = null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try{
				resourceJsonArray  = json.getJSONArray("response");		
				String status = null;				
				pDialog.dismiss();
				// Only the last element's "Status" is kept; e.g. an array with "Failed" then
				// "Success" counts as success. An empty array leaves status null and ends in the
				// catch's failure toast.
				for(int i=0; i < resourceJsonArray.length(); i++){
					status = resourceJsonArray.getJSONObject(i).getString("Status");

				}
				if(status.equals("Success")){
					// Writes "LoggedIn" under the key "LoggedIn"; commit writes synchronously,
					// before the user is inserted and MainActivity starts.
					SharedPreferences pref = getApplicationContext().getSharedPreferences("airtelmhealthPreferences", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("LoggedIn", "LoggedIn");
					editor.commit();
					insertUserInfo(firstname, lastname, password,phoneNumber);
					Intent mainIntent = new Intent(VerifyActivity.this,MainActivity.class);
					// This screen is not finished, so it stays on the back stack beneath
					// MainActivity.
					VerifyActivity.this.startActivity(mainIntent);
					VerifyActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}else{Toast.makeText(VerifyActivity.this, "Verification Failed!!!", Toast.LENGTH_LONG).show();}			
			}catch(Exception e){
				pDialog.dismiss();
				Toast.makeText(VerifyActivity.this, "Verification Failed!!!", Toast.LENGTH_LONG).show();
			}
		}
	}
}
