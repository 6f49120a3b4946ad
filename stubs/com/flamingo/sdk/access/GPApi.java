// Guopan channel SDK stand-in, not rebuilt: answers from what it is given; it never takes money.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.text.TextUtils;

import java.util.UUID;

public class GPApi implements IGPApi {

    private boolean initialised;
    private IGPSDKInnerEventObserver observer;
    private int logins;
    private String uin;
    private String token;

    @Override
    public void setLogOpen(boolean open) { }

    @Override
    public void onCreate(Activity activity) { }

    @Override
    public void initSdk(Activity activity, String appId, String appKey, Callback<Result> callback) {
        initialised = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        Result result = new Result();
        result.mInitErrCode = initialised ? 0 : 1;
        callback.onCallBack(result);
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        this.observer = observer;
    }

    @Override
    public void login(Activity activity, Callback<Result> callback) {
        Result result = new Result();
        if (initialised) {
            uin = "gp" + ++logins;
            token = UUID.randomUUID().toString();
        } else {
            result.mErrCode = 1;
            result.mExt = "sdk not initialised";
        }
        callback.onCallBack(result);
    }

    @Override
    public String getLoginUin() { return uin; }

    @Override
    public String getLoginToken() { return token; }

    @Override
    public void logout() {
        uin = token = null;
        observer.onSdkLogout();
    }

    @Override
    public void switchAccount() {
        uin = token = null;
        observer.onSdkSwitchAccount();
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, Callback<Result> callback) {
        Result result = new Result();
        result.mResultCode = uin == null ? 1 : 0;
        callback.onCallBack(result);
    }

    @Override
    public void buy(GPSDKGamePayment payment, Callback<Result> callback) {
        Result result = new Result();
        result.mErrCode = uin == null ? 1000 : 4;
        callback.onCallBack(result);
    }

    @Override
    public void exit(Callback<Result> callback) {
        Result result = new Result();
        result.mResultCode = 1;
        callback.onCallBack(result);
    }
}
