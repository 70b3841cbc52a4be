/*
 * Robolectric tests of LoginHelper.bind with ServerRule in place; each test starts from a cleared
 * b.g.a.c_2.BOUND and a fresh Activity. Results come back through the listener, which writes one
 * string that the tests poll for. The first test binds WeChat for a logged-in account and then
 * logs in with it through ThirdPartyLogin; the second checks a bind with nobody logged in and a
 * repeated WeChat bind.
 */
package cn.com.jalvimex.biz.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import cn.com.jalvimex.biz.core.AccountManager;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.utils.LoadingIndicator;

import com.bravanix.testing.ServerRule;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Activity activity;
    private String result;
    private final LoginHelper.BindListener listener = new LoginHelper.BindListener() {
        @Override
        public void onBindSuccess(String openId) {
            result = "success " + openId;
        }

        @Override
        public void onBindFail(String openId, String uid, String accessToken, int code, String message) {
            // Joins every failure argument into one string so a single assertEquals checks them
            // all.
            result = "fail " + openId + " " + uid + " " + accessToken + " " + code + " " + message;
        }
    };

    @Before
    public void setUp() {
        b.g.a.c_2.BOUND.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Dismisses the shared loading indicator so one left open cannot leak into the next test.
        LoadingIndicator.getInstance().dismiss();
    }

    private static void logIn() {
        // Saves account u01 with a phone and a session, so the binds run for a signed-in user.
        AccountManager.getInstance().saveLoginBean(new Gson().fromJson(
                "{account: {id: u01, phone_number: '13800000001'}, session: {id: s_reader, account_id: u01}}",
                ZBLoginBean.class));
    }

    @Test
    public void bindingWeChatLetsItLogIn() {
        logIn();
        new LoginHelper(activity, listener).bind(SHARE_MEDIA.WEIXIN);
        // Taken when bind starts, so the test can check afterwards that it was dismissed once the
        // result arrived.
        Dialog indicator = ShadowDialog.getLatestDialog();
        ServerRule.await(() -> result != null);
        assertEquals("success uid_weixin", result);
        assertFalse(indicator.isShowing());

        new ThirdPartyLogin(activity, SHARE_MEDIA.WEIXIN);
        // The activity finishing marks the end of the login flow.
        ServerRule.await(activity::isFinishing);
        assertEquals("u01", AccountManager.getInstance().getUserId());
    }

    @Test
    public void secondBindFailsAndNobodyLoggedInBindsNothing() {
        new LoginHelper(activity, listener).bind(SHARE_MEDIA.QQ);
        ServerRule.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(result);
        assertFalse(b.g.a.c_2.BOUND.contains("2:uid_qq"));

        logIn();
        new LoginHelper(activity, listener).bind(SHARE_MEDIA.WEIXIN);
        ServerRule.await(() -> result != null);
        // Reset so the next await waits for the second bind's own result instead of passing at
        // once.
        result = null;
        new LoginHelper(activity, listener).bind(SHARE_MEDIA.WEIXIN);
        ServerRule.await(() -> result != null);
        assertEquals("fail uid_weixin union_weixin token_weixin 30001 该第三方账号已绑定其他账号", result);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
