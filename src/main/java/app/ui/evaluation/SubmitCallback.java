package app.ui.evaluation;

import app.im.sdk.RequestCallback;

/**
 * The server's answer to an evaluation: the dialog is done with.
 */
final class SubmitCallback extends RequestCallback<Void> {
    final EvaluationMenu menu;

    SubmitCallback(EvaluationMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        if (menu.dialog != null) {
            menu.dialog.dismiss();
        }
        EvaluationMenu.access$1900(menu);
    }
}
