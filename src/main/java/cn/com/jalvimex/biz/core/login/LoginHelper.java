package cn.com.jalvimex.biz.core.login;

import android.app.Activity;

import cn.com.jalvimex.biz.core.DailyApplication;
import cn.com.jalvimex.biz.core.common.toast.ToastUtils;
import cn.com.jalvimex.biz.core.utils.LoadingIndicator;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zjrb.core.utils.DisplayUtils;

/**
 * Binds a third-party account to the logged-in user and tells bindListener how it ended.
 */
public class LoginHelper {

    public interface BindListener {
        void onBindSuccess(String openId);

        void onBindFail(String openId, String uid, String accessToken, int code, String message);
    }

    final Activity activity;
    final BindListener bindListener;

    public LoginHelper(Activity activity, BindListener bindListener) {
        this.activity = activity;
        this.bindListener = bindListener;
    }

    /** Whether the platform's app is on this device; if not, says so when asked to. */
    public static boolean checkPlatform(SHARE_MEDIA platform, boolean toast) {
        if (UMShareAPI.get(DisplayUtils.getContext()).isInstall(DailyApplication.getResumedActivity(), platform)) {
            return true;
        }
        if (toast) {
            ToastUtils.show(DisplayUtils.getContext(), "未安装该应用");
        }
        return false;
    }

    public void bind(SHARE_MEDIA platform) {
        if (checkPlatform(platform, true)) {
            LoadingIndicator.getInstance().show("正在绑定");
            UMShareAPI.get(activity).getPlatformInfo(activity, platform, new BindAuthListener(this));
        }
    }
}
