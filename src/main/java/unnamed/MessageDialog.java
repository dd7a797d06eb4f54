/*
 * Dialog built from the message_dialog layout that handles both buttons in its own onClick.
 * Callers set the title, message, confirm text, cancel visibility and confirm listener before or
 * while it is shown. Every button press ends in dismiss(), so a listener never has to close the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pellatec.smallcredit.R;

/**
 * A message with a title, a confirm button and an optional cancel button. Either button closes it;
 * confirm runs its listener first.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    private final TextView title;
    private final TextView message;
    private final Button cancel;
    private final Button confirm;
    /**
     * Optional; while it is null, confirm only closes the dialog.
     */
    private View.OnClickListener confirmListener;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_dialog);
        title = (TextView) findViewById(R.id.message_dialog_title);
        message = (TextView) findViewById(R.id.message_dialog_message);
        cancel = (Button) findViewById(R.id.message_dialog_cancel);
        confirm = (Button) findViewById(R.id.message_dialog_confirm);
        // Both buttons go to this class's onClick, which tells them apart by view identity.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setConfirmText(String text) {
        confirm.setText(text);
    }

    public void setCancelVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden cancel button takes no space in the layout.
        cancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel never calls a listener. Confirm calls its listener before dismiss, so the
        // listener still sees the dialog showing.
        if (v == confirm && confirmListener != null) {
            confirmListener.onClick(v);
        }
        dismiss();
    }
}
