// Host SDK replacement: what a channel login hands the host.
package com.torritor.sy.sdk.core.plugin.am;

public class AmLoginInfo {
    private String loginId;
    private String errorMsg;

    public AmLoginInfo() { }
    public AmLoginInfo(String loginId) { this.loginId = loginId; }
    public String getLoginId() { return loginId; }
    public String getErrorMsg() { return errorMsg; }
    public AmLoginInfo setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; return this; }
}
