/*
 * Makes unique paths for new camera pictures under a capture folder, and measures the size of
 * files or whole folder trees.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;

import java.io.File;

/**
 * Files for pictures taken with the camera, in the app's external pictures folder.
 */
public class CaptureFiles {

    /** A new, not yet existing file path for the next capture. */
    public static String newCapturePath(Context context) {
        File folder = context.getExternalFilesDir("capture");
        // External storage can be unavailable, which gives null, and the internal files folder is
        // used instead.
        if (folder == null) {
            folder = new File(context.getFilesDir(), "capture");
        }
        folder.mkdirs();
        // The name carries the current time in milliseconds, so two calls in the same millisecond
        // return the same path.
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String createCaptureFile(Context context) {
        return newCapturePath(context);
    }

    /** The size in bytes of a file, or of everything in a folder. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recurses into sub-folders. listFiles returns null for an unreadable folder,
                // which then counts as empty.
                size += getFileSize(child);
            }
        }
        return size;
    }
}
