/*
 * Fills each list row with a doctor's name and photo, reading from the same Doctor list handed to
 * the ArrayAdapter base. getView reuses recycled rows through a ViewHolder kept in the view's tag,
 * so the view lookups run only when a row is first inflated.
 */
package com.zalmevex.mhealth.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.mhealth.R;
import com.zalmevex.mhealth.domain.Doctor;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DoctorListAdapter extends ArrayAdapter<Doctor> {

	private ArrayList<Doctor> doctorList;
	private Activity act;

	public DoctorListAdapter(Activity a, int textViewResourceId,
			ArrayList<Doctor> objects) {
		super(a, textViewResourceId, objects);

		act = a;
		doctorList = objects;
	}

	@Override
	public int getCount() {
		return doctorList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		ViewHolder vh;

		if (v == null) {

			LayoutInflater vi = (LayoutInflater) act
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			v = vi.inflate(R.layout.litm_doctor, parent, false);

			vh = new ViewHolder();

			vh.ivImage = (ImageView) v.findViewById(R.id.imgDoctor);
			vh.txtName = (TextView) v.findViewById(R.id.txtDoctorName);

			v.setTag(vh);

		} else {

			vh = (ViewHolder) v.getTag();
		}

		Doctor d = doctorList.get(position);

		if (d != null) {

			vh.txtName.setText(d.getName());

			// The asset path comes from the image id, so id 7 gives doctor_images/7.png. Picasso
			// loads it off the main thread, scales it to 300x300 and center-crops it into the
			// recycled ImageView.
			Picasso.with(act.getApplicationContext()).load("file:///android_asset/doctor_images/"+d.getImageId() + ".png").resize(300, 300).centerCrop().into(vh.ivImage);
		}

		return v;
	}

	static class ViewHolder {

		TextView txtName;
		ImageView ivImage;
	}

}
