/*
 * Shape of the login reply as read from JSON: a numeric code and a data object holding the game
 * page url.
 */
package com.garnovan.cqll.aligames.bean;

/**
 * 登录接口返回的结果：{"code", "data": {"url"}}
 */
public class LoginResult {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
