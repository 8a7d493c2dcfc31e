/*
 * Checks the home screen's grid of menu tiles and its first-launch overlay, and that the insurance
 * tile places a phone call. The tile helper forces an exact 480 by 4000 layout so that every
 * position has a bound view holder, then finds the tile by its label. The first test instead
 * scrolls and lays the grid out again only when a holder is missing.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends AppTestBase {

    @Test
    public void homeShowsTitleGridOfThirteenTilesAndFirstLaunchOverlay() {
        MainActivity main = launch(MainActivity.class);

        assertEquals("acme Mobile Health", main.getSupportActionBar().getTitle());
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_viewm);
        // The grid has three columns and 13 tiles.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(13, grid.getAdapter().getItemCount());

        Set<Integer> icons = new HashSet<>();
        for (int i = 0; i < 13; i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            // A position outside the laid-out area has no holder. Scrolling to it and laying the
            // grid out again binds it.
            if (holder == null) {
                grid.scrollToPosition(i);
                grid.measure(0, 0);
                grid.layout(0, 0, 480, 2000);
                holder = grid.findViewHolderForAdapterPosition(i);
            }
            assertNotNull("tile " + i, holder);
            TextView label = (TextView) holder.itemView.findViewById(R.id.textMenu);
            ImageView icon = (ImageView) holder.itemView.findViewById(R.id.btnAPPMenu);
            assertFalse(label.getText().toString().isEmpty());
            int res = shadowOf(icon.getDrawable()).getCreatedFromResId();
            // Rejects 0 and -1, so an icon that was not loaded from a resource id fails with the
            // tile's label.
            assertTrue("icon of " + label.getText(), res != 0 && res != -1);
            icons.add(res);
        }
        // 13 distinct resource ids mean no two tiles share an icon.
        assertEquals(13, icons.size());

        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        // Clicking the overlay image dismisses the overlay.
        overlay.findViewById(R.id.over_lay_image).performClick();
        assertFalse(overlay.isShowing());

        ShadowDialog.reset();
        // A second launch must show no dialog, so the overlay appears only on the first launch.
        launch(MainActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** The laid-out grid tile that carries this label. */
    static View tile(MainActivity main, String label) {
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_viewm);
        // Exact measure specs give the grid a fixed 480 by 4000 size. Thirteen tiles at three per
        // row need five rows, and the height leaves room for all of them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // If a position were still unbound, the holder would be null and this line would throw
            // instead of reaching the AssertionError below.
            View v = grid.findViewHolderForAdapterPosition(i).itemView;
            if (label.equals(((TextView) v.findViewById(R.id.textMenu)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    @Test
    public void insuranceTileShowsItsIconAndDialsTheUssdCode() {
        View tile = tile(launch(MainActivity.class), "ACME INSURANCE");
        ImageView icon = (ImageView) tile.findViewById(R.id.btnAPPMenu);
        assertEquals(R.drawable.airtel_insurance, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tile.performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The data string must match the call URI exactly, including its encoded last character.
        assertEquals("tel:*259%23", call.getDataString());
    }
}
