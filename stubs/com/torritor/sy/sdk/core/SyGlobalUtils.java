// Host SDK replacement: the host's utility, given the app, app key and server URLs at its start.
package com.torritor.sy.sdk.core;

import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;
import com.torritor.sy.sdk.core.http.ReqServer;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SyGlobalUtils {

    private static final SyGlobalUtils SY_UTIL = new SyGlobalUtils();

    private final Gson gson = new Gson();
    private Application application;
    private String appKey;
    private Map<ReqServer, String> baseUrls;

    public static void start(Application application, String appKey, Map<ReqServer, String> baseUrls) {
        SY_UTIL.application = application;
        SY_UTIL.appKey = appKey;
        SY_UTIL.baseUrls = baseUrls;
    }

    public static SyGlobalUtils syUtil() {
        return SY_UTIL;
    }

    public String appKey() {
        return appKey;
    }

    public Gson gson() {
        return gson;
    }

    public String getMetaData(String key) {
        Bundle metaData = application.getApplicationInfo().metaData;
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public <T> T create(ReqServer server, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrls.get(server))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(service);
    }
}
