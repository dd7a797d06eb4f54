/*
 * Each public method names its form fields and passes them as name/value pairs to post, which
 * blocks on a single OkHttp client shared by all requests.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The older screens' synchronous requests (called on worker threads): each posts its form and
 * returns the answer's body, or null when no answer came.
 */
public class ParserJsonUtil {

    /**
     * One client serves every call, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String getMy_info(Context context, String url, String token, String userid) {
        return post(url, "token", token, "userid", userid);
    }

    public static String ShouQuan(Context context, String url, String userid, String creditName, String sign) {
        return post(url, "userid", userid, "credit_name", creditName, "sign", sign);
    }

    public static String RetsetPaw(Context context, String url, String phone, String password) {
        return post(url, "phone", phone, "password", password);
    }

    public static String CommitSuggestion(Context context, String url, String userid, String content, String sign) {
        return post(url, "userid", userid, "content", content, "sign", sign);
    }

    /** Posts the fields (name, value, name, value ...; null values left out) form-urlencoded. */
    private static String post(String url, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // Pairs are read two at a time, so fields must come in name, value order with an even
        // count. For example, ("userid", "7", "sign", null) sends only userid=7.
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                form.add(fields[i], fields[i + 1]);
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // An HTTP error status does not throw, so its body is returned just like a success.
        // try-with-resources closes the response once the body has been read.
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            Log.w("ParserJsonUtil", url, e);
            // Only a transport failure, such as no connection or a timeout, reaches this point. It
            // is logged with the url and the method returns null.
            return null;
        }
    }
}
