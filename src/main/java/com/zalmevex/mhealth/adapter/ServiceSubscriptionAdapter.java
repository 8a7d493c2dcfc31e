/*
 * Shows each service with its title and either a subscribe or an unsubscribe button, chosen by the
 * item's subscription flag, and runs the matching network task when that button is tapped. A tap
 * waits for SubscribeTask or UnsubscribeTask to finish and reads a status code and a message from
 * the returned ItemValues. On success it flips the item's flag, writes the item through the
 * DatabaseHelper and swaps the visible button. notifyDataSetChanged then redraws the list from the
 * changed items, while a service with no phone number is sent to SubscriptionAct instead.
 */
package com.zalmevex.mhealth.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.mhealth.ManageSubscriptionsAct;
import com.zalmevex.mhealth.R;
import com.zalmevex.mhealth.SubscriptionAct;
import com.zalmevex.mhealth.async.SubscribeTask;
import com.zalmevex.mhealth.async.UnsubscribeTask;
import com.zalmevex.mhealth.db.DatabaseHelper;
import com.zalmevex.mhealth.domain.ItemValues;
import com.zalmevex.mhealth.domain.ServiceItem;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class ServiceSubscriptionAdapter extends ArrayAdapter<ServiceItem> {
	/** The list. */
	private ArrayList<ServiceItem> list;

	/** The context. */
	private Activity act;
	
	/**
	 * Taken from the application context in the constructor; every successful subscribe or
	 * unsubscribe stores the item's new flag through it.
	 */
	private DatabaseHelper dbh;

	/**
	 * Instantiates a new service subscription adapter.
	 * 
	 * @param act
	 *            the context
	 * @param textViewResourceId
	 *            the text view resource id
	 * @param list
	 *            the list
	 */
	public ServiceSubscriptionAdapter(Activity act, int textViewResourceId, ArrayList<ServiceItem> list) {
		super(act, textViewResourceId, list);
		this.act = act;
		this.list = list;
		this.dbh = DatabaseHelper.getInstance(act.getApplicationContext());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// Reports the live size of the shared list rather than a count fixed at construction.
		return list.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// A recycled row already has the layout, so only a new row is inflated; false means parent
		// supplies layout params but the row is not attached yet.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.litm_services_manage, parent, false);
		}

		final ServiceItem si = getItem(position);
		if (si != null) {

			TextView tvServiceTitle = (TextView) v.findViewById(R.id.txtServiceTitle);

			final Button btnServiceSubscribe = (Button) v.findViewById(R.id.btnServiceSubscribe);
			final Button btnServiceUnsuscribe = (Button) v.findViewById(R.id.btnServiceUnsubscribe);
			tvServiceTitle.setText(si.getServiceTitle());
			
			// Exactly one button is shown per row; both visibilities are set on every bind because
			// a recycled row may still show the other state.
			if(si.isSubscribed()){
				btnServiceSubscribe.setVisibility(View.GONE);
				btnServiceUnsuscribe.setVisibility(View.VISIBLE);
				
				// A focusable button inside a ListView row would take focus from the row and stop
				// the row's own item clicks.
				btnServiceUnsuscribe.setFocusable(false);
				btnServiceUnsuscribe.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							// get() blocks the calling thread until the task has finished; the
							// result's id holds the status code as text and its title holds the
							// server message.
							ItemValues ivResults = new UnsubscribeTask(act, si).execute().get();
							int statusCode = Integer.parseInt(ivResults.getId());
							String message = ivResults.getTitle();
							// The item, the database and the buttons change only for status 200
							// with a message containing "true" or "No Record Found". Any other
							// response leaves the row as it was.
							if (statusCode == 200) {
								if (message.contains("true")) {
									si.setSubscribed(false);
									dbh.updateServicSubscription(si);
									btnServiceSubscribe.setVisibility(View.VISIBLE);
									// Here v is the clicked unsubscribe button, not the row, so
									// this hides that button while the subscribe button appears.
									v.setVisibility(View.GONE);
								} else if (message.contains("No Record Found")) {
									Toast.makeText(act.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
									si.setSubscribed(false);
									dbh.updateServicSubscription(si);
									btnServiceSubscribe.setVisibility(View.VISIBLE);
									v.setVisibility(View.GONE);
								}
								// getView rebinds from the updated flag, so the buttons stay
								// correct even after the row view is recycled.
								notifyDataSetChanged();
							}
						} catch (InterruptedException e) {
							// An interrupted or failed task only prints the trace; the item, the
							// database and the buttons are left unchanged.
							e.printStackTrace();
						} catch (ExecutionException e) {
							e.printStackTrace();
						}
					}
				});
			} else{
				btnServiceSubscribe.setVisibility(View.VISIBLE);
				btnServiceUnsuscribe.setVisibility(View.GONE);
				
				btnServiceSubscribe.setFocusable(false);
				btnServiceSubscribe.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// With no stored phone number the service is not subscribed here;
						// SubscriptionAct is started with the item as the "selected" extra.
						if(si.getPhoneNum() == null || si.getPhoneNum().length() == 0){
							Intent intentSubscription = new Intent(act.getApplicationContext(), SubscriptionAct.class);
							intentSubscription.putExtra("selected", si);
							act.startActivity(intentSubscription);
							// This cast requires the adapter to be built with a
							// ManageSubscriptionsAct; any other activity throws ClassCastException
							// here.
							ManageSubscriptionsAct msa = (ManageSubscriptionsAct) act;
							msa.isFromSubscribe = true;
						} else{
							try {
								ItemValues ivResults = new SubscribeTask(act, si).execute().get();
								int statusCode = Integer.parseInt(ivResults.getId());
								String message = ivResults.getTitle();
								// Only status 200 with a message containing "true" marks the item
								// subscribed and swaps the buttons; any other result leaves the
								// row as it was.
								if (statusCode == 200 && message.contains("true")) {
									if (message.contains("true")) {
										si.setSubscribed(true);
										dbh.updateServicSubscription(si);
										btnServiceUnsuscribe.setVisibility(View.VISIBLE);
										// v is the clicked subscribe button, hidden so that only
										// the unsubscribe button remains.
										v.setVisibility(View.GONE);
									} else if (message.contains("No Record Found")) {
										Toast.makeText(act.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
										si.setSubscribed(true);
										dbh.updateServicSubscription(si);
										btnServiceUnsuscribe.setVisibility(View.VISIBLE);
										v.setVisibility(View.GONE);
									}
									notifyDataSetChanged();
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							} catch (ExecutionException e) {
								e.printStackTrace();
							}
						}
					}
				});
			}
		}
		return v;
	}
}
