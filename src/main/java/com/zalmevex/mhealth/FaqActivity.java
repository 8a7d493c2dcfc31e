/*
 * Shows one FAQ page from bundled HTML assets in a WebView, chosen by the integer "type" extra,
 * together with the app's shared options menu. Types 1 to 6 each map to one page. A missing extra
 * reads as 0, which, like any other unlisted value, loads nothing and leaves the view blank.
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
import android.webkit.WebView;

import com.zalmevex.mhealth.db.DatabaseHelper;

public class FaqActivity extends AppCompatActivity {
    
    /**
     * WebView from the activity_faq layout that displays the chosen FAQ page.
     */
    private WebView wvTerms;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        wvTerms = (WebView)findViewById(R.id.wvTermsAndConditions);
        // UTF-8 is used as the default for pages that do not declare their own encoding.
        wvTerms.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript is enabled, so any script in the loaded asset page runs.
        wvTerms.getSettings().setJavaScriptEnabled(true);

        // For example, 3 loads the love doctor page; the value is 0 when the caller passes no
        // type.
        int type = getIntent().getIntExtra("type", 0);
        Log.d("type faq", String.valueOf(type));

        switch (type) {
            case 1:
                wvTerms.loadUrl("file:///android_asset/faq/faq_dial_a_doctor.html");
                break;
            case 2:
                wvTerms.loadUrl("file:///android_asset/faq/faq_imunization.html");
                break;
            case 3:
                wvTerms.loadUrl("file:///android_asset/faq/faq_love_doctor.html");
                break;
            case 4:
                wvTerms.loadUrl("file:///android_asset/faq/faq_mobile_midwife.html");
                break;
            case 5:
                wvTerms.loadUrl("file:///android_asset/faq/faq_pharm_assist.html");
                break;
            case 6:
                wvTerms.loadUrl("file:///android_asset/faq/faq_mnutrition.html");
                break;
        }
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
                onBackPressed();
                // The transition is applied after onBackPressed, so the closing screen animates
                // with the same pair used when opening gifted subscriptions.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
            case R.id.menuVisitAirtel:
                // Opens the carrier's site in whatever app handles ACTION_VIEW for this URL.
                String url = "http://www.carrier.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case R.id.menuManageSubscription:
                Intent manageSubIntent = new Intent(this, ManageSubActivity.class);
                startActivity(manageSubIntent);
                break;
            case R.id.menuGiftedSubscription:
                Intent giftedIntent = new Intent(this, GiftedSubscriptionListActivity.class);
                startActivity(giftedIntent);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
            case R.id.menuTermsAndConditions:
                Intent termsIntent = new Intent(this, TermsAndConditionsAct.class);
                startActivity(termsIntent);
                break;
            case R.id.menuHelpChat:
                Intent helpChatIntent = new Intent(getApplicationContext(), HelpChatAct.class);
                // CLEAR_TOP reuses an existing help chat screen in the task instead of stacking a
                // second one.
                helpChatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(helpChatIntent);
                break;
            case R.id.menuLogout:
                // On logout, activation data is removed from the local database before the app
                // returns to MainActivity.
                DatabaseHelper.getInstance(this).deleteActiovationData();
                Intent intent = new Intent(this, MainActivity.class);
                // On API 11 and above, NEW_TASK with CLEAR_TASK empties the back stack, so back
                // cannot return to screens from the logged-out session; older versions only get
                // CLEAR_TOP.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
                finish();
                break;
        }

        // Every item, handled here or not, still passes through the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
    
}
