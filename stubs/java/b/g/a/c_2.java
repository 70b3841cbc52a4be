/*
 * Stand-in for the passport SDK's entry point (the SDK's compiled names). It keeps the binds of
 * third-party accounts in memory: a (type, uid) has a bound phone once it was bound, and binding it
 * a second time fails. Answers arrive on the main thread.
 */
package b.g.a;

import android.os.Handler;
import android.os.Looper;

import b.g.a.g.e;
import b.g.a.g.j;

import com.zjrb.passport.Entity.AuthInfo;
import com.zjrb.passport.Entity.CheckPhoneInfo;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    /** The bound "type:uid" pairs (tests clear it). */
    public static final Set<String> BOUND = new HashSet<>();

    /** Is a phone bound to this third-party account. */
    public static void h(String type, String uid, String token, e callback) {
        boolean exist = BOUND.contains(type + ":" + uid);
        post(() -> callback.a(new CheckPhoneInfo(exist)));
    }

    /** An auth code for the server login. */
    public static void s(String uid, int type, String token, b.g.a.g.c_2 callback) {
        post(() -> callback.onSuccess(new AuthInfo("code_" + uid)));
    }

    /** Binds the third-party account to the account the access token belongs to. */
    public static void b(String uid, int type, String token, String accessToken, j callback) {
        if (BOUND.add(type + ":" + uid)) {
            post(callback::onSuccess);
        } else {
            post(() -> callback.onFailure(30001, "该第三方账号已绑定其他账号"));
        }
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
