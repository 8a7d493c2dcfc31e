/*
 * Presents one subcategory screen chosen by the integer "subcat" extra of the starting intent, and
 * sends that screen's buttons and menu items on to other activities, phone calls and dialogs.
 * onCreate reads the extra and calls getContentLayoutId. That method picks the layout and also
 * fills in the title, the about-dialog text and the FAQ number that the menu handlers read later,
 * so it must run before any menu item is handled. Buttons in the layouts reach openMainSection by
 * view id, and menu items reach onOptionsItemSelected. The two dialogs are kept in fields so that
 * onPause and onDestroy can dismiss them.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Button;

import com.zalmevex.mhealth.lib.FireDialogFragment;
import com.zalmevex.mhealth.util.AppConstants;

/**
 * Shows the screen of a subcategory and handles its buttons
 * and menu items.
 */
public class SubcategoryAct extends AppCompatActivity {
    
    /**
     * Holds this activity itself and is used as the owner of the about dialog and the dialog
     * fragment, both of which are given an activity rather than the application context.
     */
    private Activity act;
    /**
     * Set only by showAboutInformationDialog and replaced on each call; it stays null until the
     * about item is first chosen, which is why the lifecycle methods check it.
     */
    private AlertDialog infoDialog;
    /**
     * The emergency hotline dialog, replaced on each call of showDialPhonesDialog; its button
     * listeners dismiss whatever this field holds at the moment they run.
     */
    private Dialog dialog;
    /**
     * Subcategory id read from the intent, 0 when the extra is absent; onCreateOptionsMenu also
     * reads it to decide whether to inflate the menu.
     */
    private int subcatType;
    /**
     * Passed as the "type" extra to FaqActivity; set by getContentLayoutId, so it stays 0 for
     * subcategories whose case does not assign it.
     */
    private int faqNumber;
    /**
     * Text of the about dialog; left unset for SUBCAT_ATRYBE and for ids that match no case.
     */
    private String infoTitle;
    private SpannedString infoMessage;
    /**
     * Application context used to build most of the intents; it is assigned at the end of
     * onCreate, so it is null before that.
     */
    private Context context;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Shows the icon and the up arrow; a tap on the arrow arrives in onOptionsItemSelected as
        // android.R.id.home, which finishes the activity.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        act = SubcategoryAct.this;
        // Example: an intent with subcat set to SUBCAT_MOBILE_MIDWIFE makes the next call pick
        // R.layout.mobile_midwife, set that title and set faqNumber to 4.
        subcatType = getIntent().getIntExtra("subcat", 0);
        int layoutId = getContentLayoutId(subcatType);
        
        // A zero result means the id matched no case; the activity then sets no content view and
        // shows only the app name as its title.
        if (layoutId != 0){
        	setContentView(layoutId);
        }
        
        Log.d("category", String.valueOf(subcatType));
        context = getApplicationContext();
    }
    
    /**
     * Based on the given subcategory type, it returns
     * the appropriate view layout. Activity title,
     * informational title and message are set in here for
     * each subcategory.
     * 
     * @param subcatId	id of subcategory
     * @return	layout id for subcategory, zero if not holding a subcategory
     */
    private int getContentLayoutId(int subcatId) {
    	// Every case sets the activity title; all cases except SUBCAT_ATRYBE and the default also
    	// set the about-dialog title and message and the FAQ number.
    	int contentLayoutId = 0;
    	
    	switch (subcatId) {
		case AppConstants.SUBCAT_HEALTHT_TIPS:
			contentLayoutId = R.layout.health_tips;
	        setTitle(getResources().getString(R.string.health_tips));
	        infoTitle = getResources().getString(R.string.health_tips);
	        // getText keeps the string resource's styling spans, unlike getString, so the about
	        // dialog can show formatted text.
	        infoMessage = (SpannedString) getResources().getText(R.string.health_tips_desc);
	        faqNumber = 0;
			break;
		case AppConstants.SUBCAT_MOBILE_MIDWIFE: 
			contentLayoutId = R.layout.mobile_midwife;
        	setTitle(getResources().getString(R.string.mobile_midwife));
        	infoTitle = getResources().getString(R.string.mobile_midwife);
        	infoMessage = (SpannedString) getResources().getText(R.string.mobile_midwife_desc);
        	faqNumber = 4;
			break;
		case AppConstants.SUBCAT_LOVE_DOCTOR:
			contentLayoutId = R.layout.love_doctor;
        	setTitle(getResources().getString(R.string.love_doctor));
        	infoTitle = getResources().getString(R.string.love_doctor);
        	infoMessage = (SpannedString) getResources().getText(R.string.love_doctor_desc);
        	faqNumber = 3;
			break;			
		case AppConstants.SUBCAT_DIALADOCTOR: 
			contentLayoutId = R.layout.dial_a_doctor;
        	setTitle(getResources().getString(R.string.dial_a_doctor));
        	infoTitle = getResources().getString(R.string.dial_a_doctor);
        	infoMessage = (SpannedString) getResources().getText(R.string.dial_a_doctor_desc);
        	faqNumber = 1;
			break;
		case AppConstants.SUBCAT_IMMUNIZATION_ALERT: 
			contentLayoutId = R.layout.imunization;
        	setTitle(getResources().getString(R.string.immunization_alert));
        	infoTitle = getResources().getString(R.string.immunization_alert);
        	infoMessage = (SpannedString) getResources().getText(R.string.imunization_alert_desc);
        	faqNumber = 2;
			break;
		case AppConstants.SUBCAT_EMERGENCY_SERVICE: 
			contentLayoutId = R.layout.emergency_service;
        	setTitle(getResources().getString(R.string.emergency_service));
        	infoTitle = getResources().getString(R.string.emergency_service);
        	infoMessage = (SpannedString) getResources().getText(R.string.emergerncy_services_desc);
        	// Emergency service and health tips both use FAQ number 0.
        	faqNumber = 0;
			break;
		case AppConstants.SUBCAT_MNUTRITION: 
			contentLayoutId = R.layout.mnutrition;
        	setTitle(getResources().getString(R.string.m_nutrition));
        	infoTitle = getResources().getString(R.string.m_nutrition);
        	infoMessage = (SpannedString) getResources().getText(R.string.mNutrition_desc);
        	faqNumber = 6;
			break;
		case AppConstants.SUBCAT_PHARM_ASSIST: 
			contentLayoutId = R.layout.pharm_assist;
        	setTitle(getResources().getString(R.string.pharm_assist));
        	infoTitle = getResources().getString(R.string.pharm_assist);
        	infoMessage = (SpannedString) getResources().getText(R.string.pharm_assist_desc);
        	faqNumber = 5;
			break;
		// Sets no about text or FAQ number; onCreateOptionsMenu inflates no menu for this
		// subcategory.
		case AppConstants.SUBCAT_ATRYBE: 
			contentLayoutId = R.layout.airtel_trybe;
        	setTitle(getResources().getString(R.string.airtel_TRYBE));
			break;
		// Unknown ids return a layout id of 0 and set only the app name as title.
		default: 
			setTitle(getResources().getString(R.string.app_name));
			break;
		}
    	
    	return contentLayoutId;
    }
   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	    final MenuInflater inflater = getMenuInflater();
	    
	    // For SUBCAT_ATRYBE no items are inflated here, so the about item that reads infoTitle and
	    // infoMessage is not offered by this activity.
	    if(subcatType != AppConstants.SUBCAT_ATRYBE){
	    	inflater.inflate(R.menu.menu_about, menu);
	    }
	    
	    return super.onCreateOptionsMenu(menu);
    }
    
	private void showAboutInformationDialog(){
		// A new dialog is built on each call and stored in infoDialog, replacing any earlier one,
		// so the lifecycle methods dismiss only the latest.
		infoDialog = new AlertDialog.Builder(act).create();
		infoDialog.setTitle(infoTitle);
		infoDialog.setMessage(infoMessage);

		// The listener does nothing itself; AlertDialog dismisses the dialog after any button
		// click.
		infoDialog.setButton(DialogInterface.BUTTON_NEUTRAL, act.getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});
		
		infoDialog.show();
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Items are matched by id one after another; the chain has no early return, so
    	// super.onOptionsItemSelected runs for every item, whether handled here or not.
    	if(item.getItemId() == R.id.menuAboutCategory){
    		showAboutInformationDialog();
    	} else if(item.getItemId() == R.id.menuFAQ){
    		// Example: on the mobile midwife screen faqNumber is 4, so FaqActivity receives type
    		// 4.
    		Intent faqIntent = new Intent(context, FaqActivity.class);
    		faqIntent.putExtra("type", faqNumber);
    		startActivity(faqIntent);
    	} else if (item.getItemId() == android.R.id.home) {
    		// The transition override comes right after finish, so the closing uses these two
    		// animations instead of the default one.
    		finish();
    		overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    	} else if (item.getItemId() == R.id.menuVisitAirtel){
    		String url = "http://www.mobile-operator.example";
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(viewIntent);
    	} else if (item.getItemId() == R.id.menuManageSubscription){
			Intent manageSubIntent = new Intent(this, ManageSubActivity.class);
			startActivity(manageSubIntent);
    	} else if (item.getItemId() == R.id.menuGiftedSubscription){
    		Intent giftedListIntent = new Intent(this, GiftedSubscriptionListActivity.class);
			startActivity(giftedListIntent);
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    	} else if (item.getItemId() == R.id.menuTermsAndConditions){
    		Intent termsIntent = new Intent(this, TermsAndConditionsAct.class);
    		startActivity(termsIntent);    		
    	} else if (item.getItemId() == R.id.menuHelpChat) {
			Intent helpChatIntent = new Intent(getApplicationContext(), HelpChatAct.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing HelpChatAct in the task to the front and
			// closes the activities above it, instead of stacking a second copy.
			helpChatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(helpChatIntent);
		}
	    
	    return super.onOptionsItemSelected(item);
    }
	
	/**
	 * Handles clicks on the section buttons.
	 * @param v View.
	 */
    public void openMainSection(View v) {
    	// Public with a single View parameter so that layouts can name it in android:onClick; each
    	// button is told apart by its view id, and ids that are not listed fall through with no
    	// effect.
    	switch (v.getId()) {
    		case R.id.btnAirtel:
                // ACTION_CALL places the call without showing the dialer and needs the CALL_PHONE
                // permission; without it startActivity throws SecurityException, which is caught,
                // so the tap does nothing. Every call case below follows the same pattern.
                Intent airtelIntent = new Intent(Intent.ACTION_CALL);
                airtelIntent.setData(Uri.parse("tel:67777"));
                
                try{
	            	startActivity(airtelIntent);
	            } catch (SecurityException e) {
	            	// call permission not granted
				}
    			
	            break;
    		case R.id.btnMeetTheDoctor:
    			// The fragment is given the activity, the alert text and a dialog type constant,
    			// and is shown under the msg_message_tag string as its tag.
    			FireDialogFragment f1 = FireDialogFragment.newInstance(act, 
    					getResources().getString(R.string.doctors_alert), AppConstants.DIALOG_DOCTORS);
	            f1.show(getFragmentManager(), getResources().getString(R.string.msg_message_tag));
    			break;
    		case R.id.btnEmergencyHotlines:
    			showDialPhonesDialog();
    			break;
    		case R.id.btnHospitalLocations:
    			Intent hospitalIntent = new Intent(context, HospitalStatesActivity.class);
    			startActivity(hospitalIntent);
    			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    			break;
    		// The three subscription cases build the same two-item chooser and differ only in the
    		// categoryid sent to ManageSubActivity and the type sent to
    		// GiftedSubscriptionActivity: "1" with SUBSCRIPTION_HEALTH_TIPS here, then "2" with
    		// SUBSCRIPTION_MNUTRITION and "4" with SUBSCRIPTION_LABOR_TIPS below.
    		case R.id.btnSubscription:
    			// setting the items
    			final CharSequence[] items = {"Subscribe Me", "Gift Subscription"};
    			
    			// create the alert dialog builder
    			AlertDialog.Builder builder = new AlertDialog.Builder(SubcategoryAct.this);
    			
    			// set its title
    			builder.setTitle("Option");
    			
    			// set the items of alert dialog 
    			builder.setItems(items, new DialogInterface.OnClickListener() {
    				
    				public void onClick(DialogInterface dialog, int item) {
    					
    					// item is the index of the tapped row, so 0 gives "Subscribe Me" and 1
    					// gives "Gift Subscription"; the branches compare against the same
    					// literals as the array, so renaming one without the other makes the tap
    					// do nothing.
    					String title = items[item].toString();
    					
						if (title.equals("Subscribe Me")) {
							Intent manageSubIntent = new Intent(context,
									ManageSubActivity.class);
							// categoryid is put as a String, not an int, so the receiving activity
							// has to read it as a string extra.
							manageSubIntent.putExtra("categoryid", "1");
							startActivity(manageSubIntent);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						} 
						else if (title.equals("Gift Subscription")) {
							Intent giftIntent = new Intent(context,
									GiftedSubscriptionActivity.class);
							giftIntent.putExtra("type", AppConstants.SUBSCRIPTION_HEALTH_TIPS);
							startActivity(giftIntent);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						}
    				}			
    			});
                
    			// create an alert dialog
    			AlertDialog alert = builder.create();

    			alert.show();
    			
                break;
    		case R.id.btnFreebies:
    			Intent freebiesIntent = new Intent(context, FreebiesAct.class);
    			startActivity(freebiesIntent);
    			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    			break;
    		case R.id.btnReminder:
    			Intent reminderIntent = new Intent(context, ReminderAct.class);
    			startActivity(reminderIntent);
    			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    			break;
    		case R.id.btnImportance:
    			Intent importanceIntent = new Intent(context, ImportanceAct.class);
    			startActivity(importanceIntent);
    			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    			break;
    		case R.id.btnCallMobileMidwife:
    			Intent midwifeIntent = new Intent(Intent.ACTION_CALL);
    			midwifeIntent.setData(Uri.parse("tel:1561"));
    			
    			try{
	            	startActivity(midwifeIntent);
	            } catch (SecurityException e) {
	            	// call permission not granted
				}
	            break;
    		case R.id.btnMaternity:
    			Intent maternityIntent = new Intent(context, MaternityAct.class);
    			startActivity(maternityIntent);
    			break;
    		case R.id.btnNews:
    			Intent newsIntent = new Intent(context, MobileMidwifeNewsAct.class);
    			startActivity(newsIntent);
    			break;
    		case R.id.btnLoveDoctorMeet:
    			Intent loveDoctorIntent = new Intent(getApplicationContext(), MeetTheDoctorAct.class);
    			loveDoctorIntent.putExtra("category", 4);
    			startActivity(loveDoctorIntent);
    			break;
    		case R.id.btnLoveDoctorSpeak:
    			Intent loveDocPhoneIntent = new Intent(Intent.ACTION_CALL);
    			loveDocPhoneIntent.setData(Uri.parse("tel:67777"));
    			
    			try{
	            	startActivity(loveDocPhoneIntent);
	            } catch (SecurityException e) {
	            	// call permission not granted
				}
    			break;
    		case R.id.btnSubscriptionMnutrition:
	            // setting the items
				final CharSequence[] mnutrition_items = {"Subscribe Me", "Gift Subscription"};
				
				// create the alert dialog builder
				AlertDialog.Builder mnutrition_builder = new AlertDialog.Builder(SubcategoryAct.this);
				
				// set its title
				mnutrition_builder.setTitle("Option");
				
				// set the items of alert dialog 
				mnutrition_builder.setItems(mnutrition_items, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int item) {
						
						// Same index-to-label lookup as in the first chooser, with items from
						// mnutrition_items.
						String title = mnutrition_items[item].toString();
						
						if (title.equals("Subscribe Me")) {
							Intent manageSubIntent = new Intent(
									context, ManageSubActivity.class);
							manageSubIntent.putExtra("categoryid", "2");
							startActivity(manageSubIntent);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						}
						else if (title.equals("Gift Subscription")) {
							Intent giftIntent = new Intent(context,
									GiftedSubscriptionActivity.class);
							giftIntent.putExtra("type", AppConstants.SUBSCRIPTION_MNUTRITION);
							startActivity(giftIntent);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						}
					}
				});

				// create an alert dialog
				AlertDialog mnutrition_alert = mnutrition_builder.create();
				mnutrition_alert.show();
				break;
			case R.id.btnLabourTips:
				// setting the items
				final CharSequence[] labour_items = {"Subscribe Me", "Gift Subscription"};
				
				// create the alert dialog builder
				AlertDialog.Builder labour_builder = new AlertDialog.Builder(SubcategoryAct.this);
				
				// set its title
				labour_builder.setTitle("Option");
				
				// set the items of alert dialog 
				labour_builder.setItems(labour_items, new DialogInterface.OnClickListener() {				
					public void onClick(DialogInterface dialog, int item) {
						
						// Same lookup again, with items from labour_items.
						String title = labour_items[item].toString();
						
						if (title.equals("Subscribe Me")) {
							Intent manageSubIntent = new Intent(
									context, ManageSubActivity.class);
							manageSubIntent.putExtra("categoryid", "4");
							startActivity(manageSubIntent);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						} 
						else if (title.equals("Gift Subscription")) {
							Intent giftIntent = new Intent(context,
									GiftedSubscriptionActivity.class);
							giftIntent.putExtra("type", AppConstants.SUBSCRIPTION_LABOR_TIPS);
							startActivity(giftIntent);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						}
					}
				});

				// create an alert dialog
				AlertDialog labour_alert = labour_builder.create();
				labour_alert.show();
				break;
    		case R.id.btnCallPharmacist:
    			Intent pharmIntent = new Intent(Intent.ACTION_CALL);
    			pharmIntent.setData(Uri.parse("tel:67777"));
    			
    			try{
	            	startActivity(pharmIntent);
	            } catch (SecurityException e) {
	            	// call permission not granted
				}
    			break;
    		case R.id.btnOptInToCampus:
				// Builds a USSD string. The # is percent-encoded because Uri.parse would otherwise
				// treat everything from # onward as a fragment and leave it out of the dialed
				// number. Trace: "*312" plus "%23" gives the data tel:*312%23.
				String optInToCampusUssdCode = "*312";
				optInToCampusUssdCode += Uri.encode("#");

				Intent optInIntent = new Intent(Intent.ACTION_CALL);
				optInIntent.setData(Uri.parse("tel:" + optInToCampusUssdCode));

				try {
					startActivity(optInIntent);
				} catch (SecurityException e) {
					// call permission not granted
				}
				break;
			case R.id.btnMigrateToTrybe:
				// Same string and same steps as the opt-in case above, so both buttons dial the
				// same code.
				String migrateUssdCode = "*312";
				migrateUssdCode += Uri.encode("#");

				Intent migrateIntent = new Intent(Intent.ACTION_CALL);
				migrateIntent.setData(Uri.parse("tel:" + migrateUssdCode));

				try {
					startActivity(migrateIntent);
				} catch (SecurityException e) {
					// call permission not granted
				}
				break;
    	}
    }
    
    /**
     * Displays the emergency hotlines.
     */
    private void showDialPhonesDialog() {
    	// Each call builds a new Dialog and stores it in the field, which the button listeners and
    	// onDestroy then read.
    	dialog = new Dialog(SubcategoryAct.this);
		dialog.setContentView(R.layout.dialog_emergency_hotlines);
		// Touching outside the dialog closes it without placing a call.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setTitle(getResources().getString(R.string.phones_lagos));
		
		// Looked up on the dialog, not the activity, because these buttons belong to
		// dialog_emergency_hotlines.
		Button btnES1 = (Button)dialog.findViewById(R.id.btnES1);
		Button btnES2 = (Button)dialog.findViewById(R.id.btnES2);
		
		// Each button dismisses the dialog before starting its call, so the dialog is not left
		// open behind the call screen; if the permission is missing, no call is placed but the
		// dialog is still closed.
		btnES1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				
				Intent emergencyIntent1 = new Intent(Intent.ACTION_CALL);
				emergencyIntent1.setData(Uri.parse("tel:" + "767"));
				
				try{
			        startActivity(emergencyIntent1);
			    } catch (SecurityException e) {
			    	// call permission not granted
				}
			}
		});
		
		btnES2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				
				Intent emergencyIntent2 = new Intent(Intent.ACTION_CALL);
				emergencyIntent2.setData(Uri.parse("tel:" + "112"));
				
				try{
			        startActivity(emergencyIntent2);
			    } catch (SecurityException e) {
			    	// call permission not granted
				}
			}
		});
		
		dialog.show();
    }
    
    @Override
	protected void onPause() {
		// Only the about dialog is dismissed on pause; the hotline dialog stays open until the
		// user closes it or the activity is destroyed.
		super.onPause();

		//dismiss dialog if it was created
		if (infoDialog != null) {
			infoDialog.dismiss();
		}
	}
    
    @Override
	protected void onDestroy() {
		// Both dialogs are dismissed here so that neither window outlives the activity; each null
		// check covers a dialog that was never opened.
		super.onDestroy();
		
		//dismiss dialog if it was created
		if (infoDialog != null) {
			infoDialog.dismiss();
		}
		if (dialog != null) {
			dialog.dismiss();
		}
	}	
}
