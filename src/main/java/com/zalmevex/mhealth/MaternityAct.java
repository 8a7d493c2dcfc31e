/*
 * Shows a bundled HTML page from the app's assets in a WebView with scripts enabled, under a
 * titled action bar that has an Up button. The options menu offers the same navigation and logout
 * actions as the app's other screens. This screen keeps no database helper, so logout gets the
 * shared instance only when the action is chosen.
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

public class MaternityAct extends AppCompatActivity {

	/**
	 * Although named after terms, this WebView here shows the maternity page.
	 */
	private WebView wvTerms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maternity);
		

		getSupportActionBar().setDisplayShowHomeEnabled(true);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		setTitle(getResources().getString(R.string.cat_maternity));

		wvTerms = (WebView) findViewById(R.id.wvTermsAndConditions);

		// UTF-8 is the default encoding for a loaded page that declares none.
		wvTerms.getSettings().setDefaultTextEncodingName("utf-8");
		// JavaScript is enabled so scripts inside the asset page run.
		wvTerms.getSettings().setJavaScriptEnabled(true);

		// The android_asset path resolves to files/maternity.html inside the app's assets
		// directory, so no network is needed.
		wvTerms.loadUrl("file:///android_asset/files/maternity.html");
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
			// No categoryid extra is passed, so that screen lists every service.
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
			// The shared helper is fetched here because this activity does not keep one.
			DatabaseHelper.getInstance(this).deleteActiovationData();
			Intent intent = new Intent(this, MainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TASK needs API 11, so older devices get CLEAR_TOP alone before
			// this screen finishes.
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

}
