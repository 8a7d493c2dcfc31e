/*
 * Loads one of two RSS feeds, chosen by the page position given to newInstance, and lists its
 * items; tapping an item opens its link in a browser. Once the host activity is created, the
 * fragment checks connectivity. If online, it runs a background task that parses the feed into
 * rssItems, and on completion it either builds the adapter or shows the no-results text. A
 * progress dialog appears only for the first page and is dismissed on completion, pause and
 * destroy. The activity saved in onAttach supplies the context for the dialog, the adapter and the
 * connection check.
 */
package com.zalmevex.mhealth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalmevex.mhealth.adapter.MidwifeNewsListAdapter;
import com.zalmevex.mhealth.lib.ConnectionDetector;
import com.zalmevex.mhealth.rssparser.RSSItem;
import com.zalmevex.mhealth.rssparser.RSSParser;

import java.util.ArrayList;

public class RSSFragment extends ListFragment {

    private static final String URL1 = "http://www.parentingscience.com/parenting.xml";
    private static final String URL2 = "http://feeds.feedburner.com/kellymom?format=xml";
    private String feed_url;
    private RSSParser rssParser;
    private ArrayList<RSSItem> rssItems;
    private MidwifeNewsListAdapter adapter;
	private TextView tvNoRes;
    public boolean conn;
	private ConnectionDetector cd;
	private Activity act;
	private ProgressDialog pd;
	private boolean displayDialog	=	false;

    /**
     * Position 0 selects the first feed and turns on the progress dialog; any other value,
     * including a negative one, selects the second feed with no dialog.
     */
    public static RSSFragment newInstance(int position) {
    	RSSFragment rssf = new RSSFragment();
    	
    	if(position==0){
    		rssf.displayDialog	=	true;
    		rssf.feed_url = URL1;
    	}else{
    		rssf.feed_url = URL2;
    	}
    	
        return rssf;
    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	// Stored so that later callbacks and the background task can reach the activity as a
    	// context.
    	act	=	activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rssParser = new RSSParser();
        // Starts empty so the field is never null before the task replaces it.
        rssItems = new ArrayList<RSSItem>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        View v = inflater.inflate(R.layout.rss_fragment_list, null);
		tvNoRes											=	(TextView)v.findViewById(R.id.noRes);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Runs after the activity and view exist, so tvNoRes is ready. The feed loads once per
        // activity creation, because onResume only refreshes the conn flag.
        cd = new ConnectionDetector(act.getApplicationContext());
		conn			=	cd.isNetworkAvailable();
		
		if(conn)			
			new LoadFeedItems().execute();
		else{
			// When offline, no load is attempted and the empty-state view shows the connection
			// message instead.
			tvNoRes.setVisibility(View.VISIBLE);
			tvNoRes.setText(getResources().getString(R.string.no_conn1));
		}
    }
    
    @Override
	public void onResume(){
		super.onResume();
		// Refreshes the flag only; the feed is not fetched again when connectivity returns.
		conn	=	cd.isNetworkAvailable();
	}
    
    @Override
	public void onPause(){
		super.onPause();
		// Dismissing here keeps the dialog from outliving the visible fragment; a later dismiss in
		// onPostExecute on an already dismissed dialog has no effect.
		if(pd!=null)
			pd.dismiss();
	}
    
    @Override
	public void onDestroy(){
		super.onDestroy();
		if(pd!=null)
			pd.dismiss();
	}

    /**
     * Background Async Task to get RSS data from URL
     * */
    private class LoadFeedItems extends AsyncTask<String, String, String> {
    	
    	@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only the first-position fragment shows a dialog; it cannot be cancelled, so it stays
			// until onPostExecute, onPause or onDestroy dismisses it.
			if(displayDialog){
				pd = new ProgressDialog(act);
				pd.setMessage(getResources().getString(R.string.loading));
				pd.setIndeterminate(false);
				pd.setCancelable(false);
				pd.show();
			}
		}
	
        /**
         * fetching all recent articles from the feed
         * */
        @Override
        protected String doInBackground(String... args) {
            // rss link url
            rssItems = rssParser.getRSSFeedItems(feed_url);
            
            // The parsed items travel through the rssItems field rather than the return value, and
            // onPostExecute reads that field on the UI thread.
            return null;
        }
        
        /**
         * After completing background task Dismiss the progress dialog and show the data in UI
         * **/
        @Override
        protected void onPostExecute(String args) {
        	if(pd!=null)
        		pd.dismiss();
        	
        	// A null result from the parser and an empty feed are handled alike, by making the
        	// empty-state view visible.
        	if(rssItems!=null && !rssItems.isEmpty()){
        		adapter	=	new MidwifeNewsListAdapter(act, 0, rssItems);
        		setListAdapter(adapter);
        		
        		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener(){
        			 
                	@Override
        			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        				RSSItem rssi	=	(RSSItem)parent.getItemAtPosition(position);
        				String url		=	rssi.getLink();
        				
        				if(url == null || url.length() == 0)
    						return;
    	            	if(!(url.startsWith("http://") || url.startsWith("https://")))
    						return;
    	
    					Intent intent	=	new Intent(Intent.ACTION_VIEW);
    					intent.setData(Uri.parse(url));
    					startActivity(intent);
        			}				
        		});
        		
        	}else{
        		tvNoRes.setVisibility(View.VISIBLE);
        	}
        }
    }
}
