/*
 * Shows one topic followed by its posts in a paged list, with the topic object kept as row 0 of
 * postList. onCreate starts the first page and LoadMoreListView asks for further pages, while
 * swipe-to-refresh and a return from the add-post screen restart from page 1 through reloadList.
 * GetTopicPosts fetches a page in the background into its own list, then updates postList and the
 * adapter on the UI thread. The page number and the showDialog flag are activity fields shared by
 * all tasks, so the progress dialog shows only until the first reload.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevex.mhealth.adapter.TopicPostListAdapter;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.Message;
import com.zalmevex.mhealth.domain.Post;
import com.zalmevex.mhealth.domain.Topic;
import com.zalmevex.mhealth.domain.User;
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

public class ChatRoomPostsAct extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    private JSONParserCreitive parser;
    private ConnectionDetector cd;
    private boolean conn;
    private Activity activity;
    public DatabaseHelper dbh;

    private Topic topic;
    /**
     * Set only when the first load starts; if that load was skipped, it stays 0.
     */
    private int topicId;
    private ProgressDialog pd;
    private ArrayList<Message> postList;
    private ListView lv;
    private TopicPostListAdapter adapter;
    /**
     * Chooses the title; any value other than the two checked constants leaves the title
     * unchanged.
     */
    private int catId;
    private TextView tvNoRes;

    private SwipeRefreshLayout swipeLayout;

    /**
     * Last page requested. It is changed inside doInBackground: back to 1 for a first load, plus
     * one for each load-more.
     */
    private int page;
    private static final int FIRST_LOAD = 1;
    private static final int LOAD_MORE = 2;
    /**
     * Cleared by reloadList, so only the load started in onCreate shows a progress dialog.
     */
    private boolean showDialog = true;

    /**
     * Set when the add-post screen is opened, so onRestart reloads once on return.
     */
    private boolean isFromComment = false;

    private static final String URL = AppConstants.DOMAIN + "api/v1/messages?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_posts);

        dbh = DatabaseHelper.getInstance(getApplicationContext());

        tvNoRes = (TextView) findViewById(R.id.tvNoRes);

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeLayout.setColorSchemeResources(R.color.holo_red_light,
                R.color.holo_blue_bright, R.color.holo_orange_light,
                R.color.holo_purple);
        swipeLayout.setOnRefreshListener(this);

        activity = ChatRoomPostsAct.this;
        parser = new JSONParserCreitive();
        lv = (ListView) findViewById(R.id.postList);

        cd = new ConnectionDetector(getApplicationContext());
        conn = cd.isNetworkAvailable();

        Intent i = getIntent();

        topic = (Topic) i.getSerializableExtra("topic");
        catId = i.getIntExtra("catId", 0);

        if (catId == AppConstants.CR_MOTHOERS_CONNECT) {
            setTitle(getResources().getString(R.string.mothers_connect));
        } else if (catId == AppConstants.CR_MEDICAL_PROS) {
            setTitle(getResources().getString(R.string.medical_pros));
        }

        postList = new ArrayList<Message>();
        if (conn && topic != null) {
            topicId = topic.getId();
            // The topic is row 0 before any post arrives; onPostExecute relies on this when it
            // clears rows from index 1.
            postList.add(topic);
            new GetTopicPosts(topicId, FIRST_LOAD).execute();
        } else {
            FireDialogFragment.newInstance(activity,
                    getResources().getString(R.string.no_conn1), AppConstants.DIALOG_MSG).show(
                    getFragmentManager(),
                    getResources().getString(R.string.msg_error));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFromComment) {
            // Even with a delay of 0, the reload goes through the handler and runs on a later turn
            // of the main loop.
            reloadList(0);
            isFromComment = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so reloads see a connection gained or lost while the screen
        // was in the background.
        conn = cd.isNetworkAvailable();
    }

    @Override
    public void onRefresh() {
        // The 2000 ms delay keeps the refresh spinner visible for two seconds before the reload
        // starts.
        reloadList(2000);
    }

    private void reloadList(int duration) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                swipeLayout.setRefreshing(false);

                // The clear is followed by notifyDataSetChanged, so the ListView never reads a
                // list that changed without notice. The list is cleared even when no adapter was
                // built yet, else the topic would be added twice.
                if (postList != null && !postList.isEmpty()) {
                    postList.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
                showDialog = false;
                if (conn) {
                    // doInBackground resets page for a first load as well; the topic goes back to
                    // row 0 before the request.
                    page = 1;
                    postList.add(topic);
                    new GetTopicPosts(topicId, FIRST_LOAD).execute();
                } else {
                    // Without a connection the list stays cleared, topic row included, until a
                    // later reload succeeds.
                    FireDialogFragment.newInstance(activity,
                            getResources().getString(R.string.no_conn1), AppConstants.DIALOG_MSG).show(
                            getFragmentManager(),
                            getResources().getString(R.string.msg_error));
                }
            }
        }, duration);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed when the screen leaves the foreground; a later onPostExecute dismisses it
        // again.
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pd != null) {
            pd.dismiss();
        }
    }

    // onCreateOptionsMenu() inflates the menu and adds items to the action bar
    // if it is present.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu XML resource.
        getMenuInflater().inflate(R.menu.menu_add_post, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.menuNewPost:
                if (topic != null) {
                    // Posting needs saved activation data; without it, the login dialog is shown
                    // instead of the add-post screen.
                    if (!dbh.isActivationDataSaved()) {
                        Log.d("login", "user has to log in");
                        FireDialogFragment.newInstance(activity,
                                getResources().getString(R.string.login_alert),
                                AppConstants.DIALOG_LOGIN)
                                .show(getFragmentManager(),
                                        getResources().getString(
                                                R.string.msg_message_tag));
                    } else {

                        // Set before starting, so the reload happens when this screen restarts.
                        isFromComment = true;
                        Intent i = new Intent(getApplicationContext(),
                                ChatRoomAddPostAct.class);
                        i.putExtra("topic", topic);
                        // NO_HISTORY keeps the add-post screen out of the back stack once the user
                        // leaves it.
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(i);

                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // Only computes and logs the offset to the server clock.
    protected void calculateAndLogDelay(long timestamp) {
        // The timestamp is in seconds, like the device time after dividing by 1000. Example:
        // server 105 and device 100500 ms gives 100 s and a delay of 5, since the integer division
        // drops the 500 ms.
        long newDelay = timestamp - (System.currentTimeMillis() / 1000);
        Log.d("save new delay", "delay: " + newDelay);
    }

    /**
     * Fetches one page of posts for a topic. requestType decides whether the page replaces the
     * posts after the topic or is appended to them. status stays 0 if the request or the parsing
     * fails.
     */
    private class GetTopicPosts extends AsyncTask<Integer, String, String> {

        private int topicId;
        private int status;
        private int requestType;
        // The posts read in the background; they reach postList only in onPostExecute.
        private ArrayList<Message> posts = new ArrayList<Message>();

        public GetTopicPosts(int topicId, int requestType) {
            this.topicId = topicId;
            this.requestType = requestType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tvNoRes.setVisibility(View.GONE);
            if (showDialog) {
                pd = new ProgressDialog(ChatRoomPostsAct.this);
                pd.setMessage(getResources().getString(R.string.loading));
                pd.setIndeterminate(false);
                pd.setCancelable(false);
                pd.show();
            }
        }

        @Override
        protected String doInBackground(Integer... params) {

            // Example: page 2 before a load-more becomes 3, and any first load goes back to 1. The
            // value is changed on the background thread and read by the next task.
            if (requestType == LOAD_MORE) {
                page = page + 1;
            } else {
                page = 1;
            }

            List<NameValuePair> queryParams = new ArrayList<NameValuePair>();

            queryParams.add(new BasicNameValuePair(
                    "theme_id", String.valueOf(topicId)));
            queryParams.add(new BasicNameValuePair(
                    "page", String.valueOf(page)));

            JSONObject json;
            try {
                // Reading needs no sign-in: delay 0 and no email or token are sent.
                json = parser
                        .makeHttpRequest(URL, "GET", queryParams, 0L, null, null);
                try {
                    status = json.getInt("status");
                    // A 200 without res leaves posts empty but keeps status 200.
                    if (status == 200 && json.has("res")) {
                        JSONObject jres = json
                                .getJSONObject("res");
                        JSONArray jalist = jres.getJSONArray("messages");
                        if (jalist.length() != 0) {

                            for (int i = 0; i < jalist.length(); i++) {

                                // A missing key in one message ends the loop there; messages
                                // before it stay in posts and are shown.
                                JSONObject joArticle = jalist.getJSONObject(i);
                                int postId = joArticle.getInt("id");
                                String postDateTime = joArticle.getString(
                                        "created_at");
                                String postContent = joArticle.getString(
                                        "content");
                                JSONObject jobjUser = joArticle
                                        .getJSONObject("user");
                                String userEmail = jobjUser.getString(
                                        "email");
                                String userFullName = jobjUser.getString(
                                        "full_name");

                                Post post = new Post();
                                post.setId(postId);
                                post.setContent(postContent);
                                post.setPublishDateTime(postDateTime);
                                // Every post keeps a reference to the topic shown in row 0.
                                post.setTopic(topic);

                                User user = new User();
                                user.setEmail(userEmail);
                                user.setName(userFullName);

                                post.setUser(user);

                                posts.add(post);
                            }

                        }
                        // This is read after the posts are read. A missing key throws here, but
                        // the posts already read are still shown.
                        long serverTimestamp = jres.getLong("serverTimestamp");
                        calculateAndLogDelay(serverTimestamp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (NetworkConnectionException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd != null) {
                pd.dismiss();
            }
            // The list changes on the UI thread. Posts of a first load replace those after the
            // topic, so overlapping reloads do not show them twice.
            if (requestType != LOAD_MORE && !posts.isEmpty()) {
                // Example: postList [topic, a, b] and posts [a, b, c] end as [topic, a, b, c]. A
                // first load that returns no posts leaves the earlier posts in place.
                postList.subList(1, postList.size()).clear();
            }
            postList.addAll(posts);
            // A first load that returns 200 with no posts still builds an adapter, because the
            // topic row keeps postList non-empty. A load-more result takes the next branch
            // whatever its status, so the list's load-more state is released either way.
            if (status == 200 && postList != null
                    && !postList.isEmpty() && requestType != LOAD_MORE) {
                // A new adapter and new listeners are set on every successful first load,
                // replacing those of earlier loads.
                adapter = new TopicPostListAdapter(activity,
                        0, postList);
                lv.setAdapter(adapter);

                ((LoadMoreListView) lv).setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The load-more task uses the topicId captured by this task.
                        new GetTopicPosts(topicId, LOAD_MORE).execute();
                    }
                });

                lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view,
                                         int firstVisibleItem, int visibleItemCount,
                                         int totalItemCount) {

                        // Pull-to-refresh only when the list is scrolled to the very top
                        boolean enable = false;
                        if (lv != null && lv.getChildCount() > 0) {

                            boolean firstItemVisible = lv
                                    .getFirstVisiblePosition() == 0;

                            // Example: scrolled down by 1 px, the first row's top is -1, so
                            // refresh stays disabled.
                            boolean topOfFirstItemVisible = lv.getChildAt(0)
                                    .getTop() == 0;

                            enable = firstItemVisible && topOfFirstItemVisible;
                        }
                        swipeLayout.setEnabled(enable);

                    }
                });

            } else if (requestType == LOAD_MORE) {

                // Rows were just appended to postList, so the existing adapter only needs
                // notifying. The cast requires lv to be a LoadMoreListView.
                adapter.notifyDataSetChanged();

                ((LoadMoreListView) lv).onLoadMoreComplete();
            } else {
                // Reached only by a first load whose status is not 200, such as status 0 after a
                // network failure. The topic row stays in postList, but no adapter is set here.
                tvNoRes.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled task never reaches onPostExecute, so a cancelled load-more releases the
            // list's load-more state here instead.
            if (requestType == LOAD_MORE) {
                ((LoadMoreListView) lv).onLoadMoreComplete();
            }
        }
    }

}
