package app.chat.session;

import android.app.Activity;

import app.core.chat.protocol.request.QuitSessionMessage;
import app.chat.service.core.RequestManager;
import app.im.sdk.RequestCallback;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.resources.drawable.AppConfig;
import app.session.info.SessionInfo;
import app.ui.evaluation.EvaluationMenu;

import lib.im.core.msg.builder.MessageBuilder;

/**
 * What the chat's actions ask of the session of an account.
 */
public final class SessionManager {
    private SessionManager() {
    }

    /**
     * Quits the account's session with a staff member; once the server agrees, the text shows in
     * the chat. False when no session is open.
     */
    public static boolean quitSession(final String account, String text) {
        long sessionId = AppConfig.getSessionManager().getSessionId(account);
        if (sessionId <= 0) {
            return false;
        }
        final QuitSessionMessage message = new QuitSessionMessage();
        message.setSessionId(sessionId);
        message.setMessage(text);
        RequestManager.send(message, account, false).setCallback(new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result, Throwable exception) {
                if (code == 200) {
                    ServiceRegistry.getService(MessageService.class)
                            .saveMessageToLocal(MessageBuilder.createCustomMessage(account, SessionInfo.Ysf, message), true);
                }
            }
        });
        return true;
    }

    /**
     * Opens the evaluation of the session, when it has evaluation settings; the callback hears it
     * once the server stored it.
     */
    public static void evaluate(Activity activity, String sessionId, RequestCallback callback) {
        if (!AppConfig.getSessionManager().canEvaluate(sessionId)) {
            return;
        }
        EvaluationMenu.open(activity, sessionId, callback);
    }
}
