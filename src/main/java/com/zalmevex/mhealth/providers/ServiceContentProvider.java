/*
 * Serves the services table of DatabaseHelper through TableContentProvider, under a content URI
 * built from this provider's authority and the table name.
 */
package com.zalmevex.mhealth.providers;

import android.net.Uri;

import com.zalmevex.mhealth.db.DatabaseHelper;

/**
 * The table of subscription services.
 */
public class ServiceContentProvider extends TableContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.zalmevex.mhealth.providers.service/"
            + DatabaseHelper.TABLE_SERVICES);

    public ServiceContentProvider() {
        super(DatabaseHelper.TABLE_SERVICES, CONTENT_URI);
    }
}
