/*
 * Shows the services returned by DatabaseHelper.fetchServiceList through a
 * ServiceSubscriptionAdapter, or a no-results text when that list is null or empty. The list is
 * reloaded from the database in onRestart only when isFromSubscribe has been set true from outside
 * this class. The options menu offers the same navigation and logout actions as the app's other
 * screens.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevex.mhealth.adapter.ServiceSubscriptionAdapter;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ServiceItem;

import java.util.ArrayList;

public class ManageSubscriptionsAct extends AppCompatActivity {

	private TextView tvNoRes;
	private ListView lv;

	private ArrayList<ServiceItem> list;

	private ServiceSubscriptionAdapter adapter;

	private Activity act;

	private DatabaseHelper dbh;
	private String phoneNumber;

	/**
	 * Public so other code can ask for a reload on the next restart; onRestart resets it to false
	 * once it reloads.
	 */
	public boolean isFromSubscribe = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_subscriptions);

		SharedPreferences sp = getApplicationContext().getSharedPreferences("AirtelMHealthPreferences", Activity.MODE_PRIVATE);
		phoneNumber = sp.getString("phonenumber", null);

		getSupportActionBar().setDisplayShowHomeEnabled(true);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		lv = (ListView) findViewById(R.id.manageList);
		tvNoRes = (TextView) findViewById(R.id.tvNoRes);

		setTitle(getResources().getString(R.string.cat_manage));

		act = ManageSubscriptionsAct.this;

		// The shared helper instance is built from the application context.
		dbh = DatabaseHelper.getInstance(getApplicationContext());
		list = dbh.fetchServiceList();

		// When there are no services, the adapter stays null and only the no-results text is
		// shown.
		if (list != null && !list.isEmpty()) {
			adapter = new ServiceSubscriptionAdapter(act, 0, list);
			lv.setAdapter(adapter);
		} else {
			tvNoRes.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("is from subscribe", "" + isFromSubscribe);
		// fetch service list
		if (isFromSubscribe)
			if (list != null && !list.isEmpty() && adapter != null) {
				// Clearing and notifying first empties the old adapter's view before it is
				// replaced.
				list.clear();
				adapter.notifyDataSetChanged();

				// The flag is reset before fetching so the next restart reloads only if it is set
				// again.
				isFromSubscribe = false;

				list = dbh.fetchServiceList();

				if (list != null && !list.isEmpty()) {

					adapter = new ServiceSubscriptionAdapter(act, 0, list);
					lv.setAdapter(adapter);

				} else {
					tvNoRes.setVisibility(View.VISIBLE);
				}

			}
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
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
			break;

		case R.id.menuVisitAirtel:

			String url = "http://www.mobile-operator.example";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			break;

		case R.id.menuManageSubscription:
			// This starts another copy of this same screen on top of the current one.
			Intent c2i2 = new Intent(this,ManageSubscriptionsAct.class);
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
			// Activation data is cleared, then the back stack is emptied, so Back cannot return
			// here after logout.
			dbh.deleteActiovationData();

			Intent intent = new Intent(this, MainActivity.class);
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
