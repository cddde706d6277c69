/*
 * Read-only user id and VIP flag; vip is false when it is never set.
 */
package com.talrinex.data.model;

/**
 * 用户：登录与刷新用户信息返回
 */
public class UserModel {
    private String userId;
    private boolean vip;

    public String getUserId() {
        return userId;
    }

    public boolean isVip() {
        return vip;
    }
}
