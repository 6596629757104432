/*
 * Plain data holder for a payment request, with order, product, role, server and price details all
 * kept as strings.
 */
package com.mellenia.mt.model;

public class PayInfo {
    public String OrderId;
    public String ProductId;
    public String RoleID;
    public String RoleName;
    public String RoleLevel;
    public String ServerId;
    public String ServerName;
    public String Price;
    public String Count;
    public String Title;
    public String Des;
    public String ExtraInfo;
    public String paymentType;
}
