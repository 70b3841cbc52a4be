/*
 * Receives the Umeng platform-info result for a ThirdPartyLogin and drives the login chain.
 * onComplete stores the user info and platform on the shared ThirdPartyLogin, then calls
 * verifyToken. Its PhoneCheckCallback either continues through infoCallback back into
 * handleAuthResult or opens the phone bind page. handleAuthResult sends the final login request,
 * which LoginResponseCallback answers. Errors and cancellation close the loading indicator as
 * failed.
 */
package cn.com.jalvimex.biz.core.login;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.utils.LoadingIndicator;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class AuthListener implements UMAuthListener {
    final ThirdPartyLogin login;
    /**
     * Shared with PhoneCheckCallback, which passes it on when the phone already exists.
     */
    b.g.a.g.c_2 infoCallback;
    AuthListener(ThirdPartyLogin login) {
        infoCallback=new AuthInfoCallback(this);
        this.login=login;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        if (map != null) {
            // An "errcode" key marks a failed info request, so authorization is run again with the
            // same listener, which calls onComplete again.
            if (map.containsKey("errcode")) {    //不包含这个为正常返回值
                login.shareApi.doOauthVerify(login.activity, share_media, login.authListener);
            } else {
                login. userInfo = map;
                login.shareMedia = share_media;
                // Prefers a non-empty unionid, else uid; for example {unionid:"", uid:"42"} gives
                // "42".
                String openId = (map.get("unionid") != null &&  !TextUtils.isEmpty(map.get("unionid"))) ? map.get("unionid") : map.get("uid");
                String token = map.get("accessToken");
                //token验证
                int authType = 1;
                switch (share_media) {
                    case SINA:
                        authType = 3;
                        break;
                    case WEIXIN:
                        authType = 1;
                        break;
                    case QQ:
                        authType = 2;
                        break;
                    default:
                        break;
                }
                verifyToken(authType, openId, token);
            }
        }

    }

    private void verifyToken(int authType, String uid, String token) {

        b.g.a.c_2.h(String.valueOf(authType), uid, token,
                new PhoneCheckCallback(this, uid,authType,token));

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        LoadingIndicator.getInstance().finish(false, "登录失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        LoadingIndicator.getInstance().finish(false, "登录失败");
    }

    final void handleAuthResult(Map<String, String> userInfo, String code) {
        if (userInfo == null) {
            return;
        }
        String openId = !TextUtils.isEmpty(userInfo.get("unionid")) ? userInfo.get("unionid") : userInfo.get("uid");

        String nick_name = userInfo.get("name");
        String avatar = userInfo.get("iconurl");

        // Any other platform leaves platformName at whatever value it already held.
        if (login. shareMedia == SHARE_MEDIA.WEIXIN) {
         login. platformName = "wei_xin";
        } else if (login. shareMedia == SHARE_MEDIA.QQ) {
         login. platformName = "qq";
        } else if (login. shareMedia == SHARE_MEDIA.SINA) {
         login. platformName = "wei_bo";
        }
        // The raw uid is sent alongside openId, which may be the unionid instead.
        new ZBAuthNet(new LoginResponseCallback(this)).setTag(this).exe(openId, userInfo.get("uid"), login. platformName, code, nick_name, avatar);
    }




}
