/*
 * Shows a static screen from the activity_importance layout under the importance category title,
 * with an up arrow and the shared options menu. The menu handler opens the external site or the
 * subscription, terms or help screens. It can also log the user out by deleting the saved
 * activation data and restarting MainActivity in a cleared task.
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

import com.zalmevex.mhealth.db.DatabaseHelper;

public class ImportanceAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_importance);

        // Set the up arrow in the actionbar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The title is set from resources after the layout is in place, so the action bar shows
        // the category name.
        setTitle(getResources().getString(R.string.cat_importance));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intentData = null;

        switch(item.getItemId()){

            case R.id.menuVisitAirtel:
                // visit airtel clicked

                String url = "http://www.telecom.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

            case R.id.menuManageSubscription:
                // mange subscription clicked

                intentData = new Intent(ImportanceAct.this, ManageSubActivity.class);

                startActivity(intentData);
                break;

            case R.id.menuGiftedSubscription:
                // gifted subscription clicked

                intentData = new Intent(ImportanceAct.this, GiftedSubscriptionListActivity.class);

                startActivity(intentData);
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;

            case R.id.menuTermsAndConditions:
                // termr and conditions clicked

                intentData = new Intent(ImportanceAct.this,TermsAndConditionsAct.class);

                startActivity(intentData);
                break;

            case R.id.menuHelpChat:
                // help and chat clicked

                intentData = new Intent(getApplicationContext(),HelpChatAct.class);
                // CLEAR_TOP brings back an existing HelpChatAct from the back stack and finishes
                // whatever sits above it.
                intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intentData);
                break;

            // Logout gets the database helper here because this screen keeps no helper field.
            case R.id.menuLogout:
                // logout clicked
                DatabaseHelper.getInstance(this).deleteActiovationData();

                intentData = new Intent(ImportanceAct.this, MainActivity.class);

                // set the proper flags foe right sdk's
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // From Honeycomb on, CLEAR_TASK with NEW_TASK wipes the task so Back cannot
                    // reach this screen after logout. Older versions get CLEAR_TOP alone.
                    intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                startActivity(intentData);
                // finish closes this screen as well, which also covers the older path where the
                // task is not cleared.
                finish();
                break;

            // Up behaves like Back here, returning to the previous screen with the slide animation
            // rather than to a fixed parent.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;



        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }
}
