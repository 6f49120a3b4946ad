// Host SDK replacement: the role the game reports.
package com.torritor.sy.sdk.core.entity;

public class RoleMessage {
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String guild;
    private Integer level;
    private Integer vipLevel;
    private Number money;

    public String getRoleId() { return roleId; }
    public RoleMessage setRoleId(String roleId) { this.roleId = roleId; return this; }
    public String getRoleName() { return roleName; }
    public String getServerId() { return serverId; }
    public RoleMessage setServerId(String serverId) { this.serverId = serverId; return this; }
    public String getServerName() { return serverName; }
    public String getGuild() { return guild; }
    public Integer getLevel() { return level; }
    public RoleMessage setLevel(Integer level) { this.level = level; return this; }
    public Integer getVipLevel() { return vipLevel; }
    public RoleMessage setVipLevel(Integer vipLevel) { this.vipLevel = vipLevel; return this; }
    public Number getMoney() { return money; }
    public RoleMessage setMoney(Number money) { this.money = money; return this; }
}
