package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

/**
 * The remark on a robot answer that did not help: a field, prefilled with the remark so far, and
 * a submit button. An empty field submits the rating without a remark.
 */
public class RobotEvaluationDialog extends Dialog implements View.OnClickListener {
    private final EditText editText;
    private Callback callback;

    public RobotEvaluationDialog(Context context) {
        super(context);
        setContentView(LayoutIds.ysf_dialog_input_evaluation);
        editText = findViewById(ViewIds.ysf_dialog_input_evaluation_edit);
        findViewById(ViewIds.ysf_dialog_input_evaluation_submit).setOnClickListener(this);
    }

    public void setContent(String remark, String hint) {
        editText.setText(remark);
        editText.setHint(hint);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        String text = editText.getText().toString().trim();
        if (callback == null) {
            return;
        }
        if (text.isEmpty()) {
            callback.onEvaluateSubmit();
        } else {
            callback.onSubmitText(text);
        }
    }

    public interface Callback {
        void onEvaluateSubmit();

        void onSubmitText(String text);
    }
}
