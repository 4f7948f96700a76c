/*
 * Runs one customer-service chat session on screen: it tracks the session's progress in the
 * integer sessionState, asks the session manager for staff, and maps server responses and pushed
 * session events onto that state. Each change of state is followed by updateViewState, which
 * resets the title, the tips label, the input panel's modes and quick entries and, through
 * refreshEntries, the action menu. The static methods that take the fragment as an argument let
 * code outside the instance reach its private members, for example to request staff, quit a queue
 * or session, or send a card. initSession has to run before onActivityCreated, because
 * onActivityCreated reads the arguments and root view that initSession stores. Observers are
 * attached with setListening(true) and released with setListening(false) in onDestroy.
 */
package app.chat.session;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.chat.base.log.Logger;
import app.chat.base.util.common.NetworkUtils;
import app.im.sdk.Observer;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.StatusCode;
import lib.im.core.msg.builder.MessageBuilder;
import app.im.sdk.msg.MessageService;
import app.chat.im.api.msg.SessionService;
import app.session.info.SessionInfo;
import app.session.model.ChatSession;
import app.session.model.MessageView;
import app.chat.im.api.status.QueueService;
import app.chat.im.api.status.StaffService;
import app.chat.im.api.user.UserInfoProvider;
import app.storage.MessageStorage;
import app.resources.drawable.AppConfig;
import app.resources.drawable.UiDrawables;
import app.chat.service.ChatService;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.chat.service.core.RequestManager;
import app.chat.service.core.SessionManager;
import app.chat.service.model.CardDetail;
import app.chat.service.model.ChatConfig;
import app.chat.service.model.SessionSource;
import app.chat.service.model.UiConfig;
import app.chat.action2.Action;
import app.chat.action2.ActionConfig;
import app.chat.service.model.entry.EntranceConfig;
import app.chat.service.model.entry.FormConfig;
import app.chat.message.MessageStatus;
import app.chat.service.model.message.attachment.CardAttachment;
import app.chat.service.model.option.banner.BannerHolder;
import app.chat.service.model.option.brand.BrandConfig;
import app.chat.service.model.report.MessageReporter;
import app.chat.service.model.report.data.ReportBuilder;
import app.SessionPrefs;
import app.sdk.base.util.ToastUtils;
import app.core.chat.protocol.MessageContent;
import app.chat.service.protocol.attach.notify.CustomRequest;
import app.chat.service.protocol.attach.notify.PanelMessage;
import app.core.chat.protocol.robot.BotList;
import app.core.chat.protocol.robot.RobotSettings;
import app.core.chat.protocol.robot.EvaluateResult;
import app.chat.service.protocol.attach.notify.SessionResponse;
import app.chat.service.protocol.attach.notify.StaffRequest;
import app.chat.service.protocol.attach.notify.StaffResult;
import app.chat.service.protocol.attach.notify.StaffStatus;
import app.chat.service.protocol.attach.notify.WithdrawMessage;
import app.core.chat.protocol.request.SessionStatusRequest;
import app.core.chat.protocol.request.QuitSessionMessage;
import app.chat.service.request.SessionEntry;
import app.chat.service.request.SessionParams;
import app.chat.service.request.SessionRecord;
import app.chat.service.request.SessionRequest;
import app.theme.ThemeManager;
import app.ui.evaluation.EvaluationMenu;
import app.ui.popup.ActionMenu;
import app.ui.popup.MenuItem;
import app.chat.uikit.core.ImageLoader;
import app.chat.uikit.core.session.CustomizationConfig;
import app.chat.uikit.core.session.fragment.BaseFragment;

import com.qiyukf.unicorn.ui.activity.LeaveMessageActivity;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.qiyukf.unicorn.widget.a.WaitingDialog;
import com.qiyukf.unicorn.widget.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SessionFragment extends BaseFragment {

    /**
     * sessionState value for a failed request. handleResult sets it for any response code other
     * than 200, 201, 203, 204 and 205, and onSessionEvent sets it for staff result codes other
     * than 200, 301, 302 and 303. updateViewState then shows either an error text with a tappable
     * retry phrase (when a network is connected) or a network error text.
     */
    private static final int ERROR_NETWORK = -1;

    static long sessionTimestamp = 0;

    EvaluationMenu inputPresenter;

    private ActionMenu itemPresenter;

    private ActionConfig sessionConfig;

    SessionSource sessionSource;

    Action sessionListener;

    SessionParams queueStatus;

    /**
     * Starts at 0. Any method that changes it must call updateViewState, or the screen keeps
     * showing the old state. isQueuing counts 4 and 10 as waiting in a queue, and states 6 and 10
     * switch the input and message list into robot mode.
     */
    int sessionState = 0;

    /**
     * Set to true once sendCard has sent, shown or stored a card.
     */
    boolean sessionCreated = false;

    /**
     * Set to true by onServiceReady when the account is not logged in, and set back to false by
     * requestStaffOnLogin.
     */
    boolean requestCancelled = false;

    private ViewGroup rootView;

    /**
     * Decides whether refreshEntries offers a call item. It is read from the manager in
     * onActivityCreated and overwritten from the response extra on every successful handleResult.
     */
    boolean hasCallHint = false;

    /**
     * Set through markPendingResume. The next onResume that is not suspended clears it and
     * requests a session with group 100.
     */
    boolean pendingResume = false;

    private AppConfig.InitCallback sessionStateListener = new SessionInitListener(this);

    private Observer<ChatSession> chatEventListener = new SessionMessageListener(this);

    private Observer<StatusCode> statusListener = new SessionStateListener(this);

    /**
     * Arms the call menu item for the next refreshEntries and returns true in every case.
     */
    static boolean enableCallHint(SessionFragment fragment) {
        fragment.hasCallHint = true;
        return true;
    }

    /**
     * Fills in a missing account from stored preferences before anything uses it. The evaluation
     * presenter, the evaluation inviter and the arguments Bundle all receive the same account, so
     * a recreated fragment reads it back from its arguments.
     */
    static void requestStaffOnLogin(SessionFragment fragment) {
        fragment.requestCancelled = false;
        if (TextUtils.isEmpty(fragment.account)) {
            fragment.setAccount(SessionPrefs.getAccount());
            fragment.inputPresenter.setSessionId(fragment.account);
            AppConfig.getSessionManager().getEvaluationInviter().start(fragment, fragment.account);
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putString("account", fragment.account);
            }
        }
        // Messages load before the staff request goes out, so they are already in the list when
        // the answer arrives.
        fragment.loadMessages();
        SessionRequest request = new SessionRequest(fragment.account);
        request.setAutoRequest(false);
        request.setParams(fragment.queueStatus);
        SessionParams params = fragment.queueStatus;
        // Uses the group of the pending queue parameters, or 0 when there are none.
        request.setGroupId(params != null ? params.groupId : 0);
        AppConfig.getSessionManager().requestStaff(request);
    }

    static boolean markPendingResume(SessionFragment fragment) {
        fragment.pendingResume = true;
        return true;
    }

    /**
     * Turns a session response into a sessionState value. Code 200 gives 6 when the manager's
     * service mode is 1 and 1 otherwise. Failure codes map as 201 to 3, 203 to 10 or 4 (depending
     * on isAlternateQueue), 204 to 5, 205 to 9, and anything else to ERROR_NETWORK. For example,
     * code 203 with an alternate queue gives 10, which isQueuing treats as queuing and which also
     * turns on robot mode.
     */
    private void handleResult(SessionResponse sessionResult) {
        int status = sessionResult.getCode();
        if (status == 200) {
            if (AppConfig.getSessionManager().getServiceMode(account) == 1) {
                sessionState = 6;
            } else {
                sessionState = 1;
            }
            // Without an extra block the call hint is switched off, so a call item from an earlier
            // session does not remain.
            if (sessionResult.getExtra() != null) {
                hasCallHint = sessionResult.getExtra().isCallEnabled();
            } else {
                hasCallHint = false;
            }
            postDelayed(new AutoSendRunnable(this), 250L);
            // The automatic text is sent only in state 1, not in robot mode 6, and only when the
            // source has both a title and a message.
            if (sessionSource != null && !TextUtils.isEmpty(sessionSource.sourceTitle)
                    && !TextUtils.isEmpty(sessionSource.autoMessage)
                    && sessionState == 1) {
                MessageView message = MessageBuilder.createTextMessage(account, SessionInfo.Ysf, sessionSource.autoMessage);
                ServiceRegistry.getService(MessageService.class).sendMessage(message, false, false);
            }
        } else {
            // The nested conditional keeps the code order listed at handleResult. The first code
            // that matches decides the state.
            sessionState = status == 201 ? 3
                    : status == 203 ? (sessionResult.isAlternateQueue() ? 10 : 4)
                    : status == 204 ? 5 : status == 205 ? 9 : ERROR_NETWORK;
        }
        // Reporting runs after sessionState is set, because reportSessionEvent reads it to decide
        // whether to attach source fields. The response's session id is passed as
        // updateViewState's createTime argument.
        reportSessionEvent(sessionResult);
        updateViewState(sessionResult.getTip(), sessionResult.getServiceStatus(), sessionResult.getSessionId());
    }

    /**
     * Shows a waiting dialog, then sends a quit message for the given session id. The dialog and
     * the message are handed to QuitSessionCallback together with the send.
     */
    static void closeSession(SessionFragment fragment, long sessionId) {
        WaitingDialog dialog = new WaitingDialog(fragment.getContext());
        dialog.show();
        QuitSessionMessage message = new QuitSessionMessage();
        message.setSessionId(sessionId);
        RequestManager.send(message, fragment.account, false)
                .setCallback(new QuitSessionCallback(fragment, dialog, message));
    }

    /**
     * Does nothing for a null detail. There are three paths. A card that is neither visible (1)
     * nor local only (1) is sent as a raw request. A local-only card is only added to the list,
     * already marked as success. A visible card goes through sendMessage and counts only if that
     * returns true. For example, visible 1 with localOnly 0 takes the last path. Every successful
     * path records a clone of the detail as the last card.
     */
    static void sendCard(SessionFragment fragment, CardDetail detail) {
        if (detail != null) {
            CardAttachment attachment = new CardAttachment();
            attachment.fromDetail(detail, true);
            if (attachment.getVisible() != 1 && attachment.getLocalOnly() != 1) {
                RequestManager.send(attachment, fragment.account, false);
                fragment.sessionCreated = true;
                AppConfig.getSessionManager().setLastCard(fragment.account, detail.clone());
            } else {
                MessageView message = MessageBuilder.createCustomMessage(fragment.account, SessionInfo.Ysf, attachment);
                // The message is marked as success before it is shown, so the list does not show
                // it as pending.
                message.setStatus(MessageStatus.success);
                if (1 == attachment.getLocalOnly()) {
                    fragment.messageListPanel.addMessage(message);
                    fragment.sessionCreated = true;
                    AppConfig.getSessionManager().setLastCard(fragment.account, detail.clone());
                    return;
                }
                if (fragment.sendMessage(message, false)) {
                    fragment.sessionCreated = true;
                    AppConfig.getSessionManager().setLastCard(fragment.account, detail.clone());
                }
            }
        }
    }

    /**
     * Gives callers outside the instance access to the private handleResult.
     */
    static void dispatchResult(SessionFragment fragment, SessionResponse response) {
        fragment.handleResult(response);
    }

    /**
     * Does nothing when the manager has no queue entry for the account. Otherwise it sends a quit
     * message for the queue's session id. With notify set, the listener's onQueueQuit runs right
     * away, without waiting for QuitQueueCallback.
     */
    static void quitQueue(SessionFragment fragment, boolean notify) {
        SessionEntry entry = AppConfig.getSessionManager().getQueueInfo(fragment.account);
        if (entry != null) {
            long sessionId = entry.sessionId;
            QuitSessionMessage message = new QuitSessionMessage();
            message.setSessionId(sessionId);
            RequestManager.send(message, fragment.account, false)
                    .setCallback(new QuitQueueCallback(fragment, notify, message));
            if (notify) {
                Action action = fragment.sessionListener;
                if (action != null) {
                    action.onQueueQuit();
                }
            }
        }
    }

    /**
     * Returns early when detached from an activity. getArguments must be non-null, which
     * initSession ensures. The tips label is cleared of its movement method, click listener and
     * drawables at the start of every call, so decorations from an earlier state never carry over.
     */
    private void updateViewState(String staff, int serviceStatus, long createTime) {
        if (getActivity() == null) {
            return;
        }
        getActivity().setTitle(getArguments().getString("title"));
        tipsLabel.setMovementMethod(LinkMovementMethod.getInstance());
        tipsLabel.setOnClickListener(null);
        tipsLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // While staff is being requested (state 2) the tip is hidden and the requesting title
        // replaces the title from the arguments.
        if (sessionState == 2) {
            tipsLabel.setVisibility(View.GONE);
            getActivity().setTitle(StringResourceIds.ysf_requesting_staff);
        } else if (sessionState == 3 || sessionState == 9) {
            // Only state 3 with service status 0 opens the leave-message screen (request code 16).
            // State 9, or state 3 with any other status, instead stores a tip message locally,
            // using the staff text or the default no-staff text when that is empty.
            if (serviceStatus == 0 && sessionState == 3) {
                // Uses the source's staff id, or the passed id when the source's staff id is 0.
                long staffId = sessionSource.staffId == 0 ? createTime : sessionSource.staffId;
                LeaveMessageActivity.start(this, account, staff, staffId, 16);
            } else {
                StaffRequest result = new StaffRequest();
                if (TextUtils.isEmpty(staff)) {
                    result.setText(getResources().getString(StringResourceIds.ysf_no_staff));
                } else {
                    result.setText(staff);
                }
                MessageView message = MessageBuilder.createTipMessage(account, SessionInfo.Ysf, result);
                message.setStatus(MessageStatus.success);
                ServiceRegistry.getService(MessageService.class).saveMessageToLocal(message, true);
            }
        } else if (sessionState == ERROR_NETWORK) {
            tipsLabel.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected(getContext())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(getString(StringResourceIds.ysf_some_error_happened));
                SpannableString spannableStr = new SpannableString(getString(StringResourceIds.ysf_retry_connect));
                // The retry phrase becomes a clickable span appended after the error text. The
                // LinkMovementMethod set earlier is what makes the span respond to taps.
                spannableStr.setSpan(new LinkClickSpan(this), 0, spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableStr);
                tipsLabel.setText(builder);
            } else {
                tipsLabel.setText(StringResourceIds.ysf_network_error);
            }
        } else if (sessionState == 5) {
            tipsLabel.setVisibility(View.VISIBLE);
            tipsLabel.setText(StringResourceIds.ysf_service_product_invalid);
        } else {
            tipsLabel.setVisibility(View.GONE);
        }
        refreshEntries();
        // State 2 leaves the input and list modes as they are until the request is answered.
        // Because && binds tighter than ||, leave-message mode means status 0 with state 3, or
        // state 9 on its own.
        if (sessionState != 2) {
            inputPanel.setLeaveMessageMode(serviceStatus == 0 && sessionState == 3
                    || sessionState == 9);
            inputPanel.setRobotMode(sessionState == 6 || sessionState == 10);
            if (sessionState == 1
                    || sessionState == 4
                    || sessionState == 3) {
                // States 1, 3 and 4 receive the manager's robot settings when it has some, and
                // state 7 receives empty settings.
                RobotSettings sessionInfo = AppConfig.getSessionManager().getRobotSettings(account);
                if (sessionInfo != null) {
                    inputPanel.setRobotSettings(sessionInfo);
                }
            } else if (sessionState == 7) {
                inputPanel.setRobotSettings(new RobotSettings());
            }
            messageListPanel.setRobotMode(sessionState == 6 || sessionState == 10);
        }
        // Robot states 6 and 10 take the manager's quick entries. States 1 and 3 take the source's
        // entries. State 7 and every other state get null, with the second argument false only for
        // state 7.
        if (sessionState == 6 || sessionState == 10) {
            inputPanel.setQuickEntries(AppConfig.getSessionManager().getQuickEntries(account), false);
        } else if (sessionState == 1 || sessionState == 3) {
            inputPanel.setQuickEntries(sessionSource.quickEntries, true);
        } else if (sessionState == 7) {
            inputPanel.setQuickEntries(null, false);
        } else {
            inputPanel.setQuickEntries(null, true);
        }
        // Evaluation is allowed only in states 0, 1 and 8.
        inputPresenter.setEvaluable(sessionState == 1 || sessionState == 0 || sessionState == 8);
        // PendingSendRunnable runs 250 ms later, after the view changes above.
        postDelayed(new PendingSendRunnable(this), 250L);
    }

    /**
     * Asks for staff and reports whether a request is pending (state 2) or waiting on a group
     * choice (state 7). In state 7 a request is made only if the source has a group or staff id;
     * otherwise it returns true with no request. In any other state the queue parameters' group
     * takes priority over sessionGroup, and the state moves to 2 only when the manager accepts and
     * the state is neither 2 nor 3. The view refreshes only when the state actually changed.
     */
    private boolean requestSession(int sessionGroup, boolean setStartPage) {
        int oldStatus = sessionState;
        SessionRequest request;
        if (sessionState == 7) {
            if (sessionSource.groupId > 0L || sessionSource.staffId > 0L) {
                request = new SessionRequest(account);
                request.setAutoRequest(false);
                request.setGroupId(sessionGroup);
                request.setStartPage(setStartPage ? 1 : 0);
                AppConfig.getSessionManager();
                MessageView message = SessionManager.getPendingGroupMessage(account);
                CustomRequest cm = (CustomRequest) message.getAttachment();
                // The pending group message is marked as requested and saved before the staff
                // request is made.
                cm.markRequested();
                ServiceRegistry.getService(MessageService.class).updateMessageStatus(message, true);
                if (AppConfig.getSessionManager().requestStaff(request)) {
                    sessionState = 2;
                }
            }
        } else {
            request = new SessionRequest(account);
            request.setAutoRequest(false);
            request.setParams(queueStatus);
            request.setGroupId(queueStatus != null ? queueStatus.groupId : sessionGroup);
            request.setStartPage(setStartPage ? 1 : 0);
            if (AppConfig.getSessionManager().requestStaff(request)
                    && sessionState != 2 && sessionState != 3) {
                sessionState = 2;
            }
        }
        if (sessionState != oldStatus) {
            updateViewState(null, 1, 0L);
        }
        return sessionState == 2 || sessionState == 7;
    }

    static boolean dispatchRequest(SessionFragment fragment, int sessionGroup, boolean setStartPage) {
        return fragment.requestSession(sessionGroup, setStartPage);
    }

    /**
     * Loads the staff icon only when the host activity is a ServiceMessageActivity. Reporting
     * needs a reporter factory that returns a reporter for type 1. On code 200, a service type of
     * 1 is reported as 0 and any other value as 1.
     */
    private void reportSessionEvent(SessionResponse response) {
        if (!TextUtils.isEmpty(response.getStaffIcon()) && getActivity() instanceof ServiceMessageActivity) {
            if (getActivity() != null) {
                ImageLoader.load(response.getStaffIcon(), new ImageResultHandler(this));
            }
        }
        if (AppConfig.getOptions().reporterConfig != null && AppConfig.getOptions().reporterConfig.factory != null) {
            MessageReporter reporter = AppConfig.getOptions().reporterConfig.factory.getReporter(1);
            if (reporter != null) {
                ReportBuilder report = new ReportBuilder();
                int status = response.getCode();
                if (status == 200) {
                    report.setServiceType(response.getServiceType() == 1 ? 0 : 1);
                    report.setFailed(0);
                    // In state 1 with no source, the method returns without sending the report.
                    if (sessionState == 1) {
                        if (sessionSource == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(sessionSource.sourceTitle)) {
                            report.setSourceTitle(sessionSource.sourceTitle);
                        }
                        if (!TextUtils.isEmpty(sessionSource.sourceLink)) {
                            report.setSourceLink(sessionSource.sourceLink);
                        }
                        if (!TextUtils.isEmpty(sessionSource.sourceExtra)) {
                            // The extra is cut to 40 characters, so a 50-character extra is
                            // reported as its first 40 characters.
                            report.setSourceExtra(sessionSource.sourceExtra.length() > 40
                                    ? sessionSource.sourceExtra.substring(0, 40) : sessionSource.sourceExtra);
                        }
                    }
                    report.setStaffId(response.getStaffId());
                    report.setStaffName(response.getStaffName());
                    report.setStaffIcon(response.getStaffIcon());
                    report.setGroupId(response.getGroupId());
                    report.setSessionId(response.getSessionId());
                    report.setCode(response.getCode());
                } else {
                    report.setCode(status);
                    report.setFailed(1);
                    if (NetworkUtils.isConnected(getContext())) {
                        report.setNetworkAvailable(1);
                    } else {
                        report.setNetworkAvailable(0);
                    }
                }
                reporter.report(report, getContext(), null);
            }
        }
    }

    /**
     * Builds the robot navigation menu. It is left empty when there are no settings, no navigation
     * button setting, or when the state is 10. Otherwise the human-service item is the primary
     * item, and only entrances whose action maps to a type above 0 are listed.
     */
    private void dispatchStaffList(RobotSettings sessionInfo) {
        if (sessionInfo == null || sessionInfo.getNavButtonSetting() == null) {
            itemPresenter.setMenu(null, new ArrayList<MenuItem>());
            return;
        }
        if (sessionState != 10) {
            RobotSettings.NavButtonSetting entries = sessionInfo.getNavButtonSetting();
            List<MenuItem> items = new ArrayList<>();
            if (entries.getItems() != null) {
                for (RobotSettings.EntranceSetting entrance : entries.getItems()) {
                    int type = menuType(entrance.getAction());
                    if (type > 0) {
                        items.add(new MenuItem(type, null, true, entrance.getUrl(), entrance.getName()));
                    }
                }
            }
            // The robot's session always offers its human service first.
            itemPresenter.setMenu(new MenuItem(MenuItem.ItemType.HUMAN_SERVICE), items);
            return;
        }
        itemPresenter.setMenu(null, new ArrayList<MenuItem>());
    }

    /** The menu type that an entrance's action names, as "link" names LINK; 0 for none. */
    private static int menuType(String action) {
        try {
            // Looks up a static field of ItemType by the upper-cased action name. Locale.ROOT
            // keeps the upper-casing the same on every device language. A null action, an unknown
            // name or a field that is not an int makes the lookup throw, and the catch returns 0.
            return MenuItem.ItemType.class.getField(action.toUpperCase(Locale.ROOT)).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * Quitting is offered only in state 1 or while queuing; otherwise a toast is shown. The
     * dialog's message and the flag given to StartSessionListener both depend on whether the user
     * is queuing.
     */
    static void confirmQuit(SessionFragment fragment) {
        if (fragment.sessionState != 1 && !fragment.isQueuing()) {
            ToastUtils.show("会话已退出");
            return;
        }
        boolean queuing = fragment.isQueuing();
        int messageRes = queuing ? StringResourceIds.ysf_dialog_quit_queue : StringResourceIds.ysf_dialog_close_session;
        DialogUtils.showConfirmDialog(fragment.getContext(), fragment.getString(messageRes), true, new StartSessionListener(fragment, queuing));
    }

    /**
     * Returns until onActivityCreated has created the menu presenter. Under the robot theme, every
     * state except 0, 2 and 6 shows the robot navigation menu instead of the items below.
     */
    final void refreshEntries() {
        if (itemPresenter == null) {
            return;
        }
        if (ThemeManager.getInstance().isRobotMode() && sessionState != 6
                && sessionState != 2 && sessionState != 0) {
            dispatchStaffList(AppConfig.getSessionManager().getRobotSettings(account));
            return;
        }
        List<MenuItem> menus = new ArrayList<>();
        FormConfig orderConfig = sessionSource.formConfig;
        if (orderConfig != null) {
            int itemType = MenuItem.ItemType.FORM;
            orderConfig.getStyle();
            throw null;
        }
        // The call item needs all of these: state 0, 1 or 8, no active call, and hasCallHint.
        if (((sessionState == 1 || sessionState == 0
                || sessionState == 8)
                && ChatService.getInstance().getActiveCall() == null)
                && hasCallHint) {
            menus.add(new MenuItem(MenuItem.ItemType.CALL));
        }
        boolean entryEvaluation = sessionState != 6
                && AppConfig.getSessionManager().canEvaluate(account);
        if (entryEvaluation) {
            menus.add(new MenuItem(MenuItem.ItemType.EVALUATION));
        }
        // Only the first matching quit case adds an item. An open session (1) and a queue pass
        // true, while state 8 passes false.
        if (sessionState == 1 && sessionConfig.isQuitSessionEnabled()) {
            menus.add(new MenuItem(MenuItem.ItemType.QUIT, true));
        } else if (isQueuing() && sessionConfig.isQuitQueueEnabled()) {
            menus.add(new MenuItem(MenuItem.ItemType.QUIT, true));
        } else if (sessionState == 8 && sessionConfig.isQuitSessionEnabled()) {
            menus.add(new MenuItem(MenuItem.ItemType.QUIT, false));
        }
        itemPresenter.setItems(menus);
    }

    static void startListening(SessionFragment fragment) {
        fragment.setListening(true);
    }

    /**
     * The same flag goes to the manager's callback, activity and active state and to both
     * observers, so every true call needs a matching false call, as onDestroy makes.
     */
    private void setListening(boolean listening) {
        // A row of the list may end the wait in the queue, as the queue bubble's cancel does, or
        // ask for staff again once there is none to wait for, as the retry bubble does.
        messageListPanel.getSessionHelper().setDialog(listening ? () -> {
            if (isQueuing()) {
                quitQueue(this, true);
            } else {
                requestSession(0, false);
            }
        } : null);
        if (listening) {
            AppConfig.getSessionManager().setCallback(new SessionStatusListener(this));
            AppConfig.getSessionManager().setActivity(getActivity());
        } else {
            AppConfig.getSessionManager().setCallback(null);
            AppConfig.getSessionManager().setActivity(null);
        }
        AppConfig.getSessionManager().setActive(account, listening);
        ServiceRegistry.getService(SessionService.class).observeSession(chatEventListener, listening);
        ServiceRegistry.getService(StaffService.class).observeStatus(statusListener, listening);
    }

    /**
     * Reads comma-separated staff ids from preferences and clears them before sending, so each id
     * is sent once. For example, "a,b" produces two status requests with value 2, each with its
     * own error callback.
     */
    final void fetchPendingMessages() {
        String staffs = SessionPrefs.getPendingStaffIds();
        if (!TextUtils.isEmpty(staffs)) {
            SessionPrefs.setPendingStaffIds(null);
            for (String staff : TextUtils.split(staffs, ",")) {
                SessionStatusRequest request = new SessionStatusRequest(staff, 2);
                RequestManager.send(request, account, false)
                        .setCallback(new ErrorNotifyCallback(this, staff));
            }
        }
    }

    /**
     * Rebuilds sessionState from the manager, checking in this order: a pending group message
     * gives 7, a non-empty queue gives 10 or 4, an open request gives 2, service mode 1 gives 6,
     * and otherwise 1 if a session id above 0 exists. If none of these apply, the state is left
     * unchanged.
     */
    static void restoreState(SessionFragment fragment) {
        SessionManager manager = AppConfig.getSessionManager();
        if (SessionManager.getPendingGroupMessage(fragment.account) != null) {
            fragment.sessionState = 7;
        } else if (manager.getQueueCount(fragment.account) > 0) {
            fragment.sessionState = manager.getQueueInfo(fragment.account).alternate ? 10 : 4;
        } else if (manager.isRequesting(fragment.account)) {
            fragment.sessionState = 2;
        } else if (manager.getServiceMode(fragment.account) != 1) {
            if (manager.getSessionId(fragment.account) > 0L) {
                fragment.sessionState = 1;
            }
        } else {
            fragment.sessionState = 6;
        }
        fragment.updateViewState(null, 1, 0L);
        if (fragment.sessionState == 6) {
            // the robot's settings of the session's start, which the server sends only once
            fragment.onSessionInfo(manager.getRobotSettings(fragment.account));
        }
    }

    final boolean isQueuing() {
        return sessionState == 4 || sessionState == 10;
    }

    /**
     * Connects the message loader's load events to this fragment.
     */
    static void attachLoadCallback(SessionFragment fragment) {
        fragment.messageListPanel.getLoader().setLoadListener(new SessionCallbackAdapter(fragment));
    }

    /**
     * Sets the queue service status to 1 before anything else. When not logged in it marks the
     * request as cancelled, shows the requesting state and stops. Otherwise stored messages for
     * the account suppress the automatic request with group 0. A saved session record is reported
     * again as a code 200 response.
     */
    static void onServiceReady(SessionFragment fragment) {
        QueueService queueService = ServiceRegistry.getService(QueueService.class);
        boolean shouldRequest = true;
        queueService.setStatus(1);
        if (!AppConfig.getAccountManager().isLoggedIn()) {
            fragment.requestCancelled = true;
            fragment.sessionState = 2;
            fragment.updateViewState(null, 1, 0L);
            return;
        }
        fragment.fetchPendingMessages();
        if (MessageStorage.count(fragment.account) > 0) {
            shouldRequest = false;
        }
        SessionRecord record = AppConfig.getSessionManager().getSessionRecord(fragment.account);
        if (record != null) {
            SessionResponse response = new SessionResponse();
            response.setCode(200);
            response.setLabel(record.label);
            response.setStaffNick(record.staffNick);
            response.setAvatarUrl(record.avatarUrl);
            response.setGroupName(record.groupName);
            response.setSessionKey(record.sessionKey);
            fragment.reportSessionEvent(response);
        }
        if (shouldRequest) {
            fragment.requestSession(0, false);
        }
    }

    public static void refreshView(SessionFragment fragment) {
        fragment.updateViewState(null, 1, 0L);
    }

    @Override
    public void onDestroy() {
        // Observers and the manager's source are released only when AppConfig is initialized. The
        // init callback is removed in either case, so a later init does not reach this destroyed
        // fragment.
        ImageLoader.clearCache();
        AppConfig.getSessionManager().getEvaluationInviter().release();
        AppConfig.getSessionManager().setForeground(account, false);
        sessionSource = null;
        if (AppConfig.isInitialized()) {
            setListening(false);
            AppConfig.getSessionManager().setSource(null);
            sessionSource = null;
        }
        AppConfig.removeInitCallback(sessionStateListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // A NullPointerException from pausing the inviter is logged and not rethrown, so
            // onPause still completes.
            AppConfig.getSessionManager().getEvaluationInviter().pause();
        } catch (NullPointerException e) {
            Logger.error("NullPointerException", "邀请评价发生异常", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that is not suspended restarts the inviter and marks the account as in the
        // foreground.
        if (!suspended) {
            try {
                AppConfig.getSessionManager().getEvaluationInviter().start(this, account);
                AppConfig.getSessionManager().setForeground(account, true);
            } catch (NullPointerException e) {
                Logger.error("NullPointerException", "邀请评价发生异常", e);
            }
            if (pendingResume) {
                pendingResume = false;
                requestSession(100, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
    }

    /**
     * Dispatches a pushed session event by its content type, and ignores events without content.
     * Each branch casts the content to the class that the type carries.
     */
    protected final void onSessionEvent(ChatSession event) {
        MessageContent content = event.getMessage();
        if (content == null) {
            return;
        }
        int type = content.getType();
        if (type == 2) {
            SessionResponse response = (SessionResponse) content;
            // A conflict of type 1 asks the user to choose. The dialog text depends on whether the
            // response code is 200. Other codes other than 200 are shown after a one-second delay.
            if (response.getConflictType() == 1) {
                String text = response.getCode() == 200
                        ? "您有会话正在进行中，是否结束会话发起新的咨询"
                        : "您已在另一个入口排队，是否退出排队发起新的咨询";
                DialogUtils.showConfirmDialog(getContext(), text, true, new ChoiceResultListener(this, response));
            } else if (response.getCode() == 200) {
                handleResult(response);
            } else {
                postDelayed(new ShowMessageRunnable(this, response), 1000L);
            }
            // Queue parameters are cleared after any response of type 2, so later requests do not
            // reuse them.
            queueStatus = null;
        } else if (type == 6) {
            sessionState = 8;
            // State 8 opens the evaluation unless the close reason is 1.
            if (((EvaluateResult) content).getCloseReason() != 1) {
                inputPresenter.showEvaluation();
            }
            updateViewState(null, 1, 0L);
        } else if (type == 15) {
            StaffResult result = (StaffResult) content;
            // Staff results are ignored while a session is open (state 1), and code 200 changes
            // nothing. Codes 301, 302 and 303 map to states 1, 3 and 9, with the result's message
            // as the tip for 302 and 303. Any other code maps to ERROR_NETWORK.
            if (sessionState != 1) {
                int code = result.getCode();
                if (code != 200) {
                    if (code == 301) {
                        sessionState = 1;
                        updateViewState(null, 1, 0L);
                    } else if (code == 302) {
                        sessionState = 3;
                        updateViewState(result.getMessage(), 1, 0L);
                    } else if (code == 303) {
                        sessionState = 9;
                        updateViewState(result.getMessage(), 1, 0L);
                    } else {
                        sessionState = ERROR_NETWORK;
                        updateViewState(null, 1, 0L);
                    }
                }
            }
        } else if (type == 25) {
            inputPanel.setPanelSettings((PanelMessage) content);
        } else if (type == 28) {
            WithdrawMessage withdraw = (WithdrawMessage) content;
            // A withdrawal with no stored message does nothing. Otherwise the message is deleted
            // from storage and from the list, and a notice naming the sender is stored in its
            // place.
            MessageView message = MessageStorage.findMessage(withdraw.getMessageId());
            if (message != null) {
                ServiceRegistry.getService(MessageService.class).deleteMessage(message);
                messageListPanel.removeMessage(message);
                UserInfoProvider.UserInfo staff = ServiceRegistry.getService(UserInfoProvider.class).getUserInfo(message.getFromAccount());
                withdraw.setText(getString(StringResourceIds.ysf_staff_withdrawal_str, new Object[]{staff.getName()}));
                MessageView notice = MessageBuilder.createCustomMessage(account, SessionInfo.Ysf, withdraw);
                ServiceRegistry.getService(MessageService.class).saveMessageToLocal(notice, true);
            }
        } else if (type == 34) {
            onSessionInfo((RobotSettings) content);
        } else if (type == 59) {
            onStaffStatusChanged((StaffStatus) content);
        } else if (type == 90) {
            sessionState = 7;
            updateViewState(null, 1, 0L);
        } else if (type == 211) {
            BotList entryMessage = (BotList) content;
            // The bots are stored in the manager before being shown, so later robot states in
            // updateViewState show the same entries.
            AppConfig.getSessionManager().setQuickEntries(account, entryMessage.getBots());
            inputPanel.setQuickEntries(entryMessage.getBots(), false);
        }
    }

    public void onStaffStatusChanged(StaffStatus statusChange) {
        // Shows typing only for events about the session the manager holds for this account.
        if (statusChange.getSessionId() == AppConfig.getSessionManager().getSessionId(account) && inputPanel != null) {
            inputPanel.showTyping();
        }
    }

    public void onSessionInfo(RobotSettings sessionInfo) {
        if (inputPanel != null) {
            inputPanel.setRobotSettings(sessionInfo);
        }
        dispatchStaffList(sessionInfo);
    }


    /**
     * Must run before onActivityCreated, which reads the source from the arguments and builds the
     * menu in rootView. Brand colors override the CustomizationConfig defaults only when they are
     * not 0, and the customization is stored only if a UI or brand config exists.
     */
    public void initSession(String title, SessionSource source, ViewGroup layout) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        this.title = title;
        rootView = layout;

        arguments.putString("title", title);
        if (source != null) {
            arguments.putSerializable("source", source);
            if (!TextUtils.isEmpty(source.account)) {
                // 实现 text 设置下小写
                arguments.putString("account", source.account.toLowerCase());
            }
            if (source.actionConfig != null) {
                sessionListener = source.actionConfig.getAction();
            }
        }
        arguments.putSerializable("type", SessionInfo.Ysf);

        final UiConfig uiConfig = AppConfig.getOptions().uiConfig;
        final BrandConfig brandConfig = AppConfig.getOptions().brandConfig;
        CustomizationConfig config = new CustomizationConfig();
        if (uiConfig != null) {
            config.primaryStyle = uiConfig.primaryStyle;
            config.secondaryStyle = uiConfig.secondaryStyle;
        }
        if (brandConfig != null) {
            if (brandConfig.secondaryColor != 0) {
                config.secondaryColor = brandConfig.secondaryColor;
            }

            if (brandConfig.accentColor != 0) {
                config.accentColor = brandConfig.accentColor;
            }

            if (brandConfig.primaryColor != 0) {
                config.primaryColor = brandConfig.primaryColor;
            }

            if (brandConfig.textColor != 0) {
                config.textColor = brandConfig.textColor;
            }

            config.imageEnabled = brandConfig.imageEnabled;
            if (config.imageEnabled && brandConfig.image != null) {
                config.brandImage = brandConfig.image.resource;
            }
        }

        if (uiConfig != null || brandConfig != null) {
            arguments.putSerializable("customization", config);
        }

    }


    @Override
    public void onMessagesReceived(List<MessageView> messages) {
        // The list must not be empty, because only its first message decides whether the batch
        // belongs to this account. In state 1, when the source has a detail, a title and a link,
        // every message in the batch gets the title as sender name. Response attachments also get
        // the detail, cut to 100 characters, as their label.
        MessageView message = messages.get(0);
        boolean isCurrentAccount = (message.getSession() == SessionInfo.Ysf && TextUtils.equals(account,
                message.getSessionId()));
        if (isCurrentAccount) {
            if (sessionSource != null && !TextUtils.isEmpty(sessionSource.sourceDetail)
                    && !TextUtils.isEmpty(sessionSource.sourceTitle) && !TextUtils.isEmpty(sessionSource.sourceLink)
                    && sessionState == 1) {
                for (MessageView msg : messages) {
                    if (msg.getAttachment() instanceof SessionResponse) {
                        SessionResponse response = (SessionResponse) msg.getAttachment();
                        response.resetLabel();
                        String trackName = sessionSource.sourceDetail;
                        if (trackName.length() > 100) {
                            trackName = trackName.substring(0, 100);
                        }
                        response.setLabel(trackName);
                    }
                    msg.setSenderName(sessionSource.sourceTitle);
                    ServiceRegistry.getService(MessageService.class).updateMessage(msg, true);
                }
            }
        } else {
            return;
        }
        fetchPendingMessages();
        // An evaluation state of -1 skips the refresh.
        if (SessionPrefs.getEvaluationState(account) != -1) {
            inputPresenter.refreshStatus();
        }
    }

    @Override
    public boolean canSendMessage(boolean shouldSessionRequestSentAfterMessage) {
        if (!AppConfig.isInitialized()) {
            ToastUtils.show(StringResourceIds.ysf_send_message_disallow_as_requesting);
            return false;
        }
        if (sessionState == 1 || sessionState == 6
                || sessionState == 3 || isQueuing()) {
            return true;
        } else {
            if (shouldSessionRequestSentAfterMessage) {
                if (requestSession(7, false)) {
                    ToastUtils.show(sessionState == 7
                            ? StringResourceIds.ysf_group_status_toast : StringResourceIds.ysf_send_message_disallow_as_requesting);
                    return false;
                }
                return super.canSendMessage(shouldSessionRequestSentAfterMessage);
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing source becomes an empty SessionSource, so later reads of its fields do not
        // meet null.
        sessionSource = (SessionSource) getArguments().getSerializable("source");
        if (sessionSource == null) {
            sessionSource = new SessionSource(null, null, null);
        }
        sessionConfig = sessionSource.actionConfig == null ? new ActionConfig() : sessionSource.actionConfig;
        itemPresenter = new ActionMenu(rootView);
        hasCallHint = AppConfig.getSessionManager().isCallEnabled(account);
        inputPresenter = new EvaluationMenu(this, account);

        // The menu's theme, evaluation and callback are wired only when initSession supplied a
        // root view.
        if (rootView != null) {
            itemPresenter.setTheme(AppConfig.getOptions().uiConfig);
            itemPresenter.setEvaluation(inputPresenter);
            itemPresenter.setCallback(new ServiceActionHandler(this));
        }
        EntranceConfig sessionEntrance = sessionSource.entranceConfig;
        if (sessionEntrance != null) {
            final ImageView sessionListEntrance = (ImageView) contentView.findViewById(ViewIds.ysf_session_list_entrance);
            sessionListEntrance.setVisibility(View.VISIBLE);
            sessionEntrance.getStyle();
            throw null;
        }
        UiConfig config = AppConfig.getOptions().uiConfig;
        if (config != null) {
            // Tip styling from the UI config overrides the defaults only for values that are not
            // zero.
            if (config.tipsBackgroundColor != 0) {
                tipsLabel.setBackgroundColor(config.tipsBackgroundColor);
            }
            if (config.tipsTextColor != 0) {
                tipsLabel.setTextColor(config.tipsTextColor);
            }
            if (config.tipsTextSize > 0.0F) {
                tipsLabel.setTextSize(config.tipsTextSize);
            }
        }
        final ChatConfig unicornOptions = AppConfig.getOptions();
        if (unicornOptions != null) {
            final BannerHolder notification = unicornOptions.bannerConfig;
            if (notification != null && notification.provider != null) {
                bannerContainer.removeAllViews();
                bannerContainer.addView(unicornOptions.bannerConfig.provider.createView(getContext()));
            }
        }
        // When AppConfig is not ready yet, the fragment shows the requesting state and registers
        // its init callback, which onDestroy removes again.
        if (AppConfig.isInitialized()) {
            sessionStateListener.onInit();
        } else {
            sessionState = 2;
            getActivity().setTitle(StringResourceIds.ysf_requesting_staff);
            AppConfig.addInitCallback(sessionStateListener);
        }
    }

    /**
     * Shows the quit-queue choice only while queuing and when quitting the queue is enabled. The
     * configured message is used, or a default text when it is empty. The return value tells
     * whether the dialog was shown.
     */
    public boolean showQueueDialog() {
        if (isQueuing() && sessionConfig.isQuitQueueEnabled()) {
            String message = sessionConfig.getQuitQueueMessage();
            if (TextUtils.isEmpty(message)) {
                message = getString(StringResourceIds.ysf_dialog_message_queue);
            }
            String[] items = getResources()
                    .getStringArray(UiDrawables.ysf_dialog_items_queue);
            DialogUtils.showListDialog(getContext(), message, items, new ServiceClickListener(this));
            return true;
        }
        return false;
    }
}
