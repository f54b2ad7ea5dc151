/*
 * Answers only the getAgeSignalResult call: a Bundle set in answer is returned as is, else
 * result_code 1; every other provider operation returns null or 0.
 */
package com.sec.android.app.samsungapps;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for Samsung Galaxy Store's age-signal provider
 * (content://com.sec.android.app.samsungapps.provider.ASAA), which no registry serves: its
 * "getAgeSignalResult" call answers the bundle a test put in {@link #answer}, else result_code 1
 * ("no age signal").
 */
public final class AgeSignalProvider extends ContentProvider {
    public static volatile Bundle answer;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"getAgeSignalResult".equals(method)) {
            return null;
        }
        if (answer != null) {
            return answer;
        }
        Bundle none = new Bundle();
        none.putInt("result_code", 1);
        none.putString("result_message", "no age signal");
        return none;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
