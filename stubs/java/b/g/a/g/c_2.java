/*
 * Stand-in for the passport SDK's auth-code callback (the SDK's compiled names).
 */
package b.g.a.g;

import com.zjrb.passport.Entity.AuthInfo;

public interface c_2 {
    void onSuccess(AuthInfo info);

    void onFailure(int code, String message);
}
