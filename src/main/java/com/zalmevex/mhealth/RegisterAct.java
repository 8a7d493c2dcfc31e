/*
 * Collects sign-up details, checks them locally and sends them to a registration endpoint, then
 * moves on to phone verification if that succeeds. onCreate checks connectivity first; when
 * offline it only shows an error dialog and attaches no listeners. When online it fetches a server
 * timestamp synchronously and stores it, then wires the register button. The button normalizes the
 * phone number, validates the fields and starts the Register task. That task reads the form values
 * from fields set in the click handler, and on a "Success" status saves the names and phone in
 * shared preferences and opens verification. A second task posts JSON data and stores activation
 * data when the server answers 201.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalmevex.mhealth.async.GetTimestamp;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ActivationData;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.lib.FireDialogFragment;
import com.zalmevex.mhealth.lib.JSONParserCreitive;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.providers.JParser;
import com.zalmevex.mhealth.util.AppConstants;
import com.zalmevex.mhealth.util.UtilConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAct extends AppCompatActivity {
	
	private EditText etFirstName, etFamilyName, etPhoneNumber, etPassword, etRepeatPassword;
	private Button btnRegister;
	private JSONParserCreitive parser;
	private ConnectionDetector cd;
	private boolean conn;
	private ProgressDialog pd;
	private Activity act;
	private DatabaseHelper dbh;
	private Context context;
	private LinearLayout llRegisterContainer;
	private long delay;
	private static final String URL	=	"http://mhealth-api.staging.example/api/v1/users/register";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		etFirstName			=	(EditText)findViewById(R.id.etUserFirstName);
		etFamilyName		=	(EditText)findViewById(R.id.etUserFamilyName);
		etPhoneNumber		=	(EditText)findViewById(R.id.etUserPhonenumber);
		etPassword			=	(EditText)findViewById(R.id.etUserPassword);
		etRepeatPassword	=	(EditText)findViewById(R.id.etRepeatPassword);
		btnRegister			=	(Button)findViewById(R.id.btnRegister);
		llRegisterContainer	=	(LinearLayout)findViewById(R.id.llRegisterContainer);
		
		ActionBar ab	=	getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(getResources().getString(R.string.btn_register));
		ImageView view						=	(ImageView)findViewById(android.R.id.home);
		
		act						=	RegisterAct.this;
		context					=	getApplicationContext();
		cd						=	new ConnectionDetector(context);
		dbh						=	DatabaseHelper.getInstance(context);
		parser					=	new JSONParserCreitive();

		conn					=	cd.isNetworkAvailable();
		
		// When the screen starts offline, no click or focus listeners are attached, so the button
		// does nothing; onResume later refreshes conn but does not attach them.
		if(!conn)
			FireDialogFragment.newInstance(act,
					getResources().getString(R.string.no_conn1),
					AppConstants.DIALOG_MSG)
				.show(getFragmentManager(), getResources().getString(R.string.msg_error));
		else{
			try {
				// get() blocks the UI thread until the timestamp task finishes. Its result becomes
				// delay, which RegisterUserTask passes to the POST request. If the wait is
				// interrupted or the task fails, no timestamp is stored and delay stays 0.
				delay			=	new GetTimestamp().execute().get();
				dbh.deleteTimestamp();
				dbh.insertTimestamp(delay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
			
			btnRegister.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					UtilConfig.hideKeyboard(context, v);
					
					// The values are copied into fields because the Register task reads them
					// later, from its own thread.
					txtFirstName		=	etFirstName.getText().toString().trim();
					txtLastName			=	etFamilyName.getText().toString().trim();
					txtPhoneNumber		=	etPhoneNumber.getText().toString().trim();
					txtPassword			=	etPassword.getText().toString().trim();
					txtPasswordRepeat	=	etRepeatPassword.getText().toString().trim();
					
					// Normalizes to digits with a country code: "+2348012345678" and "08012345678"
					// both become "2348012345678", and other numbers pass unchanged. This runs
					// before the empty and pattern checks, so those checks see the rewritten
					// value.
					if(txtPhoneNumber.startsWith("+"))
						txtPhoneNumber = txtPhoneNumber.substring(1);
					else if(txtPhoneNumber.startsWith("0"))
						txtPhoneNumber = "234" + txtPhoneNumber.substring(1);
					
					// A blank field or a number that fails the platform phone pattern shows one
					// generic missing-fields dialog; passwords are compared only after this check
					// passes.
					if(txtFirstName.length()==0 || txtLastName.length()==0 || txtPhoneNumber.length()==0 || txtPassword.length()==0 || txtPasswordRepeat.length()==0 || !isValidPhone(txtPhoneNumber))
						FireDialogFragment.newInstance(act, getResources().getString(R.string.msg_missingFieldsForm), AppConstants.DIALOG_MSG)
							.show(getFragmentManager(), getResources().getString(R.string.msg_error));
					else if(!txtPasswordRepeat.equals(txtPassword))
						FireDialogFragment.newInstance(act, getResources().getString(R.string.msg_passMismatch), AppConstants.DIALOG_MSG)
							.show(getFragmentManager(), getResources().getString(R.string.msg_error));
					else
					{
						// A second, live check here catches a connection lost since onCreate, and
						// shows a toast instead of starting the request.
						if(isOnline()){
							new Register().execute();
						}
						else {
							  Toast.makeText(RegisterAct.this, "No Internet Connectivity!!!", Toast.LENGTH_LONG).show();
						  }
					}
					
				}

				
			});
			
			llRegisterContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(hasFocus)
						UtilConfig.hideKeyboard(context, v);
				}
			});

		}
		
	}
	
	String txtFirstName, txtLastName, txtPhoneNumber, txtPassword, txtPasswordRepeat;
	private JSONObject json;
	JParser jParser = new JParser();
	private JSONArray resourceJsonArray;
	private ProgressDialog pDialog;
	private static final String USER_MODEL = "http://203.0.113.10/healthscript/register.php";
	/**
	 * Sends the form as request parameters to the user endpoint with GET, then reads the status
	 * out of the "response" array of the reply.
	 */
	class Register extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Any exception while building or showing the dialog is swallowed, so the request
			// still runs.
			try{
				pDialog = new ProgressDialog(RegisterAct.this);
				pDialog.setMessage("Registering...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();}catch(Exception e){
					
				}
		}
		@Override
		protected String doInBackground(String... arg0) {
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("firstname", txtFirstName));
				params.add(new BasicNameValuePair("lastname", txtLastName));
				params.add(new BasicNameValuePair("phone", txtPhoneNumber));
				params.add(new BasicNameValuePair("password", txtPassword));
				// Any exception, including a network failure, leaves json null, and onPostExecute
				// treats that as a network error.
				json = jParser.makeHttpRequest(USER_MODEL, "GET", params);
			} catch (Exception e) {
				json = null;
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String value){
			try{
				String status = null;
				// With several entries the loop keeps the last Status, so [{"Status":"Duplicate
				// Phone"},{"Status":"Success"}] gives "Success". An empty array leaves status
				// null, and the exception from equals is handled in the catch below.
				resourceJsonArray=json.getJSONArray("response");
				for (int i = 0; i < resourceJsonArray.length(); i++) {
					status = resourceJsonArray.getJSONObject(i).getString("Status");
				}
				pDialog.dismiss();
				if(status.equals("Success"))
				{
					// The phone and names persist in private preferences, while the password is
					// passed only in the intent extras and is not stored here.
					SharedPreferences pref = getApplicationContext().getSharedPreferences("AirtelMHealthPreferences", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("phonenumber", txtPhoneNumber);
					editor.putString("firstname", txtFirstName);
					editor.putString("lastname", txtLastName);
					editor.commit();
					Intent i = new Intent(RegisterAct.this, VerifyActivity.class);
					i.putExtra("phonenumber", txtPhoneNumber);
					i.putExtra("firstname", txtFirstName);
					i.putExtra("lastname", txtLastName);
					i.putExtra("password", txtPassword);
					startActivity(i);
					 overridePendingTransition(R.anim.slide_in_right,
			    				R.anim.slide_out_left);
					// finish removes the form from the back stack, so back from verification does
					// not return to it.
					finish();
				} else if(status.equals("Duplicate Phone"))
				{
					// A duplicate phone number leads the user to sign in through the alert.
					showAlert();
				} else
				{
					Toast.makeText(RegisterAct.this, "Error Processing Data", Toast.LENGTH_LONG).show();
				}
			}catch(Exception e){
				pDialog.dismiss();
				// A null json means the request itself failed, so the error screen opens with the
				// network type; any other failure, such as a missing key, only shows a toast.
				if(json == null)
					startErrorAct(AppConstants.TYPE_NETWORK_ERROR, act);
				else
					Toast.makeText(RegisterAct.this, "Error Processing Data", Toast.LENGTH_LONG).show();
			}
		}
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		conn					=	cd.isNetworkAvailable();
	}
	
	private boolean isValidEmail(CharSequence target) {
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}
	private boolean isValidPhone(CharSequence target) {
		return Patterns.PHONE.matcher(target).matches();
	}
	
	/**
	 * Opens the error screen with the given type in a new task and finishes the given activity, so
	 * back cannot return to the failed form.
	 */
	public void startErrorAct(int type, Activity act){
		Intent errorIntent 				=	new Intent(act.getApplicationContext(), ErrorAct.class);
		errorIntent.putExtra("type", type);
		errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(errorIntent);
		act.finish();
	}
	/**
	 * Posts params[0] as one "data" field, with the stored delay, and turns the reply into
	 * ActivationData. The type changes only on NetworkConnectionException; a JSON parse problem
	 * keeps TYPE_OK with whatever status was already set.
	 */
	private class RegisterUserTask extends AsyncTask<JSONObject, String, ActivationData> {
		
		private int type;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			pd = new ProgressDialog(RegisterAct.this);
        	pd.setMessage(getResources().getString(R.string.loading));
        	pd.setIndeterminate(false);
        	pd.setCancelable(false);
        	pd.show();
		}
		
		@Override
		protected ActivationData doInBackground(JSONObject... params) {
			
			ActivationData ad	=	new ActivationData();
			// The type starts as OK and is changed only in the network-error catch below.
			type				=	AppConstants.TYPE_OK;
			
	    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();
	        parameters.add(new BasicNameValuePair("data", params[0].toString()));
	        
	        /* sending data */
	        try {
	        	JSONObject json	=	parser.makeHttpRequest(URL,"POST", parameters, delay, null, null);
	        	Log.d("res", String.valueOf(json.optInt("status")));
	        	
		        try {
		        	int status	=	json.getInt("status");
		        	ad.setStatus(status);
		        	
		        	// Token, email and password are copied only for status 201; other statuses
		        	// come back with just the status and type set.
		        	if(status==201){
		        		String token	=	json.getJSONObject("res").getString("token");
		        		ad.setToken(token);
		        		
		        		ad.setEmail(params[0].getString("email"));
		        		ad.setPassword(params[0].getString("password"));
		        	}
		        	
		        } catch (JSONException e) {
					e.printStackTrace();
					
				}
			} catch (NetworkConnectionException e) {
				e.printStackTrace();
				type	=	AppConstants.TYPE_NETWORK_ERROR;
			}
			
			ad.setType(type);
			
	        return ad;
		}
		
		@Override
		protected void onPostExecute(ActivationData actData) {
			super.onPostExecute(actData);
			
			if(pd!=null)
				pd.dismiss();
			
			// Stores the activation data and opens the main screen only for TYPE_OK with status
			// 201. A network error opens the error screen, and anything else, for example TYPE_OK
			// with status 409, shows the login error dialog.
			if(actData!=null && actData.getType()==AppConstants.TYPE_OK && actData.getStatus()==201){
				dbh.insertActivationData(actData);
				
				Intent intent	=	new Intent(context, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}else if(actData!=null && actData.getType()==AppConstants.TYPE_NETWORK_ERROR)
				startErrorAct(AppConstants.TYPE_NETWORK_ERROR, act);
			else
				FireDialogFragment.newInstance(act,
						getResources().getString(R.string.msg_login_error),
						AppConstants.DIALOG_MSG)
					.show(getFragmentManager(), getResources().getString(R.string.msg_error));
				
		}
	}
	
	/**
	 * Asks the system for the active network; this is true even while a connection is still being
	 * set up, and false when there is no network.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(pd!=null)
			pd.dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(pd!=null)
			pd.dismiss();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
        {
        	onBackPressed();
        }
        return super.onOptionsItemSelected(item);
	}
	
	//Show Alert Msg
		public void showAlert()
		{
			// The dialog cannot be cancelled, so its only way out is OK, which opens sign-in and
			// finishes this screen.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	 
			// set title
			alertDialogBuilder.setTitle("User Exist");
			// set dialog message
			alertDialogBuilder
				.setMessage("You already have an Example Health Mobile profile...Please Sign in.")
				.setCancelable(false)
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id) {
						// if this button is clicked, open the login screen
						// and close the current activity
						Intent i = new Intent(RegisterAct.this, LoginAct.class);
						startActivity(i);
						finish();
					}
				  });
			
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
		 
				// show it
				alertDialog.show();
		}
	/**
	 * Any touch that reaches the activity hides the keyboard for the focused view, and returning
	 * true marks each such touch as consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
	     // Hide the soft keyboard when the screen is touched
	     InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	     View focused = getCurrentFocus();
	     if(focused != null)
		     imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
	     return true;
	}
}
