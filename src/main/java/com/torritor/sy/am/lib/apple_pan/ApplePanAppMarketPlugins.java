/*
 * Adapts the channel SDK to the AbstractAppMarketFactory contract. init obtains the SDK
 * asynchronously, starts it with the app id and key from meta-data, and registers an observer that
 * turns SDK logout and account-switch events into calls on the stored LogoutCallback. Login has
 * two stages: the SDK login yields a uin and token, loginCheck posts them to the server, and only
 * the server's verdict reaches getLoginCallback(). reportedData caches the latest RoleMessage and
 * pay depends on that cache, so a role must be reported before any purchase can start. Logout,
 * player-info upload, payment and exit go through the SDK instance from GPApiFactory.getGPApi().
 */
package com.torritor.sy.am.lib.apple_pan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.torritor.sy.sdk.core.entity.Report;
import com.torritor.sy.sdk.core.entity.RoleMessage;
import com.torritor.sy.sdk.core.fun.pay.PayResult;
import com.torritor.sy.sdk.core.http.EntityCallback;
import com.torritor.sy.sdk.core.http.SyResp;
import com.torritor.sy.sdk.core.listener.LogoutCallback;
import com.torritor.sy.sdk.core.plugin.am.AbstractAppMarketFactory;
import com.torritor.sy.sdk.core.plugin.am.AmExitAppCallback;
import com.torritor.sy.sdk.core.plugin.am.AmLoginInfo;
import com.torritor.sy.sdk.core.plugin.am.AppMarketLoginCallback;
import com.torritor.sy.sdk.core.plugin.am.LoginResult;
import com.torritor.sy.sdk.core.plugin.am.LoginType;
import com.torritor.sy.sdk.core.plugin.am.ThirdPayInfo;
import com.torritor.sy.sdk.core.plugin.am.ThirdPayResultListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 果盘渠道接入
 *
 */
public class ApplePanAppMarketPlugins extends AbstractAppMarketFactory {

    /**
     * Meta-data keys: init and thirdAppId read the app id under the first, and initSdk reads the
     * app key under the second.
     */
    public static final String GUO_PAN_APP_ID = "GUO_PAN_APP_ID";
    public static final String GUO_PAN_APP_KEY = "GUO_PAN_APP_KEY";


    public static final String TAG = "sy-am-gp";

    private Activity activity;

    /**
     * Null until setLogoutCallback runs; the SDK observer checks it before calling.
     */
    private LogoutCallback logoutCallback;

    /**
     * Latest role from reportedData; pay refuses to start a purchase while it is null.
     */
    private RoleMessage roleMessage;

    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void init(final Activity activity) {

        this.activity = activity;

        // All setup waits inside this callback until the SDK hands back its API instance, and
        // setLogOpen and onCreate run before initSdk.
        GPApiFactory.getGPApiForMarshmellow(activity, api -> {
            // 设置是否显示日志
            api.setLogOpen(false);
            // 初始化sdk
            api.onCreate(activity);
            // The init result code is only logged, so callers are never told whether
            // initialization failed.
            api.initSdk(activity, activity().getMetaData(GUO_PAN_APP_ID), activity().getMetaData(GUO_PAN_APP_KEY), result -> Log.d(TAG, "onCallBack: 初始化结束：" + result.mInitErrCode));


            // 内部sdk事件监听
            IGPSDKInnerEventObserver observer = new IGPSDKInnerEventObserver() {
                @Override
                public void onSdkLogout() {
                    // 退出
                    Log.d(TAG, "onSdkLogout: 登出");
                    // An SDK-initiated logout is forwarded only once setLogoutCallback has stored
                    // a callback; before that the event is just logged.
                    if (logoutCallback != null) {
                        logoutCallback.logout();
                    }
                }

                @Override
                public void onSdkSwitchAccount() {
                    Log.d(TAG, "onSdkSwitchAccount: 切换用户");
                    if (logoutCallback != null) {
                        logoutCallback.logout();
                    }
                    // An account switch is handled as a logout followed by a fresh SDK login with
                    // the activity given to init, so the new account goes through the same server
                    // check.
                    login(activity);
                }
            };
            api.setSDKInnerEventObserver(observer);

        });

    }

    /**
     * Ignores the context and returns the same meta-data value that init passes to initSdk as the
     * app id.
     */
    @Override
    public String thirdAppId(Context context) {
        return activity().getMetaData(GUO_PAN_APP_ID);
    }

    /**
     * Starts the SDK login and returns false at once. The outcome arrives later through
     * getLoginCallback(), either from the failure branch in login(Activity) or from loginCheck();
     * the loginType and the passed callback are not consulted.
     */
    @Override
    public boolean login(Activity activity, LoginType loginType, AppMarketLoginCallback appMarketLoginCallback) {
        this.login(activity);
        return false;
    }

    private void login(Activity activity) {
        IGPApi api = GPApiFactory.getGPApi();
        api.login(activity, result -> {
            // 0 means the channel login succeeded but still needs server checking; any other code
            // reports failure.
            switch (result.mErrCode) {
                case 0:
                    // 登录成功后到服务端校验
                    loginCheck();
                    break;
                case 1:
                default:
                    Log.e(TAG, "login: " + result);
                    // On failure the SDK's mExt text becomes the error message.
                    getLoginCallback().done(LoginResult.FAILURE, new AmLoginInfo().setErrorMsg(result.mExt));
                    break;
            }
        });
    }


    /**
     * Pairs the uin and token the SDK holds after its login with the app key from base() and posts
     * them. Success is reported only when ret equals 1 and the content's result is true, and it
     * carries the server-supplied gameUin, not the SDK uin. Every other response reports failure
     * with the server's message.
     */
    private void loginCheck() {
        LoginCheckReq req = new LoginCheckReq();
        IGPApi gpApi = GPApiFactory.getGPApi();
        String loginUin = gpApi.getLoginUin();
        String loginToken = gpApi.getLoginToken();

        req.setAppKey(base().appKey())
                .setUid(loginUin)
                .setToken(loginToken);
        Log.d(TAG, "loginCheck: " + gson().toJson(req));
        Api api = Api.create();
        api.loginCheck(req)
                .enqueue(new EntityCallback<SyResp<LoginCheckResp>>() {
                    @Override
                    public void onResponse(SyResp<LoginCheckResp> resp) throws Exception {
                        if (1 == resp.getRet()) {
                            LoginCheckResp content = resp.getContent();
                            if (content.getResult()) {
                                getLoginCallback().done(LoginResult.SUCCESS, new AmLoginInfo(content.getGameUin()));
                                return;
                            }
                        }
                        getLoginCallback().done(LoginResult.FAILURE, new AmLoginInfo().setErrorMsg(resp.getMsg()));
                    }
                });
    }


    /**
     * The success flag changes nothing; the SDK logout is requested unconditionally.
     */
    @Override
    public void logout(boolean success) {
        GPApiFactory.getGPApi().logout();
    }


    /**
     * Keeps its own reference so the SDK observer registered in init can reach it, and still hands
     * it to the parent.
     */
    @Override
    public void setLogoutCallback(LogoutCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
        super.setLogoutCallback(logoutCallback);
    }

    /**
     * Caches the role first, so pay can use it even for report types that are never uploaded.
     * Level, VIP level and money are dereferenced, so they must be non-null.
     */
    @Override
    public void reportedData(Report report, RoleMessage roleMessage) {
        this.roleMessage = roleMessage;
        super.reportedData(report, roleMessage);
        GPSDKPlayerInfo mPlayerInfo = new GPSDKPlayerInfo();
        mPlayerInfo.mGameLevel = roleMessage.getLevel().toString(); //游戏等级
        mPlayerInfo.mPlayerId = roleMessage.getRoleId(); //角色Id
        mPlayerInfo.mPlayerNickName = roleMessage.getRoleName(); //角色名称
        mPlayerInfo.mServerId = roleMessage.getServerId(); //服务器id
        mPlayerInfo.mServerName = roleMessage.getServerName(); //服务器名称
        mPlayerInfo.mPartyName = roleMessage.getGuild(); //公会
        mPlayerInfo.mGameVipLevel = roleMessage.getVipLevel().toString(); //vip等级
        mPlayerInfo.mBalance = roleMessage.getMoney().floatValue();  //货币余额

        // Only three report types reach the upload: CREATE_ROLE sends type 102, ENTER_GAME sends
        // 100 and UPGRADE_LEVEL sends 101. Any other report returns here, after the role has been
        // cached and super has been called.
        switch (report) {
            case CREATE_ROLE:
                //创建角色
                mPlayerInfo.mType = 102;
                break;
            case ENTER_GAME:
                //进入游戏
                mPlayerInfo.mType = 100;
                break;
            case UPGRADE_LEVEL:
                //角色升级
                mPlayerInfo.mType = 101;
                break;
            default:
                return;
        }


        // The upload result is only logged, with code 0 shown as success.
        GPApiFactory.getGPApi().uploadPlayerInfo(mPlayerInfo, result -> {
            Log.d(TAG, "reportedData: " + result.mResultCode + (result.mResultCode == 0 ? "成功" : "失败"));
        });
    }

    @Override
    public void pay(Activity mCurrentActivity, ThirdPayInfo thirdPayInfo, ThirdPayResultListener resultListener) {
        GPSDKGamePayment mGamePayment = new GPSDKGamePayment();
        mGamePayment.mItemName = thirdPayInfo.getProduct(); //商品名称
        mGamePayment.mPaymentDes = thirdPayInfo.getProduct(); //商品描述
        // getTotalFee is in hundredths of the price unit. It is divided by 100 to two decimals
        // with HALF_UP, so 1999 becomes 19.99 and 5 becomes 0.05. The value is then narrowed to
        // float and used as both current and original price for a single item.
        float floatValue = BigDecimal.valueOf(thirdPayInfo.getTotalFee()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).floatValue();

        Log.d(TAG, "pay: 支付金额 " + floatValue + " 元");

        //商品价格（元）
        mGamePayment.mItemPrice = floatValue;
        //商品原始价格（元）
        mGamePayment.mItemOrigPrice = floatValue;
        //商品ID
        mGamePayment.mItemId = thirdPayInfo.getProductId();
        // 购买的数量
        mGamePayment.mItemCount = 1;
        //商户订单号
        mGamePayment.mSerialNumber = thirdPayInfo.getOrderSn();
        //当前的Activity
        mGamePayment.mCurrentActivity = mCurrentActivity;

        // The reserved field carries this app's key from base().
        mGamePayment.mReserved = base().appKey();

        // Without a role cached by reportedData, the purchase is never started: a toast is shown
        // and the listener gets FAILURE right away.
        if (roleMessage != null) {

            //玩家ID
            mGamePayment.mPlayerId = roleMessage.getRoleId();
            //玩家昵称
            mGamePayment.mPlayerNickName = roleMessage.getRoleName();
            //区服ID
            mGamePayment.mServerId = roleMessage.getServerId();
            //区服名称
            mGamePayment.mServerName = roleMessage.getServerName();
            // 元宝兑换比例
            mGamePayment.mRate = 10;

            GPApiFactory.getGPApi().buy(mGamePayment, result -> {
                // Codes other than 0 and 4 report failure.
                switch (result.mErrCode) {
                    case 0:
                        resultListener.result(PayResult.SUCCESS, "支付完成");
                        break;
                    case 4:
                        resultListener.result(PayResult.CANCEL, "支付取消");
                        break;
                    case 1000:
                    default:
                        resultListener.result(PayResult.FAILURE, "支付异常");
                        break;
                }
            });

        } else {
            Toast.makeText(mCurrentActivity, "未获取到用户信息", Toast.LENGTH_SHORT).show();
            resultListener.result(PayResult.FAILURE, "还未进入游戏");
        }


    }


    /**
     * Starts the SDK exit flow and returns true without waiting. amExitAppCallback.exit() runs
     * later, and only when the SDK reports result code 1; for any other code it is never invoked.
     */
    @Override
    public boolean exitApp(final Activity activity, final AmExitAppCallback amExitAppCallback) {
        GPApiFactory.getGPApi().exit(result -> {
            if (result.mResultCode == 1) {
                amExitAppCallback.exit();
            }
        });
        return true;
    }


    /**
     * Fixed query string naming the third platform; it carries no per-user data.
     */
    @Override
    public String getDefaultUrlParam() {
        return "?thirdPlatform=guopan";
    }
}
