/*
 * Shows RSS items as rows with a title, an HTML description stripped of images, and a publication
 * date rewritten into a short day/month/year and time form.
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
import com.zalmevex.mhealth.rssparser.RSSItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MidwifeNewsListAdapter extends ArrayAdapter<RSSItem> {

	private ArrayList<RSSItem> list;
	private Activity act;

	public MidwifeNewsListAdapter(Activity a, int textViewResourceId, ArrayList<RSSItem> objects) {

		super(a, textViewResourceId, objects);

		act = a;
		list = objects;
	}


	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){

		View v = convertView;

		if(v == null){

			LayoutInflater vi = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			v = vi.inflate(R.layout.litm_rss, null);
		}

		RSSItem item = list.get(position);

		if(item != null){

			TextView tvTitle = (TextView) v.findViewById(R.id.txtRssTitleLink);
			TextView tvDate = (TextView) v.findViewById(R.id.txtRssDate);
			TextView tvDesc = (TextView) v.findViewById(R.id.txtRssDescription);

			tvTitle.setText(item.getTitle());

			// The non-greedy match removes each <img ...> tag up to its first closing bracket, so
			// images do not appear when Html.fromHtml renders the text.
			String desc = item.getDescription().replaceAll("<img.+?>", "");
			tvDesc.setText(Html.fromHtml(desc));

			// Expects the day-name, day, month-name, year, time and zone form that RSS pubDate
			// values use. Locale.ENGLISH lets the day and month names parse whatever the device
			// language.
			SimpleDateFormat sdIpf = new SimpleDateFormat(
					"EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);

			// No time zone is set on the output formatter, so the time is shown in the device's
			// default zone.
			SimpleDateFormat sdOpf = new SimpleDateFormat(
					"dd/MM/yy - HH:mm", Locale.ENGLISH);

			// If pubdate does not match the input pattern, the date view is emptied.
			try{

				Date d = sdIpf.parse(item.getPubdate());

				String dateStr = sdOpf.format(d);
				tvDate.setText(dateStr);

			}catch(Exception ex){

				ex.printStackTrace();
				tvDate.setText("");
			}
		}

		return v;
	}
}
