/*
 * Handles the reply to a quit-queue request. On code 200 it clears the account's queue, resets
 * sessionState to 0 and refreshes the view; any other code shows the quit-failed toast.
 */
package app.chat.session;

import app.resources.drawable.AppConfig;
import app.resources.drawable.StringResourceIds;
import app.core.chat.protocol.request.QuitSessionMessage;
import app.sdk.base.util.ToastUtils;
import app.session.model.MessageView;
import app.im.sdk.RequestCallback;
import app.im.sdk.ServiceRegistry;
import lib.im.core.msg.builder.MessageBuilder;
import app.im.sdk.msg.MessageService;
import app.session.info.SessionInfo;

final class QuitQueueCallback extends RequestCallback {
    final SessionFragment outer;
    /**
     * Chooses whether a successful quit skips saving the quit request as a local message.
     */
    final boolean notifyOnSuccess;
    final QuitSessionMessage request;

    QuitQueueCallback(SessionFragment outer, boolean notifyOnSuccess, QuitSessionMessage request) {
        this.outer = outer;
        this.notifyOnSuccess = notifyOnSuccess;
        this.request = request;
    }

    @Override
    public final void onResult(int code, Object resultObj, Throwable error) {
        if (code == 200) {
            AppConfig.getSessionManager().clearQueue(this.outer.account);
            this.outer.sessionState = 0;
            SessionFragment.refreshView(this.outer);
            // With notifyOnSuccess false, the quit request is also built into a custom message for
            // the account and saved locally.
            if (!this.notifyOnSuccess) {
                MessageView message = MessageBuilder.createCustomMessage(this.outer.account, SessionInfo.Ysf, this.request);
                ServiceRegistry.getService(MessageService.class).saveMessageToLocal(message, true);
            }
        } else {
            ToastUtils.show(StringResourceIds.ysf_msg_quit_queue_failed);
        }
    }
}
