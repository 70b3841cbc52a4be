package cn.com.jalvimex.biz.core.model;

/**
 * The server's access token for binding a third-party account to the logged-in user.
 */
public class AccessTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
