/*
 * Shows an error screen whose message follows the int extra under AppConstants.EXTRA_TYPE, read
 * once in onCreate.
 */
package com.zalmevex.mhealth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zalmevex.mhealth.util.AppConstants;

/**
 * Shows the error of the int extra "type".
 */
public class ErrorAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        TextView tvError = (TextView) findViewById(R.id.txtError);
        // A missing extra defaults to the network-error type, so it too shows the network message;
        // any other type leaves the text that the layout gives.
        if (getIntent().getIntExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_NETWORK_ERROR)
                == AppConstants.TYPE_NETWORK_ERROR) {
            tvError.setText(getResources().getString(R.string.error_network));
        }
    }
}
