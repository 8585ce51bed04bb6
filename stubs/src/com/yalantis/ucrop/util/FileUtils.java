// Stand-in for uCrop's FileUtils (com.github.yalantis:ucrop), which the registry here does not serve.
// Only getDataColumn: a real ContentResolver query for the _data column (the file path) of a content Uri.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * The _data value of the first row that uri (with the optional selection) yields, or null when
     * there is no row, no such column, or the provider refuses the query.
     */
    @Nullable
    public static String getDataColumn(@NonNull Context context, @NonNull Uri uri,
            @Nullable String selection, @Nullable String[] selectionArgs) {
        String column = "_data";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection,
                selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            Log.i(TAG, "getDataColumn: " + e.getMessage());
        }
        return null;
    }
}
