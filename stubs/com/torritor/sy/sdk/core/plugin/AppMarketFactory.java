// Host SDK replacement: what the host calls on a channel plug-in.
package com.torritor.sy.sdk.core.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.torritor.sy.sdk.core.entity.Report;
import com.torritor.sy.sdk.core.entity.RoleMessage;
import com.torritor.sy.sdk.core.listener.LogoutCallback;
import com.torritor.sy.sdk.core.plugin.am.AmExitAppCallback;
import com.torritor.sy.sdk.core.plugin.am.AppMarketLoginCallback;
import com.torritor.sy.sdk.core.plugin.am.LoginType;
import com.torritor.sy.sdk.core.plugin.am.ThirdPayInfo;
import com.torritor.sy.sdk.core.plugin.am.ThirdPayResultListener;

public interface AppMarketFactory {
    void initApplication(Application application);
    void init(Activity activity);
    String thirdAppId(Context context);
    void setLoginCallback(AppMarketLoginCallback loginCallback);
    boolean login(Activity activity, LoginType loginType, AppMarketLoginCallback appMarketLoginCallback);
    void logout(boolean success);
    void setLogoutCallback(LogoutCallback logoutCallback);
    void reportedData(Report report, RoleMessage roleMessage);
    void pay(Activity activity, ThirdPayInfo thirdPayInfo, ThirdPayResultListener resultListener);
    boolean exitApp(Activity activity, AmExitAppCallback amExitAppCallback);
    String getDefaultUrlParam();
}
