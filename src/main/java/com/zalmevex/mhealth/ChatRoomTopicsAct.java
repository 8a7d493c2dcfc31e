/*
 * Shows a category's chat room topics, fetched page by page from the server's topics endpoint into
 * a list the user can tap, scroll for more or pull to reload. GetCategoryTopics does each fetch: a
 * FIRST_LOAD resets the shared page counter to 1, builds the adapter and wires the click,
 * load-more and scroll listeners, and each LOAD_MORE bumps the counter and appends to the same
 * topicList. onRefresh clears the list after a short delay and starts a new FIRST_LOAD, and it
 * turns off the progress dialog for later loads. The options menu opens the category's info dialog
 * or other screens of the app.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannedString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevex.mhealth.adapter.TopicsListAdapter;
import com.zalmevex.mhealth.domain.Topic;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.lib.FireDialogFragment;
import com.zalmevex.mhealth.lib.JSONParserCreitive;
import com.zalmevex.mhealth.lib.LoadMoreListView;
import com.zalmevex.mhealth.lib.NetworkConnectionException;
import com.zalmevex.mhealth.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomTopicsAct extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Request types passed to GetCategoryTopics: FIRST_LOAD fetches page 1 and sets up the
	 * adapter, and LOAD_MORE fetches the next page and appends it.
	 */
	private static final int FIRST_LOAD = 1;
	private static final int LOAD_MORE = 2;

	private ListView lv;
	private Activity activity;
	private ProgressDialog pd;
    private JSONParserCreitive parser;
    private ConnectionDetector cd;
    private TopicsListAdapter adapter;
    private ArrayList<Topic> topicList;
    private int catId;

	private static final String URL = AppConstants.DOMAIN + "api/v1/topics?";
	/**
	 * Last page requested. It is written by doInBackground on a worker thread and reset by
	 * onRefresh, so after a first load and two load-mores it holds 3.
	 */
	private int page;
	/**
	 * conn is refreshed in onResume and gates every fetch. showDialog starts true and is set false
	 * on the first refresh and never set back, so after that no load shows the progress dialog.
	 */
	private boolean conn, showDialog = true;
	private SwipeRefreshLayout swipeLayout;
	private AlertDialog infoDialog;
	private String infoTitle;
	private SpannedString infoMessage;
	private TextView tvNoRes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_room_topics);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		tvNoRes = (TextView) findViewById(R.id.tvNoRes);
		
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setColorSchemeResources(R.color.holo_red_light, R.color.holo_blue_bright, R.color.holo_orange_light, R.color.holo_purple);
		swipeLayout.setOnRefreshListener(this);

		activity = this;
		parser = new JSONParserCreitive();
		lv = (ListView) findViewById(R.id.moreList);
		cd = new ConnectionDetector(getApplicationContext());
		// With no network at start no fetch is made and no message is shown; a later pull to
		// refresh shows the no-connection dialog instead.
		conn = cd.isNetworkAvailable();
        // When the extra is missing, catId is 0. If it matches neither category below, the title
        // and the info dialog keep their defaults and infoTitle stays null.
        catId = getIntent().getIntExtra("catId", 0);

        if (catId == AppConstants.CR_MOTHOERS_CONNECT) {
            setTitle(getResources().getString(R.string.mothers_connect));

            infoTitle = getResources().getString(R.string.mothers_connect);
            // getText keeps the styling spans of the resource string, so the info dialog shows
            // formatted text rather than plain text.
            infoMessage = (SpannedString) getResources().getText(R.string.mothers_connect_desc);
        } else if (catId == AppConstants.CR_MEDICAL_PROS) {
            setTitle(getResources().getString(R.string.medical_pros));

            infoTitle = getResources().getString(R.string.medical_pros);
            infoMessage = (SpannedString) getResources().getText(R.string.medical_pros_desc);
        }

        topicList = new ArrayList<Topic>();

        if (conn)
            new GetCategoryTopics(catId, FIRST_LOAD).execute();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		conn = cd.isNetworkAvailable();
	}

	@Override
	public void onRefresh() {
		// The reload runs 2000 ms after the pull, and the spinner is hidden at that point, before
		// the fetch starts.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);

				// FIRST_LOAD replaces topicList only when it brings topics, so the list is emptied
				// here too, or a refresh that brings none would still show the old ones.
				if (topicList != null && !topicList.isEmpty() && adapter != null) {
					topicList.clear();
					adapter.notifyDataSetChanged();
				}

				showDialog = false;

				if (conn) {
					// page is also set to 1 by doInBackground for FIRST_LOAD; this line resets it
					// at once on the UI thread.
					page = 1;
					new GetCategoryTopics(catId, FIRST_LOAD).execute();
				} else
					FireDialogFragment.newInstance(activity, getResources().getString(R.string.no_conn1), AppConstants.DIALOG_MSG).show(getFragmentManager(), getResources().getString(R.string.msg_error));
			}
		}, 2000);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Dialogs are dismissed when the screen goes away so they do not outlive its window.
		if (pd != null) pd.dismiss();
		if (infoDialog != null) infoDialog.dismiss();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (pd != null) pd.dismiss();
		if (infoDialog != null) infoDialog.dismiss();
	}

	private void showAboutInformationDialog() {
		// The dialog is kept in infoDialog so onPause and onDestroy can dismiss it; the neutral
		// button has an empty listener, so pressing it only closes the dialog.
		infoDialog = new AlertDialog.Builder(activity).create();
		infoDialog.setTitle(infoTitle);
		infoDialog.setMessage(infoMessage);
		infoDialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		infoDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_about, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menuAboutCategory) {
			showAboutInformationDialog();
		} else if (item.getItemId() == R.id.menuFAQ) {
			Intent faqIntent = new Intent(this, FaqActivity.class);
			faqIntent.putExtra("type", 1);
			startActivity(faqIntent);
		} else if (item.getItemId() == android.R.id.home) {
			// Up navigation closes this screen and plays a slide animation instead of the default
			// one.
			finish();
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
		} else if (item.getItemId() == R.id.menuVisitAirtel) {
			String url = "http://www.carrier.example";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		} else if (item.getItemId() == R.id.menuManageSubscription) {
			Intent c2i2 = new Intent(this, ManageSubActivity.class);
			startActivity(c2i2);
		} else if (item.getItemId() == R.id.menuGiftedSubscription) {
			Intent gi = new Intent(this, GiftedSubscriptionListActivity.class);
			startActivity(gi);
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
		} else if (item.getItemId() == R.id.menuTermsAndConditions) {
			Intent c2i4 = new Intent(this, TermsAndConditionsAct.class);
			startActivity(c2i4);
		} else if (item.getItemId() == R.id.menuHelpChat) {
			Intent i = new Intent(getApplicationContext(), HelpChatAct.class);
			// CLEAR_TOP brings back an existing help chat screen in the task and closes the
			// screens above it, rather than stacking a new copy.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		// Every branch falls through to the superclass, so its return value, not a fixed true, is
		// reported for the item.
		return super.onOptionsItemSelected(item);
	}

	/* Logs the difference between the server timestamp and device time, both in seconds */
	protected void calculateAndLogDelay(long timestamp) {
		// The device clock is in milliseconds, so it is divided by 1000 to match the server's
		// seconds. A server value of 1000 against 995000 ms gives a delay of 5.
		long newDelay = timestamp - System.currentTimeMillis() / 1000;
		Log.d("save new delay", "delay: " + newDelay);
	}

	/**
	 * Fetches one page of topics for a category and adds them to topicList (a first load that brings
	 * topics replaces the earlier ones); requestType chooses
	 * between the first page and the next one.
	 */
	private class GetCategoryTopics extends AsyncTask<Integer, String, String> {
	
		/**
		 * status stays 0 unless the response carries one, so a failed request or an unreadable
		 * body is treated like an empty result.
		 */
		private int status, categoryId, requestType;
		// The topics read in the background; they reach topicList only in onPostExecute.
		private ArrayList<Topic> topics = new ArrayList<Topic>();
		
		public GetCategoryTopics(int categoryId, int requestType) {
			this.categoryId = categoryId;
			this.requestType = requestType;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			tvNoRes.setVisibility(View.GONE);
			// The dialog is not cancelable, so it blocks the screen until onPostExecute or onPause
			// dismisses it.
			if (showDialog) {
			   pd = new ProgressDialog(ChatRoomTopicsAct.this);
			   pd.setMessage(getResources().getString(R.string.loading));
			   pd.setIndeterminate(false);
			   pd.setCancelable(false);
			   pd.show();
			}
		}

		@Override
		protected String doInBackground(Integer... params) {

            // The counter is bumped before the request, so a load-more after page 2 asks for page
            // 3.
            if(requestType == LOAD_MORE){ page = page + 1;}
            else{ page = 1; }

            List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
            queryParams.add(new BasicNameValuePair("category", String.valueOf(categoryId)));
            queryParams.add(new BasicNameValuePair("page", String.valueOf(page)));

            try {
                // The category and page go in as separate parameters rather than being written
                // into URL.
                JSONObject json = parser.makeHttpRequest(URL, "GET", queryParams, 0, null, null);

                try {
                    status = json.getInt("status");
                    // Topics are read only for status 200 with a res object. Any other status
                    // leaves topics empty, and the first-load branch in onPostExecute then shows
                    // the no-results text.
                    if (status == 200 && json.has("res")) {
                        JSONObject jres = json.getJSONObject("res");
                        JSONArray jalist = jres.getJSONArray("topics");
                        if (jalist.length() != 0) {
                            for (int i = 0; i < jalist.length(); i++) {
                                JSONObject joArticle = jalist.getJSONObject(i);
                                int topicId = joArticle.getInt("id");
                                String topicTitle = joArticle.getString("title");
                                String topicLead = joArticle.getString("lead");
                                String topicContent = joArticle.getString("content");
                                String published = joArticle.getString("created_at");
                                int catId = joArticle.getInt("category");

                                Topic topic = new Topic();
                                topic.setId(topicId);
                                topic.setTitle(topicTitle);
                                topic.setLead(topicLead);
                                topic.setContent(topicContent);
                                topic.setPublishDate(published);
                                topic.setCategoryId(catId);

                                // Topics are gathered on the background thread and moved to the
                                // list the adapter shows in onPostExecute.
                                topics.add(topic);
                            }
                        }
                        // Read after the topics are read, so if this key is missing the exception
                        // is caught but the topics already read are still shown.
                        long serverTimestamp = jres.getLong("serverTimestamp");
                        calculateAndLogDelay(serverTimestamp);
                    }
                } catch (JSONException e) {
                    // A parse error keeps whatever topics were read before it; the rest of the
                    // page is skipped.
                    e.printStackTrace();
                }
            } catch (NetworkConnectionException e) {
                e.printStackTrace();
            }
			// The result is unused; onPostExecute works from the status and topics fields.
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		    
			if(pd != null) pd.dismiss();

			// The list changes on the UI thread. Topics of a first load replace the earlier ones,
			// so overlapping reloads do not show them twice.
			if(requestType != LOAD_MORE && !topics.isEmpty()) topicList.clear();
			topicList.addAll(topics);

			// The adapter and listeners are set up only by a first load that ends with topics. A
			// load-more, or an empty first load, goes to the else branch.
			if(status == 200 && topicList != null && !topicList.isEmpty() && requestType != LOAD_MORE) {
                adapter = new TopicsListAdapter(activity, 0, topicList);
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Topic topic = (Topic) parent.getItemAtPosition(position);
						Intent i = new Intent(getApplicationContext(), ChatRoomPostsAct.class);
						i.putExtra("topic", topic);
                        // catId here is the activity's field, not the one read from each topic in
                        // doInBackground.
                        i.putExtra("catId", catId);
						startActivity(i);
					}
				});
				
				((LoadMoreListView) lv).setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
					@Override
					public void onLoadMore() {
						// Each load-more starts a new task that shares the page counter and
						// appends to the same topicList.
						new GetCategoryTopics(catId, LOAD_MORE).execute();
					}
				});

		        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {}
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					    boolean enable = false;
					    // Pull to refresh is enabled only when item 0 is visible and its top edge
					    // sits at the top of the list, so a pull while scrolled down scrolls the
					    // list instead of reloading it.
					    if(lv != null && lv.getChildCount() > 0){
					        // check if the first item of the list is visible
					        boolean firstItemVisible = lv.getFirstVisiblePosition() == 0;
					        // check if the top of the first item is visible
					        boolean topOfFirstItemVisible = lv.getChildAt(0).getTop() == 0;
					        // enabling or disabling the refresh layout
					        enable = firstItemVisible && topOfFirstItemVisible;
					    }
					    swipeLayout.setEnabled(enable);
					}
				});
		        
			} else {
				if(requestType == LOAD_MORE) {
					// New topics were already added to topicList, which the adapter is built on,
					// so notifying it is enough to show them; onLoadMoreComplete then ends the
					// list's loading state.
					adapter.notifyDataSetChanged();
					((LoadMoreListView) lv).onLoadMoreComplete();
				} else {
					// Also shown when a first load fails or brings no topics; onPreExecute hides
					// it again on the next fetch.
					tvNoRes.setVisibility(View.VISIBLE);
				}
			}
		}

        @Override
        protected void onCancelled() {
            // A cancelled load-more still has to end the list's loading state, or the list would
            // keep waiting for it.
            if(requestType == LOAD_MORE)
                ((LoadMoreListView) lv).onLoadMoreComplete();
        }
	}
	
}
