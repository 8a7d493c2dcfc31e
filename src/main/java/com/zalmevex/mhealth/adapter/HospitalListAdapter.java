/*
 * Lists hospitals as one flat sequence of three kinds of row: state headers, city headers and
 * hospital entries, each with its own layout. getItemViewType maps an item's type to 0, 1 or 2,
 * and getView uses that number to choose which layout to inflate and which fields to fill.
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
import com.zalmevex.mhealth.util.AppConstants;

import java.util.ArrayList;

public class HospitalListAdapter extends ArrayAdapter<HospitalItem> {

	private ArrayList<HospitalItem> hospitalItems;
	private Activity act;
	/**
	 * Cached row count returned by getCount. It is refreshed only in notifyDataSetChanged, so
	 * after hospitalItems changes that method must be called before the list shows the new size.
	 */
	private int size;

	public HospitalListAdapter(Activity a, int textViewResourceId, ArrayList<HospitalItem> objects) {
		super(a, textViewResourceId, objects);

		act = a;
		hospitalItems = objects;
		size = objects.size();
	}

	@Override
	public void notifyDataSetChanged() {
		size = hospitalItems.size();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return size;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, here 0, 1 and 2,
		// because ListView keeps a separate recycle pool for each type.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 0;

		HospitalItem item = hospitalItems.get(position);
		switch (item.getItemType()) {
		case AppConstants.HOSPITAL_CITY:
			type = 1;
			break;
		case AppConstants.HOSPITAL_LOCATION:
			type = 2;
			break;
		// Any type other than city or location falls back to 0, which is rendered as a state row.
		default:
			type = 0;
		}

		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){

		View v = convertView;
		int rowType = getItemViewType(position);

		if(rowType == 0){
			// ListView hands back a convertView only from this type's pool, so a non-null view
			// already has this layout.
			if(v == null){
				LayoutInflater vi = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.litm_hostpital_state2, parent, false);
			}

			HospitalItem item = hospitalItems.get(position);

			if(item != null){

				TextView txtState = (TextView) v.findViewById(R.id.txtHospitalState);

				txtState.setText(item.getStateName());

			}
		}else if(rowType == 1){
			if(v == null){
				LayoutInflater vi = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.litm_hospital_city, parent, false);
			}

			HospitalItem item = hospitalItems.get(position);

			if(item != null){

				TextView txtCity = (TextView) v.findViewById(R.id.txtHospitalCity);

				txtCity.setText(item.getCityName());

			}
		}else{
			if(v == null){
				LayoutInflater vi = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.litm_hospital_location, parent, false);
			}

			HospitalItem item = hospitalItems.get(position);

			if(item != null){

				TextView txtHospitalName = (TextView) v.findViewById(R.id.txtHospitalName);
				TextView txtHospitalAddress = (TextView) v.findViewById(R.id.txtHospitalAddress);
				TextView txtHospitalPhone = (TextView) v.findViewById(R.id.txtHospitalPhone);

				txtHospitalName.setText(item.getName());
				txtHospitalAddress.setText(item.getAddress());

				// Visibility is set in both branches because a recycled row may still show or hide
				// the phone from an earlier hospital.
				if(item.getPhone().length() != 0){

					txtHospitalPhone.setVisibility(View.VISIBLE);
					txtHospitalPhone.setText(item.getPhone());

				}else{

					txtHospitalPhone.setVisibility(View.GONE);
				}
			}
		}

		return v;
	}
}
