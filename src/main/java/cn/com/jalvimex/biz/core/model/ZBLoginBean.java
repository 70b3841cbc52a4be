/*
 * The login answer nests an AccountBean and a SessionBean. AccountManager stores the whole bean as
 * JSON and reads the request's session id from the nested session. No field has a setter, so the
 * values come only from deserialization.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * The server's answer to a login: the account and its session.
 */
public class ZBLoginBean implements Serializable {
    private AccountBean account;
    private SessionBean session;

    public AccountBean getAccount() {
        return account;
    }

    public SessionBean getSession() {
        return session;
    }

    public static class AccountBean implements Serializable {
        private String id;
        private String nick_name;
        private String phone_number;
        private boolean first_login;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public boolean isFirst_login() {
            return first_login;
        }
    }

    /**
     * The session's id, not the account's id, is the one that goes with each request.
     */
    public static class SessionBean implements Serializable {
        private String id;
        private String account_id;

        public String getId() {
            return id;
        }

        public String getAccount_id() {
            return account_id;
        }
    }
}
