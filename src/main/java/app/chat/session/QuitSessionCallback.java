/*
 * Handles the reply to a quit-session request while a waiting dialog is shown. On code 200 the
 * quit request is saved as a local custom message for the account; otherwise the same dialog is
 * shown again, now cancelable, with the quit-failed text.
 */
package app.chat.session;

import app.resources.drawable.AppConfig;
import app.resources.drawable.StringResourceIds;
import app.core.chat.protocol.request.QuitSessionMessage;
import app.session.model.MessageView;
import app.im.sdk.RequestCallback;
import app.im.sdk.ServiceRegistry;
import lib.im.core.msg.builder.MessageBuilder;
import app.im.sdk.msg.MessageService;
import app.session.info.SessionInfo;

final class QuitSessionCallback extends RequestCallback {
    final SessionFragment outer;
    /**
     * Dialog shown while the request is pending; it is cancelled on each reply and reused for the
     * failure message.
     */
    final com.qiyukf.unicorn.widget.a.WaitingDialog dialog;
    final QuitSessionMessage request;

    QuitSessionCallback(SessionFragment outer, com.qiyukf.unicorn.widget.a.WaitingDialog dialog, QuitSessionMessage request) {
        this.outer = outer;
        this.dialog = dialog;
        this.request = request;
    }

    @Override
    public final void onResult(int code, Object resultObj, Throwable error) {
        // Nothing happens unless isAdded() holds. The dialog is cancelled before either outcome is
        // handled.
        if (this.outer.isAdded()) {
            this.dialog.cancel();
            if (code == 200) {
                MessageView message = MessageBuilder.createCustomMessage(this.outer.account, SessionInfo.Ysf, this.request);
                ServiceRegistry.getService(MessageService.class).saveMessageToLocal(message, true);
            } else {
                // The cancelled waiting dialog becomes the error prompt, made cancelable so the
                // user can dismiss it.
                this.dialog.setCancelable(true);
                this.dialog.setMessage(AppConfig.getContext().getString(StringResourceIds.ysf_msg_quit_session_failed));
                this.dialog.show();
            }
        }
    }
}
