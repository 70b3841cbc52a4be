/*
 * A read-only comment holding its sort number, nickname and text, with getters and no setters.
 */
package cn.com.jalvimex.biz.core.model;

/** One comment of a book. */
public class CommentBean {
    private long sort_number;
    private String nick_name;
    private String content;

    public long getSort_number() {
        return sort_number;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getContent() {
        return content;
    }
}
