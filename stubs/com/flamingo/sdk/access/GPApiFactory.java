// Guopan channel SDK stand-in, not rebuilt: hands out its one api.
package com.flamingo.sdk.access;

import android.content.Context;

public final class GPApiFactory {

    private static IGPApi api = new GPApi();

    public static void getGPApiForMarshmellow(Context context, IGPApi.Callback<IGPApi> callback) {
        callback.onCallBack(api);
    }

    public static IGPApi getGPApi() {
        return api;
    }
}
