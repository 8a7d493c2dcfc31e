/*
 * Shows a thread as one list with two kinds of row: featured messages are drawn as a topic header
 * with title, HTML content and date, and all others as posts with author, content and date.
 * getItemViewType picks the kind for each position, and getView inflates and fills the matching
 * layout, keeping a ViewHolder only for post rows. The row count is cached and refreshed only by
 * this class's notifyDataSetChanged, so callers must call it after changing the list. All rows are
 * disabled, which makes the list display-only.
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
import com.zalmevex.mhealth.domain.Message;
import com.zalmevex.mhealth.domain.Post;
import com.zalmevex.mhealth.domain.Topic;
import com.zalmevex.mhealth.domain.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TopicPostListAdapter extends ArrayAdapter<Message> {

	private static final int TYPE_TOPIC = 0;
	private static final int TYPE_POST = 1;
	
	private ArrayList<Message> list;
	/**
	 * The count the ListView sees; it is set only in the constructor and in notifyDataSetChanged,
	 * so items added to list without notifying stay hidden.
	 */
	private int size;
	private Activity activity;
	
	static class ViewHolder {
		TextView tvAuthorName;
		TextView tvPostDate;
		TextView tvPostContent;
	}
	
	public TopicPostListAdapter(Activity activity, int textViewResourceId,
			ArrayList<Message> list) {
		
		super(activity, textViewResourceId, list);
		
		this.activity = activity;
		this.list = list;
		size = list.size();
	}
	
	public void notifyDataSetChanged() {
		// The cached size is refreshed before the superclass tells the ListView to redraw, so the
		// new count is already in place when the view asks for it.
		size = list.size();
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return size;
	}
	
	@Override
	public int getViewTypeCount() {
		// The ListView keeps a separate pool of recycled rows for each type; every value
		// getItemViewType returns (0 or 1 here) must stay below this count.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		Message message = list.get(position);
		
		// getView relies on this mapping to cast featured items to Topic and all other items to
		// Post.
		return message.isFeatured() ? TYPE_TOPIC : TYPE_POST;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		
		View v = convertView;
		
		// The ListView only passes back a view of the same type, so a non-null convertView here
		// already has the topic layout.
		if (type == TYPE_TOPIC) {
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.litm_post_intro, parent, false);
			}
			
			final Message message = getItem(position);
			if (message != null) {
				Topic topic = (Topic) message;
				
				TextView tvTopicDate = (TextView) v.findViewById(R.id.txtPostIntroDate);
				TextView tvTopicTitle = (TextView) v.findViewById(R.id.txtPostIntroTitle);
				TextView tvTopicDesc = (TextView) v.findViewById(R.id.txtPostIntroContent);
				
				tvTopicTitle.setText(topic.getTitle());
				tvTopicDesc.setText(Html.fromHtml(topic.getContent()));
				
				// Reads timestamps in the yyyy-MM-dd HH:mm:ss pattern and writes them as
				// day.month.year. - hour:minute; Locale.ENGLISH keeps parsing independent of the
				// device locale. A parse failure is only logged.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				SimpleDateFormat timeFormat = new SimpleDateFormat("dd.MM.yyyy. - HH:mm", Locale.ENGLISH);

				try {
					Date date = format.parse(topic.getPublishDate());
					tvTopicDate.setText(timeFormat.format(date));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		} else if (type == TYPE_POST) {
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) 
						activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.litm_post, parent, false);
				
				ViewHolder holder = new ViewHolder();
				holder.tvAuthorName = (TextView) v.findViewById(R.id.txtPostAuthorName);
				holder.tvPostDate = (TextView) v.findViewById(R.id.txtPostDate);
				holder.tvPostContent = (TextView) v.findViewById(R.id.txtPostContent);
				
				v.setTag(holder);
			}
			
			// The tag is set when a post row is inflated, and post rows are only recycled into
			// this branch, so the holder is always present.
			final ViewHolder holder = (ViewHolder) v.getTag();

			final Message message = getItem(position);
			if (message != null) {
				final Post post = (Post) message;
				// The author must be non-null, because its name is read on the next step.
				final User author = post.getUser();
				
				holder.tvAuthorName.setText(author.getName());
				holder.tvPostContent.setText(post.getContent());
				
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				SimpleDateFormat timeFormat = new SimpleDateFormat("dd.MM.yyyy. - HH:mm", Locale.ENGLISH);

				try {
					Date date = format.parse(post.getPublishDateTime());
					holder.tvPostDate.setText(timeFormat.format(date));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return v;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Every row is disabled, so rows show no selection highlight and deliver no item clicks.
		return false;
	}
}
