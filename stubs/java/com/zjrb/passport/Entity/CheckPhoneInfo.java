/*
 * Stand-in for the passport SDK's answer to "is a phone bound to this third-party account".
 */
package com.zjrb.passport.Entity;

public class CheckPhoneInfo {
    private final boolean exist;

    public CheckPhoneInfo(boolean exist) {
        this.exist = exist;
    }

    public boolean isExist() {
        return exist;
    }
}
