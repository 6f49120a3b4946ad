// Guopan channel SDK stand-in, not rebuilt: its api.
package com.flamingo.sdk.access;

import android.app.Activity;

public interface IGPApi {

    interface Callback<R> {
        void onCallBack(R result);
    }

    class Result {
        public int mInitErrCode, mErrCode, mResultCode;
        public String mExt;

        @Override
        public String toString() {
            return mErrCode + " " + mExt;
        }
    }

    void setLogOpen(boolean open);
    void onCreate(Activity activity);
    void initSdk(Activity activity, String appId, String appKey, Callback<Result> callback);
    void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);
    void login(Activity activity, Callback<Result> callback);
    String getLoginUin();
    String getLoginToken();
    void logout();
    void switchAccount();
    void uploadPlayerInfo(GPSDKPlayerInfo info, Callback<Result> callback);
    void buy(GPSDKGamePayment payment, Callback<Result> callback);
    void exit(Callback<Result> callback);
}
