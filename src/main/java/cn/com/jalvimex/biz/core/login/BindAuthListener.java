package cn.com.jalvimex.biz.core.login;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.utils.LoadingIndicator;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Takes the platform's account and asks the server for the access token that binds it.
 */
class BindAuthListener implements UMAuthListener {
    final LoginHelper helper;

    BindAuthListener(LoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The same id, token and type as AuthListener's login check.
        String uid = !TextUtils.isEmpty(map.get("unionid")) ? map.get("unionid") : map.get("uid");
        int authType = share_media == SHARE_MEDIA.SINA ? 3 : share_media == SHARE_MEDIA.QQ ? 2 : 1;
        new AccessTokenNet(new AccessTokenCallback(this, uid, authType, map.get("accessToken"), map.get("uid"))).exe();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        LoadingIndicator.getInstance().finish(false, "绑定失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        LoadingIndicator.getInstance().finish(false, "绑定失败");
    }
}
