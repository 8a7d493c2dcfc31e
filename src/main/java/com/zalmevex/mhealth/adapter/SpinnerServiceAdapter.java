/*
 * Adapts a list of ServiceItem to a spinner by writing each item's service title into the row the
 * ArrayAdapter inflates, for the closed spinner and for its drop-down list alike.
 */
package com.zalmevex.mhealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.mhealth.domain.ServiceItem;

import java.util.ArrayList;

/**
 * Shows each service's title, in the spinner and in its drop-down.
 */
public class SpinnerServiceAdapter extends ArrayAdapter<ServiceItem> {

	public SpinnerServiceAdapter(Context context, int resource, ArrayList<ServiceItem> items) {
		super(context, resource, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return showTitle(super.getView(position, convertView, parent), position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return showTitle(super.getDropDownView(position, convertView, parent), position);
	}

	/**
	 * The cast needs the constructor's resource to be a layout whose root is a TextView; both
	 * getView and getDropDownView pass through here, so the two show the same text.
	 */
	private View showTitle(View v, int position) {
		((TextView) v).setText(getItem(position).getServiceTitle());
		return v;
	}
}
