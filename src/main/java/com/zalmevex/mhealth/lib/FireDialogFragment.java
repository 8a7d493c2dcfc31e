/*
 * Builds an alert dialog from a message and a type stored in the fragment's arguments. newInstance
 * fills those arguments and onCreateDialog reads them back, choosing the buttons by type. Because
 * the values live in the arguments rather than in fields, the framework can rebuild the dialog
 * after a configuration change. The buttons act on the hosting activity, either opening the
 * doctors screen or the login screen or closing the activity.
 */
package com.zalmevex.mhealth.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zalmevex.mhealth.LoginAct;
import com.zalmevex.mhealth.MeetTheDoctorAct;
import com.zalmevex.mhealth.R;
import com.zalmevex.mhealth.util.AppConstants;

/**
 * Shows a message with an OK button; what the buttons do follows the dialog type of AppConstants.
 */
public class FireDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TYPE = "type";

    public static FireDialogFragment newInstance(Activity act, String message, int type) {
        FireDialogFragment fragment = new FireDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /** Like show, but also after the activity saved its state: the dialog appears on return. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Uses commitAllowingStateLoss where show uses commit, which throws IllegalStateException
        // once onSaveInstanceState has run.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Held in a final local so that the click listeners below can use it; they act on this
        // activity, not on the fragment.
        final Activity act = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(act)
                .setMessage(getArguments().getString(ARG_MESSAGE));

        // A type that matches no case gets the default: a single OK button that only closes the
        // dialog.
        switch (getArguments().getInt(ARG_TYPE)) {
            case AppConstants.DIALOG_DOCTORS:
                builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the doctors screen on top, leaving the current activity in the
                        // back stack.
                        act.startActivity(new Intent(act, MeetTheDoctorAct.class));
                    }
                });
                break;
            case AppConstants.DIALOG_NEW_POST:
                // Closing the add-post screen brings back the posts list, which then reloads.
                builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        act.finish();
                    }
                });
                break;
            case AppConstants.DIALOG_LOGIN:
                builder.setPositiveButton(R.string.btn_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the login screen on top of the current activity, which stays open
                        // behind it.
                        act.startActivity(new Intent(act, LoginAct.class));
                    }
                });
                // A null listener makes Cancel simply dismiss the dialog.
                builder.setNegativeButton(R.string.btn_cancel, null);
                break;
            default:
                builder.setPositiveButton(R.string.btn_ok, null);
                break;
        }
        return builder.create();
    }
}
