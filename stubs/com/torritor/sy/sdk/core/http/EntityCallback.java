// Host SDK replacement: a Retrofit callback handing on the body of a successful reply.
package com.torritor.sy.sdk.core.http;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EntityCallback<T> implements Callback<T> {

    private static final String TAG = "sy-http";

    public abstract void onResponse(T body) throws Exception;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            Log.e(TAG, "HTTP " + response.code());
            return;
        }
        try {
            onResponse(response.body());
        } catch (Exception e) {
            Log.e(TAG, "onResponse", e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e(TAG, "onFailure", t);
    }
}
