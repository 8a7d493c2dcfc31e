/*
 * Serves the gift-service table of DatabaseHelper through TableContentProvider, under a content
 * URI built from this provider's authority and the table name.
 */
package com.zalmevex.mhealth.providers;

import android.net.Uri;

import com.zalmevex.mhealth.db.DatabaseHelper;

/**
 * The table of gifted subscriptions.
 */
public class GiftContentProvider extends TableContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.zalmevex.mhealth.providers.gift/"
            + DatabaseHelper.GIFT_SERVICE_TABLE_NAME);

    public GiftContentProvider() {
        super(DatabaseHelper.GIFT_SERVICE_TABLE_NAME, CONTENT_URI);
    }
}
