/*
 * Lists topics with one row each, showing the title, the lead rendered from HTML and a reformatted
 * publish date. A ViewHolder stored as the row's tag lets recycled rows skip the view lookups. The
 * count is cached and refreshed only in this class's notifyDataSetChanged, so changes to the list
 * appear only after that call.
 */
package com.zalmevex.mhealth.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.mhealth.R;
import com.zalmevex.mhealth.domain.Topic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TopicsListAdapter extends ArrayAdapter<Topic> {

	private ArrayList<Topic> list;
	/**
	 * Count shown to the ListView, kept in step with list only by notifyDataSetChanged.
	 */
	private int size;
	private Activity activity;
	
	static class ViewHolder {
		TextView tvTitle;
		TextView tvLead;
		TextView tvDate;
	}
	
	public TopicsListAdapter(Activity activity, int textViewResourceId, ArrayList<Topic> list) {
		
		super(activity, textViewResourceId, list);
		
		this.activity = activity;
		this.list = list;
		size = list.size();
	}
	
	public void notifyDataSetChanged() {
		// Updates the count before the superclass triggers the redraw, so the view sees the new
		// size.
		size = list.size();
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return size;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		// A new row gets its holder attached here; a recycled row already carries one, so the
		// lookups are not repeated.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.litm_topic, parent, false);
			
			ViewHolder holder = new ViewHolder();
			holder.tvTitle = (TextView) v.findViewById(R.id.txtTopicTitle);
			holder.tvDate = (TextView) v.findViewById(R.id.txtTopicDate);
			holder.tvLead = (TextView) v.findViewById(R.id.txtTopicLead);
			
			v.setTag(holder);
		}
		
		final ViewHolder holder = (ViewHolder) v.getTag();
		
		final Topic topic = getItem(position);
		if (topic != null) {
			holder.tvTitle.setText(topic.getTitle());
			// The lead is parsed as HTML, so its markup shows as styled text rather than as raw
			// tags.
			holder.tvLead.setText(Html.fromHtml(topic.getLead()));
			
			SimpleDateFormat timeFormat, format;
			// Converts yyyy-MM-dd HH:mm:ss to dd.MM.yyyy. - HH:mm. On a parse failure the date
			// text is emptied, so a recycled row does not keep another topic's date.
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			timeFormat = new SimpleDateFormat("dd.MM.yyyy. - HH:mm", Locale.ENGLISH);

			try {
				Date date = format.parse(topic.getPublishDate());
				holder.tvDate.setText(timeFormat.format(date));
			} catch (Exception e) {
				e.printStackTrace();
				holder.tvDate.setText("");
			}
		}
		
		return v;
	}
}
