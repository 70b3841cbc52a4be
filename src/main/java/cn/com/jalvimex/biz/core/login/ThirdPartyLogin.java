/*
 * Entry point for third-party login: the constructor shows the loading indicator and, when
 * LoginHelper.checkPlatform accepts the platform, asks Umeng for the user's platform info. The
 * results go to AuthListener. The callbacks share state through this object's package fields:
 * AuthListener fills userInfo and shareMedia, LoginResponseCallback fills bindBundle, and all of
 * them use activity to navigate or finish. The hosting activity must forward its onActivityResult
 * here for the platform result to arrive.
 */
package cn.com.jalvimex.biz.core.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cn.com.jalvimex.biz.core.model.SkipScoreInterface;
import cn.com.jalvimex.biz.core.utils.LoadingIndicator;
import cn.daily.news.analytics.Analytics;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zjrb.core.utils.DisplayUtils;

import java.util.Map;

/**
 * 第三方登录
 */
public final class ThirdPartyLogin implements SkipScoreInterface {
    public static final int STATE_LOGIN = 0x01;
    UMShareAPI shareApi = null;
    Activity activity;
    SHARE_MEDIA shareMedia;
    Map<String, String> userInfo;
    Bundle bindBundle;
    String platformName;
    /**
     * Built in the field initializer, so it already refers to this object when the constructor
     * hands it to getPlatformInfo.
     */
    UMAuthListener authListener = new AuthListener(this);

    public static String getString(@StringRes int resId) {
        return DisplayUtils.getContext().getString(resId);
    }

    /**
     * shareMedia is only passed on here; the field is set later by AuthListener.onComplete.
     */
    public ThirdPartyLogin(@NonNull Activity activity, SHARE_MEDIA shareMedia) {
        this.activity = activity;
        shareApi = UMShareAPI.get(activity);
        LoadingIndicator.getInstance().show("正在登录");
        if (LoginHelper.checkPlatform(shareMedia, true)) {
            shareApi.getPlatformInfo(this.activity, shareMedia, authListener);
        } else {
            // A rejected platform just closes the indicator, and no callback fires.
            LoadingIndicator.getInstance().dismiss();
        }
    }

    /**
     * 第三方登录事件
     */
    final void trackLoginPlatform(SHARE_MEDIA shareMedia) {
        // Sends one A0001 event named for QQ, WeChat or Weibo; any other platform sends nothing.
        if (shareMedia == SHARE_MEDIA.QQ) {
            Analytics.create(DisplayUtils.getContext(), "A0001", "登录注册页", false).setName("QQ").build().send();
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            Analytics.create(DisplayUtils.getContext(), "A0001", "登录注册页", false).setName("微信").build().send();
        } else if (shareMedia == SHARE_MEDIA.SINA) {
            Analytics.create(DisplayUtils.getContext(), "A0001", "登录注册页", false).setName("微博").build().send();
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        shareApi.onActivityResult(requestCode, resultCode, data);
    }


}
