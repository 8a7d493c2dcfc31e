/*
 * Shows the news screen as a ViewPager whose pages come from MidwifeNewsPagerAdapter, using the
 * support fragment manager. An action-bar up button closes the screen.
 */
package com.zalmevex.mhealth;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zalmevex.mhealth.adapter.MidwifeNewsPagerAdapter;

/**
 * The mobile midwife news: one RSS feed per page.
 */
public class MobileMidwifeNewsAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_midwife_news);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.cat_news));

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new MidwifeNewsPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the activity with custom slide animations; the call still falls
        // through to the superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called right after finish so that this closing uses the given animations in place of
            // the default transition.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
        return super.onOptionsItemSelected(item);
    }
}
