/*
 * Custom two-button dialog built from the confirm_dialog layout, whose title, message and button
 * handlers callers set after construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pellatec.smallcredit.R;

/**
 * A dialog with a title, a message and the buttons confirm and cancel; each button hands on to
 * the listener its caller sets (the listener closes the dialog when it is done).
 */
public class ConfirmDialog extends Dialog {

    private final TextView title;
    private final TextView content;

    /**
     * The layout must hold the four confirm_dialog ids, because each field is cast and later
     * dereferenced without a null check.
     */
    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.confirm_dialog);
        title = (TextView) findViewById(R.id.confirm_dialog_title);
        content = (TextView) findViewById(R.id.confirm_dialog_content);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    /**
     * Neither button dismisses the dialog by itself, so a listener that never calls dismiss()
     * leaves it on screen.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.confirm_dialog_confirm).setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.confirm_dialog_cancel).setOnClickListener(listener);
    }
}
