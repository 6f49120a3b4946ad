/*
 * Brings up the host side a game would: startHost starts one local login server per JVM, points
 * the host utilities at it under the given app key, puts the channel id and key in the app
 * metadata, registers the host's login and logout callbacks on the plug-in and builds a resumed
 * activity. run() then walks the host's calls in order (init, login, pay, role reports, pay again,
 * exit, account switch, logout) and only prints what comes back.
 */
package com.torritor.sy.am;

import android.app.Activity;
import android.os.Bundle;

import com.flamingo.sdk.access.GPApiFactory;
import com.torritor.sy.sdk.core.SyGlobalUtils;
import com.torritor.sy.sdk.core.entity.Report;
import com.torritor.sy.sdk.core.entity.RoleMessage;
import com.torritor.sy.sdk.core.http.ReqServer;
import com.torritor.sy.sdk.core.listener.LogoutCallback;
import com.torritor.sy.sdk.core.plugin.am.AppMarketLoginCallback;
import com.torritor.sy.sdk.core.plugin.am.LoginType;
import com.torritor.sy.sdk.core.plugin.am.ThirdPayInfo;
import com.torritor.sy.sdk.server.SyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** The start, as README runs it: the host's part. It asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    static final String APP_KEY = "sy-app-key";
    private static String serverUrl;

    static Activity startHost(String appKey, AppMarketLoginCallback login, LogoutCallback logout) throws Exception {
        ShadowLog.stream = System.out;
        // Static, so the server is started once, always for APP_KEY; a later start with another
        // key reaches the same server and is refused by it.
        if (serverUrl == null) {
            serverUrl = new SyServer(APP_KEY).url();
        }
        var app = RuntimeEnvironment.getApplication();
        SyGlobalUtils.start(app, appKey, Map.of(ReqServer.SY_SERVER, serverUrl));
        Bundle metaData = new Bundle();
        metaData.putInt("GUO_PAN_APP_ID", 10001);
        metaData.putString("GUO_PAN_APP_KEY", "gp-app-key");
        // Replaces the whole metadata bundle of the application.
        app.getApplicationInfo().metaData = metaData;
        // Both callbacks go onto the shared plug-in instance, so a later start with a null logout
        // callback replaces an earlier one.
        AppMarketExpend.getInstance().setLoginCallback(login);
        AppMarketExpend.getInstance().setLogoutCallback(logout);
        // setup() takes the activity through create, start and resume before it is handed to the
        // plug-in.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void run() throws Exception {
        // Counts login outcomes; each tryAcquire waits up to 10 seconds and its result is ignored,
        // so a missing login does not stop the run.
        Semaphore logins = new Semaphore(0);
        Activity activity = startHost(APP_KEY, (result, info) -> {
            System.out.println("login: " + result + " " + info.getLoginId() + " " + info.getErrorMsg());
            logins.release();
        }, () -> System.out.println("logout"));
        var plugin = AppMarketExpend.getInstance();
        plugin.initApplication(activity.getApplication());
        plugin.init(activity);
        System.out.println("thirdAppId: " + plugin.thirdAppId(activity) + "\ndefaultUrlParam: " + plugin.getDefaultUrlParam());
        plugin.login(activity, LoginType.DEFAULT, null);
        logins.tryAcquire(10, TimeUnit.SECONDS);
        var order = new ThirdPayInfo().setProduct("60 gems").setProductId("gems60").setOrderSn("SN1").setTotalFee(1999);
        // This first pay comes before any role is reported, the one below after all three report
        // types.
        plugin.pay(activity, order, (result, msg) -> System.out.println("pay: " + result + " " + msg));
        var role = new RoleMessage().setRoleId("r1").setServerId("s1").setLevel(1).setVipLevel(0).setMoney(12.5);
        for (Report report : Report.values()) {
            plugin.reportedData(report, role);
        }
        plugin.pay(activity, order, (result, msg) -> System.out.println("pay: " + result + " " + msg));
        System.out.println("exitApp: " + plugin.exitApp(activity, () -> System.out.println("exit")));
        // Switching on the channel side is expected to log out at the host and start a new login,
        // which the second wait covers.
        GPApiFactory.getGPApi().switchAccount();
        logins.tryAcquire(10, TimeUnit.SECONDS);
        plugin.logout(true);
    }
}
