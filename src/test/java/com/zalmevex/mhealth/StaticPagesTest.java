/*
 * Launches each page that only displays fixed content and checks what it shows. The six FAQ
 * variants, terms and maternity must each load a bundled HTML asset into their WebView. The about
 * screen must contain two known phrases, and the importance screen's first text must equal its
 * string resource.
 */
package com.zalmevex.mhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StaticPagesTest extends AppTestBase {

    /**
     * Checks that the WebView was told to load the asset by its file URL and that the asset opens
     * from the app's assets with a body tag, so a URL naming an absent or empty asset fails here.
     */
    private static void assertShowsAsset(Activity page, String asset) throws Exception {
        WebView web = (WebView) page.findViewById(R.id.wvTermsAndConditions);
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            assertTrue(asset, new String(in.readAllBytes(), "UTF-8").contains("<body>"));
        }
    }

    @Test
    public void eachStaticPageShowsItsPageOrText() throws Exception {
        String[] faq = {"dial_a_doctor", "imunization", "love_doctor", "mobile_midwife", "pharm_assist", "mnutrition"};
        // The type extra is 1-based: type 1 maps to faq[0], giving faq/faq_dial_a_doctor.html, and
        // type 6 maps to faq_mnutrition.html.
        for (int type = 1; type <= faq.length; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaqActivity.class).putExtra("type", type);
            assertShowsAsset(launch(intent), "faq/faq_" + faq[type - 1] + ".html");
        }
        assertShowsAsset(launch(TermsAndConditionsAct.class), "files/terms_and_conditions.html");
        assertShowsAsset(launch(MaternityAct.class), "files/maternity.html");

        String about = ((TextView) launch(AboutActivity.class).findViewById(R.id.aboutTxt)).getText().toString();
        assertTrue(about, about.contains("Mother & Child Care") && about.contains("Frequently Asked Questions"));

        ViewGroup importance = (ViewGroup) ((ViewGroup) launch(ImportanceAct.class).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(string(R.string.importance_text), ((TextView) importance.getChildAt(0)).getText().toString());
    }
}
