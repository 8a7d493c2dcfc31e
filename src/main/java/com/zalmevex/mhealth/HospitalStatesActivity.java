/*
 * Lists the hospital states read from the database. When one is tapped, the same ListView switches
 * to the hospitals of that state, with the state's name shown as a heading. The state list comes
 * from a cursor held by HospitalListCursorAdapter, and onDestroy closes that cursor by changing it
 * to null. The loader callbacks hand that adapter a new cursor or clear it. The options menu opens
 * the external site, the subscription, terms or help screens, or logs the user out.
 */
package com.zalmevex.mhealth;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevex.mhealth.adapter.HospitalListAdapter;
import com.zalmevex.mhealth.db.DatabaseHelper;

public class HospitalStatesActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    
    DatabaseHelper dbh;
    
    private ListView hospitalListe;

    private TextView tvStateTitle;

    private HospitalListCursorAdapter cAdapter;

    String[] projection = { "hospitalAddress", "hospitalCity", "_id", "hospitalName", "hospitalPhone", "hospitalState", "hospitalType" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_states);
        
        // Set the up arrow in the actionbar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        tvStateTitle = (TextView)findViewById(R.id.txtStateNamee);
        // The heading stays hidden until a state is chosen, since the first list shows only state
        // names.
        tvStateTitle.setVisibility(View.GONE);
        
        hospitalListe = (ListView)findViewById(R.id.hospitalListe);

        dbh = DatabaseHelper.getInstance(this);

        // The cursor must carry a hospitalState column, because bindView and the click listener
        // both read it by that name.
        Cursor cursor = dbh.getAllStateHospital();

        // Setup cursor adapter using cursor from last step
        cAdapter =new HospitalListCursorAdapter(this,cursor);

        // Attach cursor adapter to the ListView
        hospitalListe.setAdapter(cAdapter);
        
        cAdapter.notifyDataSetChanged();
        
        
        hospitalListe.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                
                // For a CursorAdapter the item at a position is the adapter's own cursor moved to
                // that row, so the state can be read straight from it.
                Cursor c = (Cursor) parent.getItemAtPosition(position);
                String state = c.getString(c.getColumnIndex("hospitalState"));
                tvStateTitle.setText(state);
                tvStateTitle.setVisibility(View.VISIBLE);
                // The listener is dropped before the adapter is replaced because it reads each
                // item as a row of the state cursor, which the hospital list that replaces it is
                // not.
                hospitalListe.setOnItemClickListener(null);
                // cAdapter stays referenced after this swap, so its states cursor is still closed
                // in onDestroy even though the ListView now shows another adapter.
                hospitalListe.setAdapter(new HospitalListAdapter(HospitalStatesActivity.this, 0, dbh.fetchHospitalsByState(state)));
                
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // closes the cursor of the states list
        cAdapter.changeCursor(null);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // swapCursor hands back the old cursor without closing it, unlike the changeCursor call in
        // onDestroy.
        cAdapter.swapCursor(data);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

        // Clearing the cursor lets the adapter drop its reference before the loader's data is
        // released.
        cAdapter.swapCursor(null);

    }

    /**
     * Returns true while a network is connected or still connecting, and false when the system
     * reports no active network.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intentData = null;

        switch(item.getItemId()){

            // Opens the address in whatever app handles a view intent for a web address.
            case R.id.menuVisitAirtel:
                // visit airtel clicked

                String url = "http://www.telecom.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

            case R.id.menuManageSubscription:
                // mange subscription clicked

                intentData = new Intent(HospitalStatesActivity.this, ManageSubActivity.class);

                startActivity(intentData);
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;

            case R.id.menuGiftedSubscription:
                // gifted subscription clicked

                intentData = new Intent(HospitalStatesActivity.this, GiftedSubscriptionListActivity.class);

                startActivity(intentData);
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;

            case R.id.menuTermsAndConditions:
                // termr and conditions clicked

                intentData = new Intent(HospitalStatesActivity.this, TermsAndConditionsAct.class);

                startActivity(intentData);
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;

            // CLEAR_TOP reuses an existing HelpChatAct on the back stack and finishes the screens
            // above it, instead of stacking a second copy.
            case R.id.menuHelpChat:
                // help and chat clicked

                intentData = new Intent(getApplicationContext(), HelpChatAct.class);
                intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intentData);
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;

            // Deleting the saved activation data ends the session before the app goes back to
            // MainActivity.
            case R.id.menuLogout:
                // logout clicked
                dbh.deleteActiovationData();

                intentData = new Intent(HospitalStatesActivity.this, MainActivity.class);

                // CLEAR_TASK exists only from Honeycomb on. Together with NEW_TASK it empties the
                // task, so Back cannot return to this logged-out screen. Older versions can only
                // clear the activities above MainActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intentData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                startActivity(intentData);
                finish();
                break;
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                break;



        }

        // Every handled item still falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Binds one list row per row of the state cursor, each showing only the hospitalState value in
     * the litm_hostpital_state2 layout.
     */
    private class HospitalListCursorAdapter extends CursorAdapter{
        
        //Context is provided during construction
        private Context mContext;
        private Cursor cr;
        private LayoutInflater inflater;


        public HospitalListCursorAdapter(Context context, Cursor cursor) {
            super(context, cursor);
            mContext = context;
            cr       = cursor;

            inflater=LayoutInflater.from(context);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {

            TextView tvTitle = (TextView) view.findViewById(R.id.txtHospitalState);

            String state = cursor.getString(cursor.getColumnIndex("hospitalState"));

            tvTitle.setText(state);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // attachToRoot is false because the ListView adds the row itself. The parent is passed
            // only so the row's layout parameters are resolved.
            View view = inflater.inflate(R.layout.litm_hostpital_state2, parent, false);

            return view;
        }
    }
}
