/*
 * Lets the user type a comment on a book and post it. newInstance stores the book id in the
 * fragment arguments, and the send button trims and checks the text before a create request
 * carries the id and text. On success, the optional listener hears onUpdateComment and the dialog
 * closes itself.
 */
package cn.com.jalvimex.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.common.toast.ToastUtils;
import cn.com.jalvimex.biz.core.network.compatible.ResponseCallback;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.request.CommentCreateRequest;

/** Writes a comment on a book and sends it; an empty comment is refused. */
public class CommentWindowDialog extends DialogFragment {

    public interface CommentDialogListener {
        void onUpdateComment();
    }

    private CommentDialogListener listener;

    public static CommentWindowDialog newInstance(CommentDialogBean bean) {
        Bundle args = new Bundle();
        // The id goes in the arguments bundle, which the fragment framework keeps across
        // re-creation, and it is read back when sending.
        args.putString("id", bean.getId());
        CommentWindowDialog dialog = new CommentWindowDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this so the call can be chained after newInstance; a null listener is allowed.
     */
    public CommentWindowDialog setCommentDialogListener(CommentDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_comment_dialog, container, false);
        final EditText etComment = view.findViewById(R.id.et_comment);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, a comment of only spaces counts as empty and is
                // refused.
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getContext(), "评论内容不能为空");
                    return;
                }
                new CommentCreateRequest(new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        if (listener != null) {
                            listener.onUpdateComment();
                        }
                        // Allowing state loss avoids the exception a plain dismiss throws if the
                        // response arrives after the host has saved its state.
                        dismissAllowingStateLoss();
                    }
                }).exe(getArguments().getString("id"), content);
            }
        });
        return view;
    }
}
