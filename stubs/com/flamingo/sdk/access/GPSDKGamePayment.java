// Guopan channel SDK stand-in, not rebuilt: an order to buy.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
    public String mItemName, mPaymentDes, mItemId, mSerialNumber, mReserved;
    public String mPlayerId, mPlayerNickName, mServerId, mServerName;
    public float mItemPrice, mItemOrigPrice;
    public int mItemCount, mRate;
    public Activity mCurrentActivity;
}
