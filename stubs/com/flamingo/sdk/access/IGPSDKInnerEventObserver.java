// Guopan channel SDK stand-in, not rebuilt: the channel's own events.
package com.flamingo.sdk.access;

public interface IGPSDKInnerEventObserver {
    void onSdkLogout();

    void onSdkSwitchAccount();
}
