/*
 * Robolectric tests of ThirdPartyLogin; before each test b.g.a.c_2.BOUND is cleared, a fresh
 * Activity is built and ServerRule.addRoutePage is called. The login helper makes the b.g.a.c_2.b
 * call for a uid and type and then starts ThirdPartyLogin; the tests wait on the activity
 * finishing, on a started activity or on an alert dialog. The outcomes checked are a WeChat login
 * that saves the user and toasts, broadcasts and logs once, a Sina account sent to bind a phone,
 * and a QQ account refused with a dialog while nobody gets logged in.
 */
package cn.com.jalvimex.biz.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.AccountManager;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.ui.dialog.ZBBindDialog;
import cn.com.jalvimex.biz.core.utils.LoadingIndicator;

import com.bravanix.testing.ServerRule;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Activity activity;

    @Before
    public void setUp() {
        b.g.a.c_2.BOUND.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServerRule.addRoutePage();
    }

    @After
    public void tearDown() {
        LoadingIndicator.getInstance().dismiss();
    }

    /** Logs in once the passport has a phone for the account. */
    private void login(SHARE_MEDIA platform, int type, String uid) {
        // The callbacks are empty because the test reads the outcome from ThirdPartyLogin's
        // effects, not from this call.
        b.g.a.c_2.b(uid, type, "token", "at", new b.g.a.g.j() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        new ThirdPartyLogin(activity, platform);
    }

    private IntentForResult awaitStarted() {
        // Polls because the start happens asynchronously; peek leaves the intent queued for the
        // get below to consume.
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void boundWeChatLogsInSavesAndFinishes() {
        // A one-element array lets the anonymous receiver update a count that the test reads
        // afterwards.
        int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("cn.daily.login.action.LOGIN_SUCCESS"));
        login(SHARE_MEDIA.WEIXIN, 1, "union_weixin");
        Dialog indicator = ShadowDialog.getLatestDialog();
        ServerRule.await(activity::isFinishing);

        assertEquals("u01", AccountManager.getInstance().getUserId());
        assertFalse(indicator.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, broadcasts[0]);
        // Counts Analytics log lines starting with A0001, so a repeated event fails the test as
        // well as a missing one.
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.startsWith("A0001")).count());
    }

    @Test
    public void noPhoneGoesToBindMobileAndCancellingAccountShowsTheMessage() {
        new ThirdPartyLogin(activity, SHARE_MEDIA.SINA);
        IntentForResult started = awaitStarted();
        Intent i = started.intent;
        // Request code 1 and the bind-mobile path send the user to bind a phone; the extras carry
        // auth type 3 and the Sina uid, token, name and icon.
        assertEquals(1, started.requestCode);
        assertEquals("/login/bind/mobile", i.getData().getPath());
        assertEquals("3 uid_sina token_sina sina用户 https://icon.example/sina.png", i.getIntExtra("auth_type", 0) + " "
                + i.getStringExtra("auth_uid") + " " + i.getStringExtra("auth_access_token") + " "
                + i.getStringExtra("auth_name") + " " + i.getStringExtra("auth_icon"));

        // The passport has a phone, the server's new account has none.
        login(SHARE_MEDIA.SINA, 3, "uid_sina");
        started = awaitStarted();
        // Request code -1 is a plain startActivity; it carries the login bean, whose account has
        // no phone, together with the bean's session id.
        assertEquals(-1, started.requestCode);
        ZBLoginBean bean = (ZBLoginBean) started.intent.getSerializableExtra("ZBAuthLoginBean");
        assertNull(bean.getAccount().getPhone_number());
        assertEquals(bean.getSession().getId(), started.intent.getStringExtra("LoginSessionId"));

        login(SHARE_MEDIA.QQ, 2, "uid_qq");
        // The QQ case ends on a ZBBindDialog with the server's message, the activity left open and
        // no user saved.
        ServerRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ZBBindDialog);
        assertEquals("该账号正在注销中，如需恢复请联系客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(AccountManager.getInstance().getUserId());
        assertFalse(activity.isFinishing());
    }
}
