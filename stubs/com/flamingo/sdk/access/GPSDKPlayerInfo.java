// Guopan channel SDK stand-in, not rebuilt: a player report.
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {
    public int mType;
    public String mGameLevel, mPlayerId, mPlayerNickName, mServerId, mServerName, mPartyName, mGameVipLevel;
    public float mBalance;
}
