/*
 * Request body for the server login check, serialized by Gson under the names appkey, gameUin and
 * token; the uid field is sent as gameUin. Setters return this, so loginCheck can chain app key,
 * uid and token in one expression.
 */
package com.torritor.sy.am.lib.apple_pan;

import com.google.gson.annotations.SerializedName;

public class LoginCheckReq {

    @SerializedName("appkey")
    private String appKey;

    @SerializedName("gameUin")
    private String uid;

    @SerializedName("token")
    private String token;


    public String getAppKey() {
        return appKey;
    }

    public LoginCheckReq setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public LoginCheckReq setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getToken() {
        return token;
    }

    public LoginCheckReq setToken(String token) {
        this.token = token;
        return this;
    }
}
