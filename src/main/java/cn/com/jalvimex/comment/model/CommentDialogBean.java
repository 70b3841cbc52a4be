package cn.com.jalvimex.comment.model;

/** What the comment dialog comments on: the book's id. */
public class CommentDialogBean {
    private final String id;

    public CommentDialogBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
