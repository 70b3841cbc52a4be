/*
 * Stand-in for the passport SDK's answer with the auth code for the server login.
 */
package com.zjrb.passport.Entity;

public class AuthInfo {
    private final String code;

    public AuthInfo(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
