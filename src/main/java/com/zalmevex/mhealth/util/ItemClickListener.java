/*
 * Callback that reports a clicked view, its position, and whether the click was long.
 */
package com.zalmevex.mhealth.util;

import android.view.View;

public interface ItemClickListener {

	public void onClick(View v, int position, boolean isLongClick);
}
