/*
 * Supplies a view pager with exactly two RSSFragment pages, for positions 0 and 1.
 * FragmentStatePagerAdapter saves and destroys pages that leave the screen.
 */
package com.zalmevex.mhealth.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalmevex.mhealth.RSSFragment;

public class MidwifeNewsPagerAdapter extends FragmentStatePagerAdapter {
	public MidwifeNewsPagerAdapter(FragmentManager fm){

		super(fm);
	}

	@Override
	public Fragment getItem(int pos){

		return RSSFragment.newInstance(pos);
	}

	@Override
	public int getCount(){

		return 2;
	}
}
