// Host SDK replacement: the base of channel plug-ins.
package com.torritor.sy.sdk.core.plugin.am;

import com.google.gson.Gson;
import com.torritor.sy.sdk.core.SyGlobalUtils;
import com.torritor.sy.sdk.core.entity.Report;
import com.torritor.sy.sdk.core.entity.RoleMessage;
import com.torritor.sy.sdk.core.listener.LogoutCallback;
import com.torritor.sy.sdk.core.plugin.AppMarketFactory;

public abstract class AbstractAppMarketFactory implements AppMarketFactory {

    private AppMarketLoginCallback loginCallback;

    @Override
    public void setLoginCallback(AppMarketLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public AppMarketLoginCallback getLoginCallback() {
        return loginCallback;
    }

    @Override
    public void setLogoutCallback(LogoutCallback logoutCallback) {
    }

    @Override
    public void reportedData(Report report, RoleMessage roleMessage) {
    }

    protected SyGlobalUtils activity() {
        return SyGlobalUtils.syUtil();
    }

    protected SyGlobalUtils base() {
        return SyGlobalUtils.syUtil();
    }

    protected Gson gson() {
        return SyGlobalUtils.syUtil().gson();
    }
}
