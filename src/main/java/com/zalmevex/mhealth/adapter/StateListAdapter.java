/*
 * Fills a list with one row per HospitalItem, showing only the item's state name in a single text
 * view. Rows are read straight from the list given to the constructor, so both the count and the
 * contents follow that list as it is now.
 */
package com.zalmevex.mhealth.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.mhealth.R;
import com.zalmevex.mhealth.domain.HospitalItem;

import java.util.ArrayList;

public class StateListAdapter extends ArrayAdapter<HospitalItem> {

	private ArrayList<HospitalItem> hospitalItems;
	private Activity act;
	
	public StateListAdapter(Activity context,
			int textViewResourceId, ArrayList<HospitalItem> objects) {
		
		super(context, textViewResourceId, objects);
		act = context;
		hospitalItems = objects;
	}
	
	@Override
	public int getCount() {
		
		// Live size of the shared list, not a cached count.
		return hospitalItems.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// Only a new row is inflated; a recycled one keeps its layout.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.litm_hostpital_state, parent, false);
		}

		// Reads by index from its own list; a null entry leaves the recycled row's previous text
		// in place.
		HospitalItem hi = hospitalItems.get(position);
		if (hi != null) {
			TextView tvStateTitle = (TextView) v.findViewById(R.id.txtHospitalState);			
			tvStateTitle.setText(hi.getStateName());
			
		}
		return v;
	}
}
