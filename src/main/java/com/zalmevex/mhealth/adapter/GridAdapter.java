/*
 * Shows the home menu as a RecyclerView grid of text labels. onBindViewHolder matches each label
 * by exact string to an icon and attaches a listener that matches it again to a destination.
 * ViewHolder passes both taps and long presses to that listener, and both branches route each
 * label the same way. Most labels open SubcategoryAct with a "subcat" extra and two open
 * ChatRoomTopicsAct with a "catId" extra. One starts a phone call, and one shows an age disclaimer
 * dialog that leads to the subscription screens.
 */
package com.zalmevex.mhealth.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.mhealth.ChatRoomTopicsAct;
import com.zalmevex.mhealth.ManageSubActivity;
import com.zalmevex.mhealth.R;
import com.zalmevex.mhealth.SubcategoryAct;
import com.zalmevex.mhealth.SubscriptionAct;
import com.zalmevex.mhealth.util.AppConstants;
import com.zalmevex.mhealth.util.ItemClickListener;

import java.util.List;

public class GridAdapter  extends RecyclerView.Adapter<GridAdapter.ViewHolder>{

	/**
	 * Starts every activity and builds both dialogs. The support-library AlertDialog needs an
	 * AppCompat-themed Activity context here, not an application context.
	 */
	private Context mContext;
	/**
	 * Menu labels in display order. Their text must match the literals in onBindViewHolder
	 * exactly, including case and spacing, or the item gets no icon and no click action.
	 */
	List<String> mItems;
	
    /**
     * Disclaimer text shown by showAgeDisclaimerDialog; it is built once, in the constructor.
     */
    private String message;
	
	public GridAdapter(Context context, List<String> items) {
		
		mContext=context;
		mItems=items;
		message = "By clicking Ok, you confirm that;\n"
                + "•\tI am 18years or older, and I have legal right to access mature content\n"
                + "•\tI will not permit any person(s) under 18years of age to have access to any materials contained in this service\n"
                + "•\tI am familiar with the rules governing the viewing or possession of sexually oriented materials as defined by the laws of the Federal Republic of Nigeria.\n"
                + "•\tI will deactivate this service immediately if I am in any way offended by the sexual nature of any content\n";
	}
	@Override
	public ViewHolder onCreateViewHolder(
			ViewGroup viewGroup, int viewType) {
		
		// Inflates grid_item with the RecyclerView as parent but attachToRoot false, so the XML
		// layout params apply and RecyclerView attaches the view itself.
		View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.grid_item, viewGroup, false);
       ViewHolder viewHolder = new ViewHolder(v);
		return viewHolder;
	
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder,
			int position) {

		
		// Final so the anonymous listener below can capture it; the listener therefore acts on the
		// label last bound to this holder.
		final String menu = mItems.get(position);

		viewHolder.menuText.setText(menu);
		
		// Picks the icon by exact label. A label that matches none leaves the ImageView showing
		// whatever a recycled holder displayed before.
		if(menu.equals("DIAL A DOCTOR")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.dial_a_doctor);
		}
		else if(menu.equals("HEALTH TIPS")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.health_tips);
		}
		else if(menu.equals("MOBILE MIDWIFE")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.mobile_midwife);
		}
		else if(menu.equals("EMERGENCY SERVICE")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.emergency_services);
		}
		else if(menu.equals("MNUTRITION")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.mnutrition);
		}
		else if(menu.equals("IMMUNIZATION REMINDER")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.immunization_center);
		}
		
		else if(menu.equals("MOTHERS CONNECT")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.mothers_connect);
		}
		
		else if(menu.equals("PHARM ASSIST")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.pharm_assist);
		}
		else if(menu.equals("MEDICAL PROS")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.medical_pros);
		}
		else if(menu.equals("LOVE DOCTOR")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.love_doctor);
		}
		else if(menu.equals("SEX & FERTILITY")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.sex_fertility);
		}
		else if(menu.equals("ACME INSURANCE")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.airtel_insurance);
		}
		
		else if(menu.equals("SMART TRYBE")){
			
			viewHolder.categoryBtn.setImageResource(R.drawable.airtel_trybe);
		}
		
		
		// A new listener is attached on every bind and replaces the holder's previous one, so a
		// recycled holder routes to the item it now shows, not the first one it showed.
		viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View v, int pos, boolean isLongClick) {
                
                // Long press and plain tap run identical chains, so changing one destination means
                // making the same change in both branches to keep them in step.
                if (isLongClick) {

                    if(menu.equals("DIAL A DOCTOR")){

                        Intent i1 = new Intent(mContext, SubcategoryAct.class);

                        // Each label that opens SubcategoryAct passes its own AppConstants value
                        // under the "subcat" key.
                        i1.putExtra("subcat", AppConstants.SUBCAT_DIALADOCTOR);
                        mContext.startActivity(i1);
                    }
                    else if(menu.equals("HEALTH TIPS")){

                        Intent i2 = new Intent(mContext, SubcategoryAct.class);

                        i2.putExtra("subcat", AppConstants.SUBCAT_HEALTHT_TIPS);
                        mContext.startActivity(i2);
                    }
                    else if(menu.equals("MOBILE MIDWIFE")){

                        Intent i3 = new Intent(mContext, SubcategoryAct.class);

                        i3.putExtra("subcat", AppConstants.SUBCAT_MOBILE_MIDWIFE);
                        mContext.startActivity(i3);
                    }
                    else if(menu.equals("EMERGENCY SERVICE")){

                        Intent i4 = new Intent(mContext, SubcategoryAct.class);
                        i4.putExtra("subcat", AppConstants.SUBCAT_EMERGENCY_SERVICE);
                        mContext.startActivity(i4);
                    }
                    else if(menu.equals("MNUTRITION")){

                        Intent i5 = new Intent(mContext, SubcategoryAct.class);
                        i5.putExtra("subcat", AppConstants.SUBCAT_MNUTRITION);
                        mContext.startActivity(i5);
                    }
                    else if(menu.equals("IMMUNIZATION REMINDER")){

                        Intent i6 = new Intent(mContext, SubcategoryAct.class);

                        i6.putExtra("subcat", AppConstants.SUBCAT_IMMUNIZATION_ALERT);
                        mContext.startActivity(i6);
                    }
                    else if(menu.equals("MOTHERS CONNECT")){

                        Intent i7 = new Intent(mContext, ChatRoomTopicsAct.class);
                        // Chat-room labels go to ChatRoomTopicsAct under the "catId" key instead
                        // of "subcat".
                        i7.putExtra("catId", AppConstants.CR_MOTHOERS_CONNECT);
                        mContext.startActivity(i7);
                    }
                    else if(menu.equals("PHARM ASSIST")){

                        Intent i9 = new Intent(mContext, SubcategoryAct.class);

                        i9.putExtra("subcat", AppConstants.SUBCAT_PHARM_ASSIST);
                        mContext.startActivity(i9);
                    }
                    else if(menu.equals("MEDICAL PROS")){

                        Intent i10 = new Intent(mContext, ChatRoomTopicsAct.class);
                        i10.putExtra("catId", AppConstants.CR_MEDICAL_PROS);
                        mContext.startActivity(i10);
                    }
                    else if(menu.equals("LOVE DOCTOR")){

                        Intent i11 = new Intent(mContext, SubcategoryAct.class);

                        i11.putExtra("subcat", AppConstants.SUBCAT_LOVE_DOCTOR);
                        mContext.startActivity(i11);
                    }
                    else if(menu.equals("SEX & FERTILITY")){

                        // Age confirmation before the subscription options
                        showAgeDisclaimerDialog();
                    }
                    else if(menu.equals("ACME INSURANCE")){

                        // Uri.encode turns # into %23. Left raw, Uri.parse would take # and
                        // whatever follows as a URI fragment, and the dialed string would lose it.
                        String encodedHash = Uri.encode("#");

                        // ACTION_CALL places the call directly, without showing the dialer, and
                        // needs the CALL_PHONE permission.
                        Intent insuranceIntent = new Intent(Intent.ACTION_CALL);

                        insuranceIntent.setData(Uri.parse("tel:*259" + encodedHash));

                        // Without that permission startActivity throws SecurityException. It is
                        // caught and ignored, so the press then has no visible effect.
                        try {

                            mContext.startActivity(insuranceIntent);

                        } catch (SecurityException s) {


                        }
                    }
                    else if(menu.equals("SMART TRYBE")){

                        Intent i14 = new Intent(mContext, SubcategoryAct.class);

                        i14.putExtra("subcat", AppConstants.SUBCAT_ATRYBE);
                        mContext.startActivity(i14);
                    }

                }

                else {

                    // Plain tap: the same label-to-destination routing as the long-press branch
                    // above.
                    if(menu.equals("DIAL A DOCTOR")){

                        Intent i1 = new Intent(mContext, SubcategoryAct.class);

                        i1.putExtra("subcat", AppConstants.SUBCAT_DIALADOCTOR);
                        mContext.startActivity(i1);
                    }
                    else if(menu.equals("HEALTH TIPS")){

                        Intent i2 = new Intent(mContext, SubcategoryAct.class);

                        i2.putExtra("subcat", AppConstants.SUBCAT_HEALTHT_TIPS);
                        mContext.startActivity(i2);
                    }
                    else if(menu.equals("MOBILE MIDWIFE")){

                        Intent i3 = new Intent(mContext, SubcategoryAct.class);

                        i3.putExtra("subcat", AppConstants.SUBCAT_MOBILE_MIDWIFE);
                        mContext.startActivity(i3);
                    }
                    else if(menu.equals("EMERGENCY SERVICE")){

                        Intent i4 = new Intent(mContext, SubcategoryAct.class);
                        i4.putExtra("subcat", AppConstants.SUBCAT_EMERGENCY_SERVICE);
                        mContext.startActivity(i4);
                    }
                    else if(menu.equals("MNUTRITION")){

                        Intent i5 = new Intent(mContext, SubcategoryAct.class);
                        i5.putExtra("subcat", AppConstants.SUBCAT_MNUTRITION);
                        mContext.startActivity(i5);
                    }
                    else if(menu.equals("IMMUNIZATION REMINDER")){

                        Intent i6 = new Intent(mContext, SubcategoryAct.class);

                        i6.putExtra("subcat", AppConstants.SUBCAT_IMMUNIZATION_ALERT);
                        mContext.startActivity(i6);
                    }
                    else if(menu.equals("MOTHERS CONNECT")){

                        Intent i7 = new Intent(mContext, ChatRoomTopicsAct.class);
                        i7.putExtra("catId", AppConstants.CR_MOTHOERS_CONNECT);
                        mContext.startActivity(i7);
                    }
                    else if(menu.equals("PHARM ASSIST")){

                        Intent i9 = new Intent(mContext, SubcategoryAct.class);

                        i9.putExtra("subcat", AppConstants.SUBCAT_PHARM_ASSIST);
                        mContext.startActivity(i9);
                    }
                    else if(menu.equals("MEDICAL PROS")){

                        Intent i10 = new Intent(mContext, ChatRoomTopicsAct.class);
                        i10.putExtra("catId", AppConstants.CR_MEDICAL_PROS);
                        mContext.startActivity(i10);
                    }
                    else if(menu.equals("LOVE DOCTOR")){

                        Intent i11 = new Intent(mContext, SubcategoryAct.class);

                        i11.putExtra("subcat", AppConstants.SUBCAT_LOVE_DOCTOR);
                        mContext.startActivity(i11);
                    }
                    else if(menu.equals("SEX & FERTILITY")){

                        // Age confirmation before the subscription options
                        showAgeDisclaimerDialog();
                    }
                    else if(menu.equals("ACME INSURANCE")){

                        // Same %23 encoding as in the long-press branch, for the same reason.
                        String encodedHash = Uri.encode("#");

                        Intent insuranceIntent = new Intent(Intent.ACTION_CALL);

                        insuranceIntent.setData(Uri.parse("tel:*259" + encodedHash));

                        try {

                            mContext.startActivity(insuranceIntent);

                        } catch (SecurityException s) {


                        }
                    }
                    else if(menu.equals("SMART TRYBE")){

                        Intent i14 = new Intent(mContext, SubcategoryAct.class);

                        i14.putExtra("subcat", AppConstants.SUBCAT_ATRYBE);
                        mContext.startActivity(i14);
                    }

                }
            }
        });
	}

	@Override
	public int getItemCount() {

		// The count is read straight from mItems, so the adapter must be notified whenever that
		// list changes.
		return mItems.size();
	}
	
	/**
	 * Inner class, so it can reach the adapter. It registers itself as both click and long-click
	 * handler on the row and hands each event to clickListener with the holder's position and a
	 * long-press flag.
	 */
	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView categoryBtn;
        public TextView menuText;
        private ItemClickListener clickListener;

        public ViewHolder(View itemView) {
            super(itemView);

        	categoryBtn = (ImageView) itemView.findViewById(R.id.btnAPPMenu);
			menuText = (TextView) itemView.findViewById(R.id.textMenu);
            
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * Called from onBindViewHolder on every bind, so the listener always matches the current
         * item.
         */
        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public boolean onLongClick(View v) {
            // Routing depends on the label captured at bind time, not on the position passed here.
            clickListener.onClick(v, getPosition(), true);
            // Returning true consumes the long press, so the plain onClick does not fire as well.
            return true;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(v, getPosition(), false);
        }
    }
	
	/**
	 * Runs two dialogs in sequence: the subscription choice appears only after the disclaimer is
	 * acknowledged with OK. Dismissing the disclaimer with back or an outside touch shows nothing
	 * further.
	 */
	private void showAgeDisclaimerDialog(){

        AlertDialog alertDialog=new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle("Disclaimer");
        alertDialog.setMessage(message);
        // The only button is a neutral one. Pressing it dismisses the disclaimer, and its handler
        // builds and shows the second dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The labels double as identifiers, because the handler compares the tapped text,
                // so renaming an entry here requires the same change in the comparisons below.
                final CharSequence[] items = {"Subscribe Me", "Gift Subscription"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Option");
                builder.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        // item is the index of the tapped row; for example, 1 gives "Gift
                        // Subscription".
                        String title = items[item].toString();

                        if (title.equals("Subscribe Me")) {

                            Intent c2i1 = new Intent(
                                    mContext,
                                    ManageSubActivity.class);
                            // "Subscribe Me" opens ManageSubActivity with no extras.
                            mContext.startActivity(c2i1);
                        } else if (title
                                .equals("Gift Subscription")) {

                            Intent i12 = new Intent(
                                    mContext,
                                    SubscriptionAct.class);

                            // The gift path tells SubscriptionAct which service is meant through
                            // the "type" extra.
                            i12.putExtra("type", AppConstants.SUBSCRIPTION_SEXFERTILITY);
                            mContext.startActivity(i12);
                        }
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        alertDialog.show();
    }
	
}
