/*
 * Shares one Gson instance for converting objects to and from JSON, and returns null rather than
 * throwing for null input, empty text or malformed text.
 */
package com.pellatec.smallcredit.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final String TAG = GsonUtils.class.getSimpleName();

    private static final Gson mGson = new Gson();

    public static String toJson(Object src, Type typeOfSrc) {
        // A null source returns null without reaching Gson.
        return src == null ? null : mGson.toJson(src, typeOfSrc);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        T data = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                data = mGson.fromJson(json, classOfT);
            } catch (JsonSyntaxException e) {
                // A syntax error is only logged, so the caller gets null, just as for an empty
                // string.
                Log.i(TAG, TAG);
            }
        }
        return data;
    }

}
