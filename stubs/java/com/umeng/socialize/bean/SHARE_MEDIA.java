/*
 * Stand-in for the Umeng social SDK's platforms (the three this app signs in with).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
