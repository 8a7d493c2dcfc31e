/*
 * Tests the chat room screens: a category's topic list with paging, refresh and menus, a topic's
 * posts screen, and sending a new post, against the BackendServer. Helpers reach each screen as a
 * user would, from the main grid tile to topics to posts to the add-post screen, and return once
 * the list has loaded. Posts by a second user go straight through JSONParserCreitive with a token
 * from the tokens endpoint. Double refreshes, lifecycle restarts, a stale token, a shifted clock
 * offset and stopped or rejecting servers check that lists show each item once and that sends
 * succeed or report an error.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ActivationData;
import com.zalmevex.mhealth.lib.JSONParserCreitive;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

/** J20 chat room topics, J21 topic posts, J22 new post. */
public class ChatRoomTest extends AppTestBase {

    /**
     * Base URL for postThroughApi; its requests reach the test server through the proxy properties
     * set in AppTestBase.
     */
    private static final String API = "http://api.staging.example/api/v1/";

    /**
     * A list with no adapter yet counts as 0, so waitFor can poll before the first load finishes.
     */
    private static int count(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    /**
     * Builds a fresh row view (null convertView) at that position and reads one TextView from it.
     */
    private static String row(ListView lv, int position, int textId) {
        View v = lv.getAdapter().getView(position, null, lv);
        return ((TextView) v.findViewById(textId)).getText().toString();
    }

    /** Taps the MOTHERS CONNECT tile and opens the topics screen it starts. */
    private ChatRoomTopicsAct openMothersConnect() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_viewm);
        // Grid position 6 is the tile that must open the topics screen with catId 1.
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent intent = awaitStarted(ChatRoomTopicsAct.class);
        assertEquals(1, intent.getIntExtra("catId", 0));
        ChatRoomTopicsAct topics = launch(intent);
        ListView lv = (ListView) topics.findViewById(R.id.moreList);
        // Returns only after at least the first page of 10 topics is shown.
        waitFor(() -> count(lv) >= 10);
        return topics;
    }

    /** Taps the first topic and returns the posts screen's controller. */
    private ActivityController<ChatRoomPostsAct> openFirstTopic() {
        ListView lv = (ListView) openMothersConnect().findViewById(R.id.moreList);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // Kept as a controller rather than a bare activity, so tests can drive pause, stop and
        // restart later.
        ActivityController<ChatRoomPostsAct> posts =
                Robolectric.buildActivity(ChatRoomPostsAct.class, awaitStarted(ChatRoomPostsAct.class)).setup();
        ListView list = (ListView) posts.get().findViewById(R.id.postList);
        // Row 0 is the topic's intro, so at least one row appears even when the topic has no
        // posts.
        waitFor(() -> count(list) >= 1);
        return posts;
    }

    /** Posts to topic 1 as another user, straight through the JSON API client. */
    private void postThroughApi(String text) throws Exception {
        server.addUser("Kemi", "Lawal", "08037770000", "pw");
        JSONParserCreitive api = new JSONParserCreitive();
        String login = new JSONObject().put("email", "08037770000").put("password", "pw").toString();
        // Logs in with JSON sent as the form field data and reads the token from res.token in the
        // answer.
        String token = api.makeHttpRequest(API + "tokens", "POST",
                List.of(new BasicNameValuePair("data", login)), 0, null, null).getJSONObject("res").getString("token");
        String data = new JSONObject().put("theme_id", "1").put("content", text).toString();
        // Posting needs the poster's phone and token; the server must answer with status 201.
        assertEquals(201, api.makeHttpRequest(API + "messages", "POST",
                List.of(new BasicNameValuePair("data", data)), 0, "08037770000", token).getInt("status"));
    }

    /** Opens the add-post screen from the posts menu, sends text, returns the dialog message. */
    private ChatRoomAddPostAct sendPost(ChatRoomPostsAct posts, String text) {
        // Opens the add-post screen from the posts menu and sends text without waiting for the
        // outcome. Dialogs are reset first, so awaitDialogMessage returns the reply to this send.
        posts.onOptionsItemSelected(new RoboMenuItem(R.id.menuNewPost));
        ChatRoomAddPostAct add = launch(awaitStarted(ChatRoomAddPostAct.class));
        ShadowAlertDialog.reset();
        type(add, R.id.etTopicPost, text);
        add.findViewById(R.id.btnSendNewPost).performClick();
        return add;
    }

    /** Pulls to refresh twice before the first reload ends, then waits for both reloads. */
    private static void refreshTwice(SwipeRefreshLayout.OnRefreshListener screen) throws InterruptedException {
        // The second refresh is called before the first can finish, so the two reloads overlap.
        screen.onRefresh();
        screen.onRefresh();
        // Advances the paused looper's clock by 2 seconds, so delayed work posted by the refreshes
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        CountDownLatch done = new CountDownLatch(1);
        // A task on SERIAL_EXECUTOR runs only after every task queued there before it. The latch
        // opening means those earlier tasks are done, and the final idle then delivers their
        // results.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- J20 ----

    @Test
    public void topicsLoadMoreOnScrollRefreshOnceAndMenus() {
        ChatRoomTopicsAct topics = openMothersConnect();
        ListView lv = (ListView) topics.findViewById(R.id.moreList);
        // The first page holds 10 topics.
        assertEquals(10, count(lv));
        assertEquals("Antenatal visits", row(lv, 0, R.id.txtTopicTitle));

        // Selecting the last row makes the screen load the next page; 12 rows in total means that
        // page added 2.
        lv.setSelection(count(lv) - 1);
        waitFor(() -> count(lv) == 12);
        assertEquals("Family planning after birth", row(lv, 11, R.id.txtTopicTitle));

        // A refresh installs a new adapter, so identity against the old one shows the reload has
        // landed.
        Object before = lv.getAdapter();
        topics.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> lv.getAdapter() != before && count(lv) >= 10);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < count(lv); i++) {
            // Every title must appear once after the refresh, so reloaded topics must not be added
            // on top of the old rows.
            assertTrue("shown twice", titles.add(row(lv, i, R.id.txtTopicTitle)));
        }

        topics.onOptionsItemSelected(new RoboMenuItem(R.id.menuAboutCategory));
        android.support.v7.app.AlertDialog about = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(((TextView) about.findViewById(android.R.id.message)).getText().toString().contains("forum"));

        topics.onOptionsItemSelected(new RoboMenuItem(R.id.menuFAQ));
        // The FAQ menu opens FaqActivity with type 1 for this screen.
        assertEquals(1, awaitStarted(FaqActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void overlappingRefreshesShowEachTopicAndPostOnce() throws Exception {
        ChatRoomTopicsAct topics = openMothersConnect();
        refreshTwice(topics);
        // Two overlapping refreshes must still leave exactly the first page of 10.
        assertEquals(10, count((ListView) topics.findViewById(R.id.moreList)));

        postThroughApi("Only post");
        ChatRoomPostsAct posts = openFirstTopic().get();
        ListView lv = (ListView) posts.findViewById(R.id.postList);
        // Two rows: the topic intro plus the one post made above.
        waitFor(() -> count(lv) == 2);
        refreshTwice(posts);
        // The overlapping refreshes must not duplicate the intro or the post.
        assertEquals(2, count(lv));
    }

    @Test
    public void categoryWithoutTopicsShowsNoResults() {
        // catId 99 is a category for which the server returns no topics.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomTopicsAct.class).putExtra("catId", 99);
        ChatRoomTopicsAct topics = launch(intent);
        TextView noRes = (TextView) topics.findViewById(R.id.tvNoRes);
        waitFor(() -> noRes.getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.no_res), noRes.getText().toString());
    }

    // ---- J21 ----

    @Test
    public void topicRowOpensPostsWithTopicFirstThenItsPosts() throws Exception {
        postThroughApi("First post");
        postThroughApi("Second post");

        ListView lv = (ListView) openFirstTopic().get().findViewById(R.id.postList);
        waitFor(() -> count(lv) == 3);
        // Row 0 is the topic intro; posts follow in the order they were sent, with author shown as
        // first name then family name.
        assertEquals("Antenatal visits", row(lv, 0, R.id.txtPostIntroTitle));
        assertEquals("First post", row(lv, 1, R.id.txtPostContent));
        assertEquals("Kemi Lawal", row(lv, 1, R.id.txtPostAuthorName));
        assertEquals("Second post", row(lv, 2, R.id.txtPostContent));
    }

    @Test
    public void refreshAfterAFailedFirstLoadShowsTheTopicOnce() {
        ListView topics = (ListView) openMothersConnect().findViewById(R.id.moreList);
        // Stopping the server after the topics load makes the posts screen's first load fail and
        // show its no-results view.
        server.stop();
        topics.performItemClick(topics.getAdapter().getView(0, null, topics), 0, 0);
        ChatRoomPostsAct posts = launch(awaitStarted(ChatRoomPostsAct.class));
        waitFor(() -> posts.findViewById(R.id.tvNoRes).getVisibility() == View.VISIBLE);

        // A new server on a new port takes the field, so stopServer stops this one; the proxy port
        // has to follow it.
        server = BackendServer.start(0);
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        posts.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ListView lv = (ListView) posts.findViewById(R.id.postList);
        waitFor(() -> count(lv) > 0);
        // Exactly one row: the topic intro, shown once even though the failed load came first.
        assertEquals(1, count(lv));
    }

    // ---- J22 ----

    @Test
    public void newPostLoggedOutShowsLoginAlertThatOpensLogin() {
        ChatRoomPostsAct posts = openFirstTopic().get();
        posts.onOptionsItemSelected(new RoboMenuItem(R.id.menuNewPost));
        // With no one signed in, the new-post menu shows the login alert instead of opening the
        // add-post screen.
        assertEquals(string(R.string.login_alert), awaitDialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(LoginAct.class);
    }

    @Test
    public void newPostLoggedInIsSentAndShownInTheReloadedList() {
        logIn();
        ActivityController<ChatRoomPostsAct> posts = openFirstTopic();

        // Whitespace-only text counts as a missing message.
        ChatRoomAddPostAct add = sendPost(posts.get(), "   ");
        assertEquals(string(R.string.msg_missingMessage), awaitDialogMessage());

        ShadowAlertDialog.reset();
        type(add, R.id.etTopicPost, "Hello mothers");
        add.findViewById(R.id.btnSendNewPost).performClick();
        assertEquals(string(R.string.msg_sent), awaitDialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The OK button on the sent dialog finishes the add-post screen.
        assertTrue(add.isFinishing());

        ListView lv = (ListView) posts.get().findViewById(R.id.postList);
        // The posts list is not reloaded while the screen stays resumed; only the restart below
        // brings in the new post.
        assertEquals(1, count(lv));
        posts.pause().stop().restart().start().resume();
        waitFor(() -> count(lv) == 2);
        assertEquals("Hello mothers", row(lv, 1, R.id.txtPostContent));
        // The author shown is the signed-in user's full name.
        assertEquals("Ada Obi", row(lv, 1, R.id.txtPostAuthorName));
    }

    @Test
    public void newPostRenewsAStaleTokenAndRefreshesADriftedClock() {
        logIn();
        DatabaseHelper dbh = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        ChatRoomPostsAct posts = openFirstTopic().get();

        ActivationData stale = dbh.fetchActivationData();
        stale.setToken("stale");
        // Overwriting the stored token means the send must obtain a new one to succeed.
        dbh.updateActivationData(stale);
        sendPost(posts, "After renewal");
        assertEquals(string(R.string.msg_sent), awaitDialogMessage());
        assertNotEquals("stale", dbh.fetchActivationData().getToken());

        dbh.deleteTimestamp();
        // Replaces the stored time offset with a large one; after the send, the offset must be
        // back within 60.
        dbh.insertTimestamp(-3600);
        sendPost(posts, "After clock fix");
        assertEquals(string(R.string.msg_sent), awaitDialogMessage());
        assertTrue(Math.abs(dbh.fetchTimestampDelay()) < 60);
    }

    @Test
    public void postTheServerKeepsRejectingEndsInAMessageShownAfterLeaving() throws Exception {
        logIn();
        openFirstTopic().get().onOptionsItemSelected(new RoboMenuItem(R.id.menuNewPost));
        ActivityController<ChatRoomAddPostAct> add =
                Robolectric.buildActivity(ChatRoomAddPostAct.class, awaitStarted(ChatRoomAddPostAct.class)).setup();
        ShadowAlertDialog.reset();
        // The rejecting server is switched in only after the add-post screen is open, so only the
        // send gets status 400.
        rejectAll(400);
        type(add.get(), R.id.etTopicPost, "Hello mothers");
        add.get().findViewById(R.id.btnSendNewPost).performClick();
        // The screen is paused, its state saved and stopped before the answer arrives.
        add.pause().saveInstanceState(new Bundle()).stop();
        // Even while stopped, the error dialog fragment is added under the msg_error tag.
        waitFor(() -> add.get().getFragmentManager().findFragmentByTag(string(R.string.msg_error)) != null);
        add.restart().start().resume();
        // After resuming, the dialog shows the system-error message.
        assertEquals(string(R.string.system_error), awaitDialogMessage());
    }
}
