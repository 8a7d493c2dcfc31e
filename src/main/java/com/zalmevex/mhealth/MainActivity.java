/*
 * Shows the home screen: a three-column grid of thirteen service labels rendered by GridAdapter,
 * plus an options menu that opens the other screens. A flag in the default preferences makes the
 * tutorial overlay appear only on first launch. onStart and onStop report the activity's
 * visibility to Google Analytics. Logout deletes the stored activation data through DatabaseHelper
 * and restarts this activity in a fresh task.
 */
package com.zalmevex.mhealth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalmevex.mhealth.adapter.GridAdapter;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    DatabaseHelper dbh;
    private String message;
    private ImageView mOverLayImage;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        getSupportActionBar().setLogo(R.drawable.action_bar_icon);
        getSupportActionBar().setTitle("acme Mobile Health");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // The flag defaults to false, so a missing key means first launch. It is set true right
        // after the overlay is shown, and commit writes it synchronously so later launches skip
        // the overlay.
        if (!prefs.getBoolean("mhealthAppfirstTime", false)) {
            // show the overlay only on the first launch
            showOverlay();

            // mark first time has runned.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("mhealthAppfirstTime", true);
            editor.commit();
        }

        context = getApplicationContext();

        dbh = new DatabaseHelper(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_viewm); // Assigning the RecyclerView Object to the xml View

        // The size can be fixed because the item list is built once here and never changed.
        mRecyclerView.setHasFixedSize(true);


        // With 3 columns, the 13 labels fill four full rows plus one label on a fifth row.
        mLayoutManager = new GridLayoutManager(MainActivity.this, 3);

        mRecyclerView.setLayoutManager(mLayoutManager);

        // List order sets grid order, left to right and then down.
        List<String> mItems = new ArrayList<>();
        mItems.add("DIAL A DOCTOR");
        mItems.add("HEALTH TIPS");
        mItems.add("MOBILE MIDWIFE");
        mItems.add("EMERGENCY SERVICE");
        mItems.add("MNUTRITION");
        mItems.add("IMMUNIZATION REMINDER");
        mItems.add("MOTHERS CONNECT");
        mItems.add("PHARM ASSIST");
        mItems.add("MEDICAL PROS");
        mItems.add("LOVE DOCTOR");
        mItems.add("SEX & FERTILITY");
        mItems.add("ACME INSURANCE");
        mItems.add("SMART TRYBE");

        // Default Adapter Class

        mAdapter = new GridAdapter(MainActivity.this, mItems);
        mRecyclerView.setAdapter(mAdapter);

    }


    /**
     * Shows overlay_view in a title-less dialog with a transparent background and no dimming, so
     * the screen behind stays visible. Tapping over_lay_image cancels the dialog. Called only from
     * onCreate on first launch.
     */
    public void showOverlay() {

        final Dialog overlayInfo = new Dialog(MainActivity.this);
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        overlayInfo.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        overlayInfo.setContentView(R.layout.overlay_view);
        overlayInfo.show();

        mOverLayImage = (ImageView) overlayInfo.findViewById(R.id.over_lay_image);

        mOverLayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayInfo.cancel();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so analytics sees when the screen is visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case starts its screen and breaks. The superclass result is returned for every
        // item, whether or not a case handled it.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menuVisitAirtel:
                String url = "http://www.acme.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

                break;
            case R.id.menuManageSubscription:

                // Launch Activity

                Intent c2i2 = new Intent(MainActivity.this,
                        ManageSubActivity.class);
                startActivity(c2i2);
                overridePendingTransition(R.anim.left_to_right,
                        R.anim.right_to_left);
                break;

            case R.id.menuGiftedSubscription:

                // Launch Activity

                Intent gi = new Intent(MainActivity.this,
                        GiftedSubscriptionListActivity.class);
                startActivity(gi);
                overridePendingTransition(R.anim.left_to_right,
                        R.anim.right_to_left);

                break;

            case R.id.menuTermsAndConditions:

                // Launch Activity

                Intent c2i4 = new Intent(MainActivity.this,
                        TermsAndConditionsAct.class);
                startActivity(c2i4);
                overridePendingTransition(R.anim.left_to_right,
                        R.anim.right_to_left);

                break;

            case R.id.menuHelpChat:

                // CLEAR_TOP means that if HelpChatAct is already in the back stack, the activities
                // above it are closed and it is brought forward.
                Intent i2 = new Intent(getApplicationContext(), HelpChatAct.class);
                // to close all the activities
                i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Starting Help Chat Activity
                startActivity(i2);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;

            case R.id.menuAbout:

                Intent c = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(c);
                overridePendingTransition(R.anim.left_to_right,
                        R.anim.right_to_left);

                break;


            case R.id.menuLogout:

                // Removes activation data before restarting, so the new instance starts without
                // it.
                dbh.deleteActiovationData();
                Intent intent = new Intent(MainActivity.this,
                        MainActivity.class);
                // CLEAR_TASK exists from API 11 and works together with NEW_TASK, so older
                // versions only get CLEAR_TOP.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                else
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Closes this instance so only the relaunched one remains.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
