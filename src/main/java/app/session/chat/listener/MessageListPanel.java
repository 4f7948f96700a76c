package app.session.chat.listener;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.chat.message.MediaUploader;
import app.chat.message.MessageStatus;
import app.chat.message.MessageType;
import app.chat.message.attachment.Attachment;
import app.chat.message.attachment.AudioAttachment;
import app.chat.message.attachment.FileAttachment;
import app.chat.service.ChatService;
import app.core.chat.protocol.TextProvider;
import app.resources.drawable.AudioRouter;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.sdk.base.util.ToastUtils;
import app.session.chat.ChatContext;
import app.session.model.ChatSession;
import app.session.model.MessageView;
import app.session.model.Segment;
import app.storage.MessageStorage;
import app.widget.adapter.AdapterDelegate;

import com.qiyukf.nim.uikit.common.ui.listview.MessageListView;
import com.qiyukf.nim.uikit.session.helper.SessionActionHelper;
import com.qiyukf.nim.uikit.session.viewholder.MessageViewHolderFactory;
import com.qiyukf.unicorn.widget.dialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list: it loads the session's stored messages, and adds new ones at the end.
 */
public class MessageListPanel implements AdapterDelegate, SessionActionHelper.MessageListener {
    final ChatContext chatContext;
    final MessageListView messageListView;
    final MessageAdapter adapter;
    private final SessionActionHelper sessionHelper = new SessionActionHelper(this);
    private final ItemEventHandler itemEventHandler = new ItemEventHandler();
    private final List<MessageView> items = new ArrayList<>();
    private final EventCheckListener statusObserver = new EventCheckListener(this);
    private final MessageEventListener progressObserver = new MessageEventListener(this);
    private final SessionMessageListener sessionObserver = new SessionMessageListener(this);
    /** The bar that tells of news of the session while the list shows older messages. */
    final View noticeView;
    ImageView imageView;
    /** The card action's upload that has not answered yet. */
    Object pendingRequest;
    /** The row of the first message added since the last news of the session; -1 when none. */
    private int newsFrom = -1;

    public MessageListPanel(ChatContext chatContext, View rootView) {
        this.chatContext = chatContext;
        messageListView = rootView.findViewById(ViewIds.ysf_message_list_view);
        adapter = new MessageAdapter(chatContext.activity, items, this);
        messageListView.setAdapter(adapter);
        messageListView.setOnListEventListener(new ListViewScrollListener(this));
        messageListView.setOnItemClickListener((list, row, position, id) -> itemEventHandler.onMessageClick(items.get(position)));
        messageListView.setOnItemLongClickListener((list, row, position, id) -> itemEventHandler.onLongClick(items.get(position)));
        noticeView = rootView.findViewById(ViewIds.ysf_message_notice_bar);
        noticeView.setOnClickListener(new HideOnClickListener(this));
    }

    /** Hears, or stops hearing, the service's news of messages, their attachments and the session. */
    public void registerObservers(boolean register) {
        ChatService service = ChatService.getInstance();
        service.observeMessageStatus(statusObserver, register);
        service.observeAttachmentProgress(progressObserver, register);
        service.observeSession(sessionObserver, register);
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
        if (newsFrom < 0) {
            newsFrom = items.size();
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

    /** Whether the message belongs to the session of this list. */
    boolean isMyMessage(MessageView message) {
        return message.getSession() == chatContext.sessionType && TextUtils.equals(message.getSessionId(), chatContext.sessionId);
    }

    /** Keeps how much of a message's attachment has been transferred, and shows it again. */
    void onAttachmentProgress(Segment progress) {
        int index = getItemIndex(progress.getLabel());
        if (index >= 0) {
            adapter.setProgress(items.get(index), (float) progress.getStartTime() / progress.getEndTime());
            refreshMessage(items.get(index));
        }
    }

    /**
     * News of the session while the list shows older messages than the last before the news: the
     * notice bar shows for a while.
     */
    void onSessionUpdated(ChatSession session) {
        int shown = messageListView.getLastVisiblePosition();
        if (shown >= 0 && shown < newsFrom - 1) {
            noticeView.setVisibility(View.VISIBLE);
            messageListView.postDelayed(new HideViewTask(this), 3000);
        }
        newsFrom = -1;
    }

    /** A player of the file, for its duration and frame size; null when it cannot be opened. */
    MediaPlayer createPlayer(File file) {
        return MediaPlayer.create(chatContext.activity, Uri.fromFile(file));
    }

    /** Whether the robot serves the session; the rows ask the session manager themselves. */
    public void setRobotMode(boolean robotMode) {
    }

    /** The position of the message with this name (its uuid), or -1. */
    int getItemIndex(String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** A short tip over the chat. */
    void showTip(int resId) {
        ToastUtils.show(resId);
    }

    /** Whether the list shows its last message, so that it should keep doing so as it resizes. */
    boolean shouldScrollToBottom() {
        return messageListView.getLastVisiblePosition() >= adapter.getCount() - 1;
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

    /** What the rows of the list do when they are clicked or pressed long. */
    final class ItemEventHandler {
        final MessageListPanel owner = MessageListPanel.this;

        /** A file that this device does not hold offers its download. */
        void onMessageClick(MessageView message) {
            Attachment attachment = message.getAttachment();
            if (attachment instanceof FileAttachment && ((FileAttachment) attachment).getExistingPath() == null) {
                Activity activity = chatContext.activity;
                DialogUtils.showListDialog(activity, ((FileAttachment) attachment).getFileName(),
                        new String[]{activity.getString(StringResourceIds.ysf_file_download)}, new MenuItemCallback(this, message));
            }
        }

        /** The message's menu: what the message allows, and delete. */
        boolean onLongClick(MessageView message) {
            Activity activity = chatContext.activity;
            String resend = activity.getString(StringResourceIds.ysf_re_send_has_blank);
            String copy = activity.getString(StringResourceIds.ysf_copy_has_blank);
            String audioMode = activity.getString(AudioRouter.isSpeakerphone() ? StringResourceIds.ysf_audio_play_by_earphone
                    : StringResourceIds.ysf_audio_play_by_speaker);
            String view = activity.getString(StringResourceIds.ysf_audio_translate);
            String delete = activity.getString(StringResourceIds.ysf_delete_has_blank);
            List<String> options = new ArrayList<>();
            if (message.getStatus() == MessageStatus.fail) {
                options.add(resend);
            }
            if (message.getMsgType() == MessageType.text || message.getAttachment() instanceof TextProvider) {
                options.add(copy);
            }
            if (message.getAttachment() instanceof AudioAttachment) {
                options.add(audioMode);
                options.add(view);
            }
            options.add(delete);
            String[] items = options.toArray(new String[0]);
            DialogUtils.showListDialog(activity, null, items, new MessageMenuListener(this, items, resend, message, copy, audioMode, view, delete));
            return true;
        }

        /** Sends a failed message again; a file that did not reach the server is uploaded first. */
        void resendMessage(MessageView message) {
            MediaUploader.upload(message);
        }
    }
}
