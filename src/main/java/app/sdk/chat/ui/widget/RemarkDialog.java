package app.sdk.chat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

/**
 * Edits the remark of an evaluation, at most 200 characters; done hands the text to the listener.
 */
public class RemarkDialog extends Dialog {
    private Listener listener;

    public RemarkDialog(Context context, String text) {
        super(context);
        setContentView(LayoutIds.ysf_dialog_evaluation_bubble_remark);
        final EditText edit = findViewById(ViewIds.ysf_evaluation_remark_edit);
        edit.setText(text);
        findViewById(ViewIds.ysf_evaluation_remark_done).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSetText(edit.getText().toString());
            }
            dismiss();
        });
    }

    public void setCallback(Listener listener) {
        this.listener = listener;
    }

    /** Hears the remark that was entered. */
    public interface Listener {
        void onSetText(String text);
    }
}
