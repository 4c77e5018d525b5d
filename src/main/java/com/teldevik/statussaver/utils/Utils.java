/*
 * Static helper the viewers use to hand files to other apps.
 */
package com.teldevik.statussaver.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class Utils {

    /**
     * A content uri for the file, served by the FileProvider that the manifest declares under
     * "<package>.provider", so that other apps may read it.
     */
    public static Uri getUri(Context context, File file) {
        // FileProvider throws IllegalArgumentException for a file outside the roots the provider
        // declares; here the authority resolves to com.teldevik.statussaver.provider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
