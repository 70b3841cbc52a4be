/*
 * Posts a new comment to the comment-create API, sending the book id and the text.
 */
package cn.com.jalvimex.comment.request;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import core.network.api.callback.ApiCallback;

/** Args: book id, content. */
public class CommentCreateRequest extends ApiTask<Void> {

    public CommentCreateRequest(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        // Both arguments must be passed, or reading args[1] throws.
        put("id", args[0]);
        put("content", args[1]);
    }

    @Override
    public String getApi() {
        return "/api/comment/create";
    }
}
