/*
 * Stand-in for the passport SDK's phone-check callback (the SDK's compiled names).
 */
package b.g.a.g;

import com.zjrb.passport.Entity.CheckPhoneInfo;

public interface e {
    void a(CheckPhoneInfo info);

    void onFailure(int code, String message);
}
