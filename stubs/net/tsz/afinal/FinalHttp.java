package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for afinal's FinalHttp (the afinal library cannot be had): asynchronous GET and POST
 * handed on to OkHttp 3. The body of a 2xx answer goes to onSuccess, any other status or a network
 * error to onFailure, both on the main thread.
 */
public class FinalHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void get(String url, AjaxCallBack<? extends Object> callBack) {
        send(new Request.Builder().url(url).get().build(), callBack);
    }

    public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        // A null params posts an empty form body here, where afinal's FinalHttp sends the POST
        // with no body at all.
        AjaxParams body = params == null ? new AjaxParams() : params;
        send(new Request.Builder().url(url).post(body.toBody()).build(), callBack);
    }

    @SuppressWarnings("unchecked")
    private static void send(Request request, AjaxCallBack<? extends Object> callBack) {
        final AjaxCallBack<Object> answer = (AjaxCallBack<Object>) callBack;
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onFailure(e, 0, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                final boolean ok = response.isSuccessful();
                final String body = response.body().string();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            answer.onSuccess(body);
                        } else {
                            answer.onFailure(new IOException("HTTP " + status), status, body);
                        }
                    }
                });
            }
        });
    }
}
