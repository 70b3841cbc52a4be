/*
 * Stand-in for the Umeng social SDK's sign-in: every platform is installed, and signing in answers
 * on the main thread with the platform's account on this device, derived from the platform's name
 * (uid "uid_<name>", accessToken "token_<name>", WEIXIN also unionid "union_weixin").
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        doOauthVerify(activity, platform, listener);
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String name = platform.name().toLowerCase(Locale.ROOT);
        final Map<String, String> account = new HashMap<>();
        account.put("uid", "uid_" + name);
        if (platform == SHARE_MEDIA.WEIXIN) {
            account.put("unionid", "union_" + name);
        }
        account.put("accessToken", "token_" + name);
        account.put("name", name + "用户");
        account.put("iconurl", "https://icon.example/" + name + ".png");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, 0, account));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
