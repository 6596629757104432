/*
 * Plain data holder describing a game role and its server, with every value, including level,
 * combat power and gold, kept as strings.
 */
package com.mellenia.mt.model;

public class RoleInfo {
    public String RoleId;
    public String RoleName;
    public String RoleLevel;
    public String ServerId;
    public String ServerName;
    public String RoleCombat;        // 角色战力

    /**
     公会名称
     */
    public String RoleParty;

    /**
     * VIP等级
     */
    public String RoleVipLevel;

    /**
     * 当前角色拥有的游戏币
     */
    public String RoleGold;

    /**
     * 角色创建时间
     */
    public String RoleCreateTime;
}
