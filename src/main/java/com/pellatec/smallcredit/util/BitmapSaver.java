/*
 * Handles JPEG pictures. decodeScaled loads a file no larger than the given bounds, saveToFile and
 * save write a bitmap back to disk, and toBase64 turns a bitmap into text for a page script.
 */
package com.pellatec.smallcredit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads pictures scaled down, writes them as JPEG files and encodes them for web pages.
 */
public class BitmapSaver {

    /** The picture at path, scaled to fit within maxWidth x maxHeight; null if it cannot be read. */
    public static Bitmap decodeScaled(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved image would still reach a bound, so the bounds must
        // be positive for the loop to stop. For example, 4000x3000 within 1000x1000 goes 1, 2, 4
        // and stops because 4000/8 is 500, giving a 1000x750 decode.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Power-of-two sampling is coarse, so an image still over a bound is scaled once more. The
        // scaling keeps the aspect ratio and at least one pixel per side.
        if (bitmap == null || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Writes bitmap as a JPEG of the given quality to path; false if there is none or writing fails. */
    public static boolean saveToFile(String path, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // compress returns false when encoding fails, and the stream closes either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean save(Bitmap bitmap, File file) {
        return saveToFile(file.getPath(), bitmap, 100);
    }

    /** The bitmap as Base64 of a JPEG, on one line so it fits in a script string. */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
