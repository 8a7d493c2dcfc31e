/*
 * Serves the user table of DatabaseHelper through TableContentProvider, under a content URI built
 * from this provider's authority and the table name.
 */
package com.zalmevex.mhealth.providers;

import android.net.Uri;

import com.zalmevex.mhealth.db.DatabaseHelper;

/**
 * The table of registered users.
 */
public class UserContentProvider extends TableContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.zalmevex.mhealth.providers.user/"
            + DatabaseHelper.USER_TABLE_NAME);

    public UserContentProvider() {
        super(DatabaseHelper.USER_TABLE_NAME, CONTENT_URI);
    }
}
