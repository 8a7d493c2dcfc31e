/*
 * Shows the locally stored doctors for one category as a list, and opens a profile screen for the
 * doctor the user taps. onCreate reads the category from the launching intent and loads the
 * matching doctors through the database helper. It attaches an adapter and a click handler only
 * when that list has entries. The options menu opens other screens or an external web page, or
 * logs out by deleting the stored activation data and restarting at the main screen. The helper
 * created in onCreate serves both the list load and the logout action.
 */
package com.zalmevex.mhealth;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalmevex.mhealth.adapter.DoctorListAdapter;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.Doctor;

import java.util.ArrayList;

public class MeetTheDoctorAct extends AppCompatActivity {
	
	private ListView list;
	private DatabaseHelper dbh;
	private ArrayList<Doctor> doctorList;
	private int category;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meet_the_doctor);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		ActionBar actionBar = getSupportActionBar();
	    actionBar.setDisplayHomeAsUpEnabled(true);
		setTitle(getResources().getString(R.string.cat_meet_the_doctor));
		
		// The category defaults to 1 when the launching intent carries no "category" extra, so the
		// screen then lists that category's doctors.
		category	=	getIntent().getIntExtra("category", 1);
		
		list		=	(ListView) findViewById(R.id.doctorlist);
		dbh			=	new DatabaseHelper(MeetTheDoctorAct.this);
		
		Log.d("category", String.valueOf(category));
		
		doctorList	=	dbh.fetchDoctorList(category);
		
		// With a null or empty result no adapter is set, so the list stays blank and taps do
		// nothing.
		if(doctorList!=null && !doctorList.isEmpty()){
			DoctorListAdapter doctorAdapter	=	new DoctorListAdapter(MeetTheDoctorAct.this, 0, doctorList);
			list.setAdapter(doctorAdapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The item comes from the adapter at the tapped position, so it is one of the
					// Doctor objects the list was built from; putExtra needs Doctor to be
					// Parcelable or Serializable.
					Doctor d		=	(Doctor)parent.getItemAtPosition(position);
					Intent i		=	new Intent(getApplicationContext(), DoctorProfileAct.class);
					i.putExtra("doctor", d);
					startActivity(i);
				}			
			});
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case starts its own screen and breaks, and every path then falls through to super,
        // so the method returns what the superclass returns for the item.
        switch (item.getItemId()) {
            case R.id.menuVisitAirtel:
                String url = "http://www.provider.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case R.id.menuManageSubscription:
            	Intent manageSubIntent	=	new Intent(this, ManageSubActivity.class);
            	startActivity(manageSubIntent);
            	break;
            case R.id.menuGiftedSubscription:
            	Intent giftedSubIntent	=	new Intent(this, GiftedSubscriptionListActivity.class);
            	startActivity(giftedSubIntent);
            	// The custom slide animation replaces the default transition only for the gifted
            	// subscription screen.
            	overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            	break;
            case R.id.menuTermsAndConditions:
            	Intent termsIntent	=	new Intent(this, TermsAndConditionsAct.class);
            	startActivity(termsIntent);
            	break;
            case R.id.menuHelpChat:
            	Intent helpIntent	=	new Intent(getApplicationContext(), HelpChatAct.class);
				// CLEAR_TOP brings an existing help chat screen in the task to the front and
				// closes the activities above it, instead of stacking a second copy.
				helpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(helpIntent);
            	break;
            case R.id.menuLogout:
            	// Activation data is removed before navigating, so the main screen starts without
            	// it.
            	dbh.deleteActiovationData();
            	
    			Intent intent	=	new Intent(this, MainActivity.class);
    			// FLAG_ACTIVITY_CLEAR_TASK exists only from API 11, so older devices get CLEAR_TOP
    			// alone; on newer ones the whole task is replaced by a fresh main screen and back
    			// cannot return here.
    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    		    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		    } else {
    		    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		    }
    			startActivity(intent);
    			// finish also drops this screen on older devices, where the task is not cleared.
    			finish();
            	break;
            case android.R.id.home:
            	// Up acts like back, returning to whichever screen launched this one, with the
            	// reverse slide animation.
            	onBackPressed();
            	overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	    		break;
        }
        return super.onOptionsItemSelected(item);
    }

}
