package app.chat.service.core;

import android.app.Activity;
import android.text.TextUtils;

import app.chat.entity.EvaluationSubmit;
import app.chat.entity.SessionInfo;
import app.SessionPrefs;
import app.chat.service.ChatService;
import app.chat.service.model.CardDetail;
import app.chat.service.model.SessionSource;
import app.chat.service.protocol.attach.notify.CustomRequest;
import app.chat.service.protocol.attach.notify.SessionResponse;
import app.chat.service.protocol.attach.notify.StaffResult;
import app.chat.service.request.SessionEntry;
import app.chat.service.request.SessionParams;
import app.chat.service.request.SessionRecord;
import app.chat.service.request.SessionRequest;
import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.request.SessionInitRequest;
import app.core.chat.protocol.robot.EvaluateResult;
import app.core.chat.protocol.robot.RobotSettings;
import app.im.sdk.Observer;
import app.im.sdk.RequestCallback;
import app.manager.EvaluationStore;
import app.sdk.chat.message.notice.QueueItem;
import app.session.model.ChatSession;
import app.session.model.MessageView;
import app.storage.MessageStorage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the state of each account's staff session: the request on its way, the queue, the session
 * and its staff member. It sends staff requests with the session source that the chat was opened
 * with, and hears the server's session events before the chat screen does.
 */
public class SessionManager implements Observer<ChatSession> {
    private final Map<String, SessionResponse> sessions = new HashMap<>();
    private final Map<String, SessionEntry> queues = new HashMap<>();
    private final Map<String, Integer> queueCounts = new HashMap<>();
    private final Map<String, Boolean> requesting = new HashMap<>();
    private final Map<String, SessionRecord> records = new HashMap<>();
    private final Map<String, RobotSettings> robotSettings = new HashMap<>();
    private final Map<String, List> quickEntries = new HashMap<>();
    private final Map<String, CardDetail> lastCards = new HashMap<>();
    private final Map<String, Long> robotSessions = new HashMap<>();
    private final Map<String, EvaluateResult> closes = new HashMap<>();
    private final EvaluationInviter inviter = new EvaluationInviter();
    private final EvaluationService evaluationService = new EvaluationService();
    private SessionSource source;
    private Callback callback;
    private Activity activity;

    public SessionManager() {
        ChatService.getInstance().observeSession(this, true);
    }

    /**
     * Sends a staff request, unless one is on its way or the account is queued or in a session
     * (a session with the robot lets a request for a person through).
     * A request that fails comes back to the observers as an answer with the failing code.
     */
    public boolean requestStaff(SessionRequest request) {
        final String account = request.account;
        if (isRequesting(account) || getQueueCount(account) > 0
                || getSessionId(account) > 0 && !(request.humanOnly && getServiceMode(account) == 1)) {
            return false;
        }
        SessionSource from = source != null ? source : new SessionSource(null, null, null);
        SessionInitRequest init = new SessionInitRequest();
        init.setFromPage(from.sourceLink);
        init.setFromTitle(from.sourceTitle);
        init.setFromCustom(from.sourceExtra);
        init.setStaffId(from.staffId);
        init.setGroupId(request.groupId > 0 ? request.groupId : from.groupId);
        init.setRobotId(from.robotId);
        init.setRobotShuntSwitch(from.robotFirst && !request.humanOnly ? 1 : 0);
        init.setTransferRgType(request.humanOnly ? 1 : 0);
        init.setEntryId(request.entryId);
        init.setForceChangeEntrance(request.startPage);
        init.setDefaultVersion();
        requesting.put(account, true);
        RequestManager.send(init, account, false).setCallback(new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result, Throwable exception) {
                if (code != 200) {
                    SessionResponse failed = new SessionResponse();
                    failed.setCode(code);
                    ChatSession session = new ChatSession();
                    session.setTag(account);
                    session.setInfo(app.session.info.SessionInfo.Ysf);
                    session.setTime(System.currentTimeMillis());
                    session.setMessage(failed);
                    ChatService.getInstance().dispatch(session);
                }
            }
        });
        return true;
    }

    /** Takes each session event before the chat screen hears it. */
    @Override
    public void onEvent(ChatSession session) {
        String account = session.getTag();
        MessageContent content = session.getMessage();
        if (content instanceof SessionResponse && ((SessionResponse) content).getConflictType() == 1) {
            // a session at another entry: the user chooses whether it stays
            requesting.remove(account);
        } else if (content instanceof SessionResponse) {
            handleAction(account, (SessionResponse) content);
        } else if (content instanceof EvaluateResult) {
            sessions.remove(account);
            closes.put(account, (EvaluateResult) content);
            // the time limit of the evaluation counts from here
            SessionPrefs.setCloseTime(String.valueOf(((EvaluateResult) content).getSessionId()), System.currentTimeMillis());
            if (callback != null) {
                callback.onSessionEnded(account);
            }
        } else if (content instanceof RobotSettings) {
            robotSettings.put(account, (RobotSettings) content);
        } else if (content instanceof QueueItem) {
            // a new place in the queue: the older bubbles are done
            endWait(account, content);
        } else if (content instanceof StaffResult && ((StaffResult) content).getCode() != 200) {
            // the server's word on the request ends the wait in the queue
            clearQueue(account);
        }
    }

    /** Takes the server's answer to a staff request as the account's state. */
    public void handleAction(String account, SessionResponse response) {
        requesting.remove(account);
        clearQueue(account);
        if (response.getCode() == 200) {
            sessions.put(account, response);
            closes.remove(account);
            if (response.getServiceType() == 1) {
                robotSessions.put(account, response.getSessionId());
            }
            SessionRecord record = new SessionRecord();
            record.staffNick = response.getStaffName();
            record.avatarUrl = response.getStaffIcon();
            record.groupName = response.getGroupName();
            records.put(account, record);
            if (SessionPrefs.getSessionId(account) != response.getSessionId()) {
                // a new session, which may be evaluated when the server sent its evaluation settings
                SessionPrefs.setSessionId(account, response.getSessionId());
                SessionPrefs.setEvaluationState(account, response.getEvaluation() != null ? 1 : 0);
                EvaluationStore.putConfig(account, response.getEvaluation());
            }
        } else if (response.getCode() == 203) {
            // a queue for staff ends a session with the robot
            sessions.remove(account);
            SessionEntry entry = new SessionEntry();
            entry.sessionId = response.getSessionId();
            entry.alternate = response.isAlternateQueue();
            queues.put(account, entry);
            queueCounts.put(account, response.getQueueCount());
        }
    }

    public EvaluationService getEvaluationService() {
        return evaluationService;
    }

    public EvaluationInviter getEvaluationInviter() {
        return inviter;
    }

    /** 1 when the robot serves the session. */
    public int getServiceMode(String account) {
        SessionResponse session = sessions.get(account);
        return session == null ? 0 : session.getServiceType();
    }

    public long getSessionId(String account) {
        SessionResponse session = sessions.get(account);
        return session == null ? 0 : session.getSessionId();
    }

    public SessionEntry getQueueInfo(String account) {
        return queues.get(account);
    }

    public int getQueueCount(String account) {
        Integer count = queueCounts.get(account);
        return count == null ? 0 : count;
    }

    /** The wait in the queue ends: its bubbles no longer leave the queue. */
    public void clearQueue(String account) {
        queues.remove(account);
        queueCounts.remove(account);
        endWait(account, null);
    }

    private static void endWait(String account, MessageContent current) {
        for (MessageView message : MessageStorage.query(account)) {
            Object content = message.getAttachment();
            if (content instanceof QueueItem && content != current && ((QueueItem) content).isQueueing()) {
                ((QueueItem) content).clearQueue();
                ChatService.getInstance().updateMessageStatus(message, true);
            }
        }
    }

    public boolean isRequesting(String account) {
        return requesting.containsKey(account);
    }

    public SessionRecord getSessionRecord(String account) {
        return records.get(account);
    }

    public RobotSettings getRobotSettings(String account) {
        return robotSettings.get(account);
    }

    public List getQuickEntries(String account) {
        return quickEntries.get(account);
    }

    public void setQuickEntries(String account, List entries) {
        quickEntries.put(account, entries);
    }

    /** The robot's part in the account's session. */
    public SessionInfo getSessionInfo(String account) {
        SessionInfo info = new SessionInfo();
        info.enabled = getRobotId(account) > 0;
        info.robotId = getSessionRobotId(account);
        return info;
    }

    /** The message that closed the account's last session, or null while one goes on. */
    public Object getLastEvaluation(String account) {
        return closes.get(account);
    }

    /** 1 while the robot serves the session: the questions that it lists are then asked by id. */
    public int getEvaluateState(String account) {
        return getServiceMode(account) == 1 ? 1 : 0;
    }

    /** The id of the session while the robot serves it, else 0. */
    public long getRobotId(String account) {
        return getServiceMode(account) == 1 ? getSessionId(account) : 0;
    }

    /** The id of the account's last session with the robot, kept once staff take over. */
    public long getSessionRobotId(String account) {
        Long id = robotSessions.get(account);
        return id == null ? 0 : id;
    }

    /** Sends the user's pick of a robot's multiple choice. */
    public void submit(EvaluationSubmit submit) {
        RequestManager.send(submit, submit.getSessionId(), false);
    }

    public void setLastCard(String account, CardDetail card) {
        lastCards.put(account, card);
    }

    public CardDetail getLastProduct(String account) {
        return lastCards.get(account);
    }

    /** Evaluation is offered once the server sent the evaluation settings of the account's session. */
    public boolean canEvaluate(String account) {
        return EvaluationStore.getConfig(account) != null;
    }

    /** Keeps the evaluation state of the account's last session, and tells the chat screen. */
    public void setEvaluationState(String account, int state) {
        SessionPrefs.setEvaluationState(account, state);
        if (callback != null) {
            callback.onSessionUpdated(account);
        }
    }

    public boolean isCallEnabled(String account) {
        SessionResponse session = sessions.get(account);
        return session != null && session.getExtra() != null && session.getExtra().isCallEnabled();
    }

    /** The server's latest prompt to wait for a staff group, while no request went out for it. */
    public static MessageView getPendingGroupMessage(String account) {
        List<MessageView> messages = MessageStorage.query(account);
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getAttachment() instanceof CustomRequest) {
                return ((CustomRequest) messages.get(i).getAttachment()).isRequested() ? null : messages.get(i);
            }
        }
        return null;
    }

    public void setSource(SessionSource source) {
        this.source = source;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Whether a chat screen hears the account's sessions; nothing here depends on it. */
    public void setActive(String account, boolean active) {
    }

    /** A chat in front reads its messages as they come. */
    public void setForeground(String account, boolean foreground) {
        ChatService.getInstance().setChatting(foreground && !TextUtils.isEmpty(account) ? account : null);
    }

    /** Hears how the sessions of the chat screen's account change. */
    public interface Callback {
        void onSessionUpdated(String account);

        void onSessionAssigned(String account, SessionParams params);

        void onSessionEnded(String account);
    }
}
