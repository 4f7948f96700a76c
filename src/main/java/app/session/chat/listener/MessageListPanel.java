package app.session.chat.listener;

import android.view.View;
import android.widget.ListView;

import app.resources.drawable.ViewIds;
import app.session.chat.ChatContext;
import app.session.model.MessageView;
import app.storage.MessageStorage;
import app.widget.adapter.AdapterDelegate;

import com.qiyukf.nim.uikit.session.helper.SessionActionHelper;
import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list: it loads the session's stored messages, and adds new ones at the end.
 */
public class MessageListPanel implements AdapterDelegate, SessionActionHelper.MessageListener {
    final ChatContext chatContext;
    final ListView messageListView;
    final MessageAdapter adapter;
    private final SessionActionHelper sessionHelper = new SessionActionHelper(this);
    private final List<MessageView> items = new ArrayList<>();
    private boolean robotMode;

    public MessageListPanel(ChatContext chatContext, View rootView) {
        this.chatContext = chatContext;
        messageListView = rootView.findViewById(ViewIds.ysf_message_list_view);
        adapter = new MessageAdapter(chatContext.activity, items, this);
        messageListView.setAdapter(adapter);
    }

    /** The adapter, whose load listener hears each load of the list. */
    public MessageAdapter getLoader() {
        return adapter;
    }

    /** What the rows of the list may ask of the chat screen. */
    public SessionActionHelper getSessionHelper() {
        return sessionHelper;
    }

    /** Shows the session's stored messages. */
    public void loadMessages() {
        MessageAdapter.LoadListener listener = adapter.getLoadListener();
        if (listener != null) {
            listener.onLoadStart();
        }
        items.clear();
        List<MessageView> messages = MessageStorage.query(chatContext.sessionId);
        items.addAll(messages);
        adapter.addMessages(messages, true, true);
        adapter.notifyDataSetChanged();
        messageListView.post(new ScrollToBottomTask(this, false));
        if (listener != null) {
            listener.onLoadEnd();
        }
    }

    public void addMessage(MessageView message) {
        List<MessageView> added = new ArrayList<>();
        added.add(message);
        addMessages(added);
    }

    /** Adds the messages of this session that the list doesn't show yet. */
    public void addMessages(List<MessageView> messages) {
        List<MessageView> added = new ArrayList<>();
        for (MessageView message : messages) {
            if (message.getSessionId().equals(chatContext.sessionId) && indexOf(message) < 0) {
                added.add(message);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        items.addAll(added);
        adapter.addMessages(added, false, true);
        adapter.notifyDataSetChanged();
        messageListView.post(new ScrollToBottomTask(this, false));
    }

    /** Sends a message that a row made, as the user's own. */
    @Override
    public void sendMessage(MessageView message) {
        chatContext.actions.sendMessage(message, false);
    }

    @Override
    public void scrollToBottom() {
        messageListView.post(new ScrollToBottomTask(this, false));
    }

    public void removeMessage(MessageView message) {
        adapter.removeMessage(message);
    }

    /** Shows a message again after its status or content changed. */
    public void refreshMessage(MessageView message) {
        messageListView.post(new ViewHolderRefreshTask(this, indexOf(message)));
    }

    public void setRobotMode(boolean robotMode) {
        this.robotMode = robotMode;
    }

    private int indexOf(MessageView message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).matches(message)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return MessageViewHolderFactory.getViewTypeCount();
    }

    @Override
    public Class<? extends ViewHolder> viewHolderAtPosition(int position) {
        return MessageViewHolderFactory.getViewHolder(items.get(position));
    }
}
