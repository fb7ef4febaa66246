/*
 * Keeps the session id from the latest SDK login in one process-wide instance; the sid stays null
 * until set.
 */
package com.garnovan.cqll.aligames.bean;

/**
 * 当前登录账号的信息（SDK登录返回的sid）
 */
public class AccountInfo {

    private static final AccountInfo INSTANCE = new AccountInfo();

    private String sid;

    public static AccountInfo instance() {
        return INSTANCE;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
