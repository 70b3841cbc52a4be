/*
 * Holds one author's profile together with a list of that author's books, as plain mutable fields
 * with a getter and setter per field and no logic of its own. Field and accessor names keep
 * snake_case, and the boolean has_more is read through isHas_more. Nothing is validated: unset
 * references stay null and unset numbers stay 0.
 */
package cn.com.jalvimex.biz.core.model.harvest;

import java.util.List;

/**
 * 源作者模型
 *
 */
public class AuthorBean {

    /**
     * The setter stores the caller's list itself and the getter hands back that same list, so
     * edits made through either reference show up in this bean; it is null until set.
     */
    private List<BookBean> book_list;//最新文章列表
    private String cover_url;//作者头像
    private boolean has_more;
    private String id;//作者ID
    private String identity;//主页链接
    private String introduction;//简介
    private String writer_name;//作者名
    /**
     * Plain int count with no range check; it is set separately and is not derived from the size
     * of book_list.
     */
    private int writings_num;

    public List<BookBean> getBook_list() {
        return book_list;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getWriter_name() {
        return writer_name;
    }

    public int getWritings_num() {
        return writings_num;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setBook_list(List<BookBean> book_list) {
        this.book_list = book_list;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setWriter_name(String writer_name) {
        this.writer_name = writer_name;
    }

    public void setWritings_num(int writings_num) {
        this.writings_num = writings_num;
    }
}
