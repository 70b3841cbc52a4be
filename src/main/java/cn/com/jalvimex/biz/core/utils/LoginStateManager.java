package cn.com.jalvimex.biz.core.utils;

/**
 * Whether the login state changed since the pages last looked.
 */
public class LoginStateManager {
    private static final LoginStateManager INSTANCE = new LoginStateManager();
    private boolean changed;

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
