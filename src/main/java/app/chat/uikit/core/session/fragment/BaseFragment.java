/*
 * Inflates the chat screen's views, then in onActivityCreated resolves the account and builds a
 * ChatContext, a message list and an input panel around it. Messages observed through ChatService
 * flow through onNewMessages into the list, and the incoming ones for this account go to the
 * onMessagesReceived hook. Outgoing messages must pass the canSendMessage gate before
 * MessageService sends them. The panel methods do nothing here so that subclasses can override
 * them, and onDestroy undoes the registrations.
 */
package app.chat.uikit.core.session.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.SessionPrefs;
import app.chat.service.ChatService;
import app.im.sdk.Observer;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.session.chat.ChatActions;
import app.session.chat.ChatContext;
import app.session.chat.listener.MessageListPanel;
import app.session.info.MessageFlags;
import app.session.info.SessionInfo;
import app.session.model.MessageView;
import app.widget.input.InputPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen of one session: a tips label, a banner, the message list and the input. It
 * shows the session's stored messages, adds new ones as they come, and sends what the user types.
 */
public abstract class BaseFragment extends Fragment implements ChatActions {
    public String account;
    public String title;
    public View contentView;
    public TextView tipsLabel;
    public ViewGroup bannerContainer;
    public MessageListPanel messageListPanel;
    public InputPanel inputPanel;
    public ChatContext container;
    public boolean suspended;
    /**
     * Bound to the main looper, so runnables from postDelayed run on the UI thread; onDestroy
     * drops any still pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in one field so that the same instance is passed both when observing and when
     * unobserving.
     */
    private final Observer<List<MessageView>> messageObserver = this::onNewMessages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Not attached to parent here; the fragment framework attaches the returned view.
        contentView = inflater.inflate(LayoutIds.ysf_message_fragment, parent, false);
        tipsLabel = contentView.findViewById(ViewIds.ysf_message_tips_label);
        bannerContainer = contentView.findViewById(ViewIds.ysf_message_banner_container);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments or an empty account, the fragment falls back to the account stored in
        // SessionPrefs.
        account = arguments == null ? null : arguments.getString("account");
        if (TextUtils.isEmpty(account)) {
            account = SessionPrefs.getAccount();
        }
        // The context must exist before the two panels, which are built from it and the inflated
        // view.
        container = new ChatContext(this, account, SessionInfo.Ysf, this);
        messageListPanel = new MessageListPanel(container, contentView);
        inputPanel = new InputPanel(container, contentView);
        // Registering comes before loadMessages, so a message that arrives during loading still
        // reaches onNewMessages.
        ChatService.getInstance().observeMessages(messageObserver, true);
        messageListPanel.registerObservers(true);
        loadMessages();
    }

    /**
     * Valid only after onActivityCreated, since container is null before it.
     */
    public void setAccount(String account) {
        this.account = account;
        container.sessionId = account;
    }

    public void loadMessages() {
        messageListPanel.loadMessages();
    }

    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /** Whether a message may go out now; false keeps it from being sent. */
    public boolean canSendMessage(boolean requestSession) {
        // The base version allows every send; subclasses override it to block one, and sendMessage
        // always asks with true.
        return true;
    }

    /** Messages of this session that the service sent. */
    public void onMessagesReceived(List<MessageView> messages) {
    }

    @Override
    public boolean sendMessage(MessageView message, boolean callbackOnly) {
        if (!canSendMessage(true)) {
            return false;
        }
        ServiceRegistry.getService(MessageService.class).sendMessage(message, false, callbackOnly);
        return true;
    }

    @Override
    public boolean setPanelVisible(boolean visible) {
        return false;
    }

    @Override
    public boolean isPanelShowing() {
        return false;
    }

    @Override
    public void hidePanel() {
    }

    /**
     * Every message goes to the list. Only incoming ones whose session id equals this account
     * reach onMessagesReceived, and only when at least one matches.
     */
    private void onNewMessages(List<MessageView> messages) {
        messageListPanel.addMessages(messages);
        List<MessageView> received = new ArrayList<>();
        for (MessageView message : messages) {
            if (message.getFlags() == MessageFlags.In && TextUtils.equals(message.getSessionId(), account)) {
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            onMessagesReceived(received);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        // Unregisters the same observer instance and the panel observers that onActivityCreated
        // added.
        ChatService.getInstance().observeMessages(messageObserver, false);
        messageListPanel.registerObservers(false);
    }
}
