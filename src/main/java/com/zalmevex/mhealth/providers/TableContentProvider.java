/*
 * Gives a ContentProvider for a single table. Subclasses pass the table name and their
 * CONTENT_URI, and each query, insert, delete and update goes to that table of DatabaseHelper,
 * whatever URI the caller passes. Writes notify CONTENT_URI and queries register their cursors on
 * it, which is how loaders watching that URI reload.
 */
package com.zalmevex.mhealth.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.zalmevex.mhealth.db.DatabaseHelper;

/**
 * Serves one table of DatabaseHelper. Each cursor watches the provider's CONTENT_URI and each
 * change notifies it, so that loaders reload.
 */
public abstract class TableContentProvider extends ContentProvider {

    private final String table;
    private final Uri contentUri;

    protected TableContentProvider(String table, Uri contentUri) {
        this.table = table;
        this.contentUri = contentUri;
    }

    @Override
    public boolean onCreate() {
        // Sets nothing up here; each operation reaches the database through
        // DatabaseHelper.getInstance.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor c = DatabaseHelper.getInstance(getContext()).getReadableDatabase()
                .query(table, projection, selection, selectionArgs, null, null, sortOrder);
        // Without this, the cursor would not learn of the changes that insert, update and delete
        // notify.
        c.setNotificationUri(getContext().getContentResolver(), contentUri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Each table is reported as a directory type; no single-row type is ever given.
        return "vnd.android.cursor.dir/vnd.com.zalmevex.mhealth." + table;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = DatabaseHelper.getInstance(getContext()).getWritableDatabase().insert(table, null, values);
        notifyChange();
        // The new row id is appended to CONTENT_URI, not to the URI passed in.
        return ContentUris.withAppendedId(contentUri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = DatabaseHelper.getInstance(getContext()).getWritableDatabase()
                .delete(table, selection, selectionArgs);
        notifyChange();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = DatabaseHelper.getInstance(getContext()).getWritableDatabase()
                .update(table, values, selection, selectionArgs);
        notifyChange();
        return count;
    }

    private void notifyChange() {
        // A null observer means that every observer registered on the URI is notified.
        getContext().getContentResolver().notifyChange(contentUri, null);
    }
}
