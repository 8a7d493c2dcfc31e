/*
 * Tests the two-page news screen, whose pages are RSSFragment list fragments filled from feeds,
 * and the freebies screen reached from a subcategory. pages launches MobileMidwifeNewsAct and
 * asserts that it holds exactly two fragments. Each page's list adapter is waited for before
 * reading it. With the server stopped, each page shows its no-results text and has no adapter.
 */
package com.zalmevex.mhealth;

import static com.zalmevex.mhealth.SubcategoryTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsTest extends AppTestBase {

    private static List<Fragment> pages() {
        List<Fragment> pages = launch(MobileMidwifeNewsAct.class).getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        return pages;
    }

    @Test
    public void newsPagesListTheirFeedsAndARowOpensItsLink() {
        List<Fragment> pages = pages();
        // The expected titles for each page, in row order.
        String[][] titles = {
            {"Reading together at bedtime", "Helping toddlers sleep", "Play is learning"},
            {"Getting a good latch", "How often should a newborn feed?", "Breastfeeding and returning to work"}};
        for (int p = 0; p < 2; p++) {
            RSSFragment page = (RSSFragment) pages.get(p);
            // Lists are read only after the adapter is set, because the feed arrives after the
            // fragment is created.
            waitFor(() -> page.getListAdapter() != null);
            ListView list = page.getListView();
            assertEquals(titles[p].length, list.getCount());
            for (int i = 0; i < titles[p].length; i++) {
                assertEquals(titles[p][i], rowText(list, i, R.id.txtRssTitleLink));
            }
        }

        ListView first = ((RSSFragment) pages.get(0)).getListView();
        // Clicks the second row (position 1, id 1) with a view built by the adapter. The started
        // intent must open that item's link.
        first.performItemClick(first.getAdapter().getView(1, null, first), 1, 1);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://news.example/parenting/2", open.getDataString());
    }

    @Test
    public void aFeedThatFailsShowsNoResults() {
        // Stopping the server before launch makes both feeds fail.
        server.stop();
        for (Fragment page : pages()) {
            TextView none = (TextView) page.getView().findViewById(R.id.noRes);
            waitFor(() -> none.getVisibility() == View.VISIBLE);
            assertEquals(string(R.string.no_res), none.getText().toString());
            // A failed feed leaves no adapter, not an empty one.
            assertNull(((RSSFragment) page).getListAdapter());
        }
    }

    @Test
    public void freebiesShowOneOfTheServersTips() {
        SubcategoryAct tips = launch(new Intent(RuntimeEnvironment.getApplication(), SubcategoryAct.class)
                .putExtra("subcat", 2));
        tips.findViewById(R.id.btnFreebies).performClick();
        FreebiesAct act = launch(nextStarted());
        TextView date = (TextView) act.findViewById(R.id.txtFreebiesDate);
        TextView category = (TextView) act.findViewById(R.id.txtFreebiesCategory);
        TextView tip = (TextView) act.findViewById(R.id.txtFreebiesTip);
        // Waits until the tip text is filled in, since it arrives after the screen opens.
        waitFor(() -> tip.getText().length() > 0);
        String shown = date.getText() + " | " + category.getText() + " | " + tip.getText();
        // The shown date, category and tip, joined with " | ", must be one of these four lines.
        // Which tip appears is not fixed, so any of them passes.
        assertTrue(shown, List.of(
                "2026-12-01 | General Health | Drink enough clean water every day.",
                "2026-12-02 | Nutrition | Eat fruit and vegetables with every meal.",
                "2026-12-03 | Hygiene | Wash your hands with soap before eating.",
                "2026-12-04 | Child Health | Keep your child's vaccination card safe and up to date.").contains(shown));
    }
}
