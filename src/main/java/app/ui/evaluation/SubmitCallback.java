package app.ui.evaluation;

import app.im.sdk.RequestCallback;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;

/**
 * The server's answer to an evaluation: stored, the dialog is done with; refused, it stays for
 * another try.
 */
final class SubmitCallback extends RequestCallback<Void> {
    final EvaluationMenu menu;

    SubmitCallback(EvaluationMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        if (code != 200) {
            ToastUtils.show(StringResourceIds.ysf_evaluation_error);
            menu.dialog.setSubmitting(false);
            menu.dialog.setSubmitEnabled(true);
            return;
        }
        menu.dialog.dismiss();
        EvaluationMenu.clearDialog(menu);
        if (menu.done != null) {
            menu.done.onResult(code, null, exception);
        }
    }
}
