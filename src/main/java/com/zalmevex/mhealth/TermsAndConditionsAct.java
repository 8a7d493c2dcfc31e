/*
 * Shows the bundled terms and conditions page in a WebView and offers the app's main menu: an
 * external website in the browser, subscription management, gifted subscriptions, this screen
 * again, help chat, and logout. Each navigation item starts its target with the same slide
 * animation.
 */
package com.zalmevex.mhealth;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.zalmevex.mhealth.db.DatabaseHelper;

public class TermsAndConditionsAct extends AppCompatActivity {
	private WebView wvTerms;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms_and_conditions);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		wvTerms = (WebView)findViewById(R.id.wvTermsAndConditions);
		wvTerms.getSettings().setDefaultTextEncodingName("utf-8");
		wvTerms.getSettings().setJavaScriptEnabled(true);
		// A transparent background lets the layout's background show behind the page.
		wvTerms.setBackgroundColor(getResources().getColor(R.color.transparent));
		// Loads the page from the app's assets, so no network is needed to read it.
		wvTerms.loadUrl("file:///android_asset/files/terms_and_conditions.html");
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		    case android.R.id.home:
		        // Back navigation returns to whichever screen opened this one.
		        onBackPressed();
		        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
		    case R.id.menuVisitAirtel:
				String url = "http://www.carrier.example";
		       	// ACTION_VIEW with a web address lets the system choose a browser to open it.
		       	Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		       	startActivity(viewIntent);
		       	overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
		    case R.id.menuManageSubscription:
		    	Intent manageSubIntent = new Intent(this, ManageSubActivity.class);
		    	startActivity(manageSubIntent);
		    	overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
		    case R.id.menuGiftedSubscription:
		    	Intent giftedIntent = new Intent(this, GiftedSubscriptionListActivity.class);
		    	startActivity(giftedIntent);
		    	overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
		    case R.id.menuTermsAndConditions:
		    	Intent termsIntent = new Intent(this, TermsAndConditionsAct.class);
		    	startActivity(termsIntent);
		    	overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
		    case R.id.menuHelpChat:
		    	Intent helpChatIntent = new Intent(getApplicationContext(), HelpChatAct.class);
				// If the chat screen is already in the task, CLEAR_TOP finishes the activities
				// above it instead of stacking another copy on top.
				helpChatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(helpChatIntent);
		    	overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
		    // Logout removes the stored activation data, then starts MainActivity and finishes
		    // this screen.
		    case R.id.menuLogout:
		    	// go back to the main screen, clearing the activity stack
		    	DatabaseHelper.getInstance(this).deleteActiovationData();
		    	Intent intent = new Intent(this, MainActivity.class);
				// CLEAR_TASK exists from API 11, so newer devices start MainActivity in a fresh
				// task with the old stack removed. Older ones only clear activities above an
				// existing MainActivity.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
