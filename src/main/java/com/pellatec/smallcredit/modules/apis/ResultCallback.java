/*
 * Adapts Retrofit's two-method callback to a one-method Receiver. Each request reaches the
 * receiver exactly once, with either the parsed envelope or null.
 */
package com.pellatec.smallcredit.modules.apis;

import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer to the receiver, or null when the server could not be reached.
 */
public class ResultCallback<T> implements Callback<ResultData<T>> {

    public interface Receiver<T> {
        void receive(ResultData<T> result);
    }

    private final Receiver<T> receiver;

    public ResultCallback(Receiver<T> receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Call<ResultData<T>> call, Response<ResultData<T>> response) {
        // body() is also null for an HTTP error status or an empty body, so in those cases the
        // receiver gets null, just as it does on failure.
        receiver.receive(response.body());
    }

    @Override
    public void onFailure(Call<ResultData<T>> call, Throwable t) {
        receiver.receive(null);
    }
}
