/*
 * The Builder only holds the message, the button text and the gravity. setBuilder copies them onto
 * the dialog, and show applies the stored gravity to the message view. A gravity set after show
 * takes effect only at the next show.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A notice with one button that closes it.
 */
public class ZBBindDialog extends AlertDialog {
    private int gravity = Gravity.START;

    public ZBBindDialog(Activity activity) {
        super(activity);
    }

    public void setBuilder(Builder builder) {
        setMessage(builder.message);
        // A null listener still closes the dialog on tap, since AlertDialog buttons dismiss it by
        // default.
        setButton(BUTTON_POSITIVE, builder.okText, (OnClickListener) null);
        gravity = builder.gravity;
    }

    @Override
    public void show() {
        super.show();
        ((TextView) findViewById(android.R.id.message)).setGravity(gravity);
    }

    public static class Builder {
        String message;
        int gravity = Gravity.START;
        String okText;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }
    }
}
