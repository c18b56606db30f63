package com.ss.android.ugc.aweme.app;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * Declared in the manifest so that it is made when the process starts, before any activity:
 * it hands the application to {@link AppServices}. It serves no data.
 */
public class AppServicesInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        AppServices.init((Application) getContext().getApplicationContext());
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
