/*
 * A chapter row with an id and a name; lock and client_atlas are the only fields with setters, so
 * they are the ones callers can change after parsing.
 */
package cn.com.jalvimex.biz.core.model.harvest;

/**
 * 章节模型
 */
public class ChapterBean {
    private String chapter_id;//章节ID
    private String chapter_name;//章节名
    private boolean lock;//是否锁定
    private boolean client_atlas;//客户端添加的封面条目

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public boolean isLock() {
        return lock;
    }

    public boolean isClient_atlas() {
        return client_atlas;
    }

    /**
     * This changes only the object in memory; nothing in this class sends the change anywhere.
     */
    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setClient_atlas(boolean client_atlas) {
        this.client_atlas = client_atlas;
    }
}
