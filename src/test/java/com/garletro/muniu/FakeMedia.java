/*
 * Content provider that the invoice test registers under the "media" authority, so the app's
 * picture lookups get an answer. call() turns its string argument, a path, into a file Uri stored
 * in a bundle under EXTRA_STREAM. query() answers any query with one row whose DATA column holds
 * the path of picked.png in the cache dir. The write methods change nothing and return null or 0.
 */
package com.garletro.muniu;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/** Answers the camera intents (EXTRA_OUTPUT file Uris) and the album's MediaStore DATA query. */
public class FakeMedia extends ContentProvider {
    static File picked(android.content.Context context) {
        // Only builds the path; nothing here writes the file.
        return new File(context.getCacheDir(), "picked.png");
    }

    @Override
    public boolean onCreate() {
        // Returning true tells the platform the provider loaded; no state is prepared.
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle b = new Bundle();
        // The method name and extras are ignored, so every call gets the same one-entry bundle for
        // the path given as arg.
        b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return b;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri, projection, selection and order are all ignored, so every query gets this one
        // column and one row.
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        c.addRow(new Object[]{picked(getContext()).getPath()});
        return c;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
