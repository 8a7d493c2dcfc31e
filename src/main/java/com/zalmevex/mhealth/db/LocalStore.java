package com.zalmevex.mhealth.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Values kept in the app's preferences.
 */
public class LocalStore {

    private static final String PREFS = "mhealth_local_store";
    private static final String KEY_UNIQUE_ID = "unique_id";

    /**
     * This installation's id, made once at random; the server keys ratings by it.
     */
    public static synchronized String getUniqueId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).commit();
        }
        return id;
    }
}
