/*
 * Robolectric tests drive the channel plug-in through the host start in HostExample, with a
 * WatchedApi subclass of the channel api put into GPApiFactory before each test. Login outcomes
 * reach the host login callback and queue up in logins; uploads, prices, logout and exit events
 * are appended to seen in call order, so each assertion checks an order as well as values. The
 * code field overrides the channel's error code on login and buy, and logins are checked against
 * the local server that HostExample starts.
 */
package com.torritor.sy.am;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.torritor.sy.am.lib.apple_pan.ApplePanAppMarketPlugins;
import com.torritor.sy.sdk.core.entity.Report;
import com.torritor.sy.sdk.core.entity.RoleMessage;
import com.torritor.sy.sdk.core.plugin.am.AppMarketLoginCallback;
import com.torritor.sy.sdk.core.plugin.am.ThirdPayInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ApplePanAppMarketPluginsTest {

    /**
     * Cast because the tests call thirdAppId and read the private roleMessage field of this
     * concrete plug-in type.
     */
    private final ApplePanAppMarketPlugins plugin = (ApplePanAppMarketPlugins) AppMarketExpend.getInstance();
    private final LinkedBlockingQueue<String> logins = new LinkedBlockingQueue<>();
    /**
     * Flattens each outcome to "result loginId errorMsg", so a failure reads e.g. "FAILURE null
     * token refused".
     */
    private final AppMarketLoginCallback onLogin = (result, info) -> logins.add(result + " " + info.getLoginId() + " " + info.getErrorMsg());
    /**
     * Shared record of api and host events; each test starts with it empty because JUnit builds a
     * new test instance per test.
     */
    private final List<String> seen = new ArrayList<>();
    private final RoleMessage role = new RoleMessage().setRoleId("r1").setServerId("s1").setLevel(3).setVipLevel(1).setMoney(2.5);
    private Activity activity;
    // set here alone: the channel then answers a login or purchase with this code, 0 being paid
    private Integer code;

    private class WatchedApi extends GPApi {
        @Override
        public void login(Activity activity, Callback<Result> callback) {
            super.login(activity, coded(callback));
        }

        @Override
        public void uploadPlayerInfo(GPSDKPlayerInfo info, Callback<Result> callback) {
            // The plug-in's callback is not passed on; the entry holds the report type and the
            // channel's result code, e.g. "100 1" when nobody is logged in.
            super.uploadPlayerInfo(info, result -> seen.add(info.mType + " " + result.mResultCode));
        }

        @Override
        public void buy(GPSDKGamePayment payment, Callback<Result> callback) {
            // Records the price before the purchase runs, so a failed purchase still leaves its
            // price in seen.
            seen.add(payment.mItemPrice + "");
            super.buy(payment, coded(callback));
        }

        private Callback<Result> coded(Callback<Result> callback) {
            // With code null the stub's own codes stand; otherwise only mErrCode is replaced after
            // the stub fills the result, so mExt (e.g. "sdk not initialised") survives.
            return code == null ? callback : result -> {
                result.mErrCode = code;
                callback.onCallBack(result);
            };
        }
    }

    /**
     * A fresh api per test restarts its login counter, so the first login in a test yields uin
     * gp1.
     */
    @Before
    public void start() throws Exception {
        set(GPApiFactory.class, null, "api", new WatchedApi());
        activity = HostExample.startHost(HostExample.APP_KEY, onLogin, () -> seen.add("logout"));
        plugin.init(activity);
    }

    /**
     * Reflection reaches private fields; target is null for a static field such as
     * GPApiFactory.api.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        var field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private String login() throws InterruptedException {
        plugin.login(activity, null, null);
        // The outcome may arrive on another thread after a server round trip, hence the blocking
        // queue; null comes back if none arrives within 10 seconds.
        return logins.poll(10, TimeUnit.SECONDS);
    }

    private String pay(long fen) {
        List<String> results = new ArrayList<>();
        plugin.pay(activity, new ThirdPayInfo().setTotalFee(fen), (result, msg) -> results.add(result + " " + msg));
        // The stub buy answers synchronously, so the list is filled by the time pay returns; "[]"
        // would mean no answer.
        return results.toString();
    }

    @Test
    public void initReadsTheChannelAppIdFromMetaData() {
        // HostExample stores the id 10001 as an int in the app metadata; the plug-in must hand it
        // back as text.
        assertEquals("10001", plugin.thirdAppId(activity));
    }

    @Test
    public void loginIsCheckedByTheServer() throws Exception {
        // gp1 is the uin the api gives on its first login, echoed by the server as gameUin.
        assertEquals("SUCCESS gp1 null", login());
    }

    @Test
    public void loginFailures() throws Exception {
        set(GPApiFactory.class, null, "api", new WatchedApi());
        // The new api is not initialised, so the stub fails the login with code 1 and message "sdk
        // not initialised"; code then forces that to 2.
        code = 2;
        assertEquals("FAILURE null sdk not initialised", login());
        set(GPApiFactory.class, null, "api", new GPApi() {
            @Override
            public String getLoginToken() {
                return "";
            }
        });
        // Re-initialises with an api whose token is empty, so the channel login succeeds but the
        // server answers "token refused".
        plugin.init(activity);
        assertEquals("FAILURE null token refused", login());
        // The server was started once for APP_KEY, so any other key gets "appkey not accepted".
        HostExample.startHost("other-key", onLogin, null);
        assertEquals("FAILURE null appkey not accepted", login());
    }

    @Test
    public void logoutReachesTheHost() {
        plugin.logout(true);
        assertEquals("[logout]", seen.toString());
    }

    @Test
    public void switchAccountLogsOutThenLogsInAgain() throws Exception {
        login();
        GPApiFactory.getGPApi().switchAccount();
        // After switching, the test expects the host logout first and then a second login, which
        // the counter numbers gp2.
        assertEquals("SUCCESS gp2 null", logins.poll(10, TimeUnit.SECONDS));
        assertEquals("[logout]", seen.toString());
    }

    @Test
    public void reportedDataUploadsEachReportType() throws Exception {
        login();
        for (Report report : Report.values()) {
            plugin.reportedData(report, role);
        }
        // Report.values() runs CREATE_ROLE, ENTER_GAME, UPGRADE_LEVEL, so the expected types are
        // 102, 100 and 101, each with result 0 because a login came first.
        assertEquals("[102 0, 100 0, 101 0]", seen.toString());
    }

    @Test
    public void payNeedsARole() throws Exception {
        set(ApplePanAppMarketPlugins.class, plugin, "roleMessage", null);
        assertEquals("[FAILURE 还未进入游戏]", pay(1999));
        assertEquals("未获取到用户信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPricesInYuanAndMapsTheChannelCodes() throws Exception {
        // Reported before any login, so the upload records "100 1".
        plugin.reportedData(Report.ENTER_GAME, role);
        code = 2;
        // Code 2 is expected as FAILURE, the stub's code 4 for a logged-in buyer as CANCEL, and 0
        // as SUCCESS.
        assertEquals("[FAILURE 支付异常]", pay(1999));
        code = null;
        login();
        assertEquals("[CANCEL 支付取消]", pay(1));
        code = 0;
        assertEquals("[SUCCESS 支付完成]", pay(1999));
        // Prices go from fen to yuan: 1999 becomes 19.99 and 1 becomes 0.01; the failed first
        // purchase still records its price.
        assertEquals("[100 1, 19.99, 0.01, 19.99]", seen.toString());
    }

    @Test
    public void exitAppIsHandledByTheChannel() {
        // The stub exit answers with result code 1, which the plug-in is expected to treat as
        // leave, running the callback and returning true.
        assertEquals(true, plugin.exitApp(activity, () -> seen.add("exit")));
        assertEquals("[exit]", seen.toString());
    }

    @Test
    public void defaultUrlParamNamesTheChannel() {
        assertEquals("?thirdPlatform=guopan", plugin.getDefaultUrlParam());
    }
}
