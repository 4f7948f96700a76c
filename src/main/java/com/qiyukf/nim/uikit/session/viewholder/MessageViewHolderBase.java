/*
 * Builds the frame that every message row shares and redraws it on each bind. inflate loads the
 * common layout, nests the subclass's content layout inside the bubble and calls initView. refresh
 * sets padding, time, side, name, avatar, bubble and send status, then calls refreshView.
 * Subclasses supply getLayoutId, initView and refreshView, and may override the full-width, bubble
 * and padding hooks.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.message.MessageStatus;
import app.sdk.base.util.DensityUtils;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.session.chat.listener.MessageAdapter;
import app.session.chat.listener.MessageListPanel;
import app.session.info.MessageFlags;
import app.storage.StorageRecord;

import com.qiyukf.nim.uikit.common.ui.imageview.HeadImageView;
import com.qiyukf.nim.uikit.session.helper.SessionActionHelper;

/**
 * A message row: the sender's name, the content in a bubble on the sender's side, and the send
 * status. Subclasses give the content's layout and fill it.
 */
public abstract class MessageViewHolderBase extends MessageViewHolder {
    private TextView timeView;
    private LinearLayout row;
    private TextView nameView;
    private HeadImageView avatar;
    /** The bubble that holds the content. */
    protected FrameLayout contentFrame;
    private View progress;
    private View alert;

    @Override
    protected final View inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.ysf_message_item, parent, false);
        // createView assigns view only after inflate returns, but initView below calls findView,
        // which reads view, so view must be set here first.
        view = root;
        timeView = root.findViewById(ViewIds.ysf_message_item_time);
        row = root.findViewById(ViewIds.ysf_message_item_row);
        nameView = root.findViewById(ViewIds.ysf_message_item_nickname);
        avatar = root.findViewById(ViewIds.ysf_message_item_avatar);
        contentFrame = root.findViewById(ViewIds.ysf_message_item_content);
        progress = root.findViewById(ViewIds.ysf_message_item_progress);
        alert = root.findViewById(ViewIds.ysf_message_item_alert);
        // The content layout is attached straight into the bubble frame, while the root stays
        // unattached (false above) so the list can add it itself.
        inflater.inflate(getLayoutId(), contentFrame, true);
        initView();
        return root;
    }

    @Override
    protected final void refresh() {
        boolean received = isLeft();
        boolean fullWidth = isFullWidth();
        // Rows are reused for other messages, so each refresh sets every view's state both ways.
        // Only the top and bottom padding change here, from the hooks, which give 6dp each by
        // default.
        view.setPadding(view.getPaddingLeft(), getTopPadding(), view.getPaddingRight(), getBottomPadding());
        // The time line shows only when the adapter reports the message as pending, and this
        // adapter must be a MessageAdapter.
        timeView.setVisibility(((MessageAdapter) adapter).isPending(message) ? View.VISIBLE : View.GONE);
        timeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        row.setGravity(fullWidth ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        // Only a StorageRecord message has a sender name. The name shows only for a received,
        // non-full-width row whose name is not null.
        String name = message instanceof StorageRecord ? ((StorageRecord) message).getSenderName() : null;
        nameView.setVisibility(received && !fullWidth && name != null ? View.VISIBLE : View.GONE);
        nameView.setText(name);
        avatar.setVisibility(received && !fullWidth ? View.VISIBLE : View.GONE);
        avatar.loadAvatar(received && !fullWidth ? message.getAvatar() : null);
        if (isBubbleVisible()) {
            contentFrame.setBackgroundResource(received ? DrawableIds.ysf_msg_back_left_selector
                    : DrawableIds.ysf_msg_blue_back_rigth_selector);
        } else {
            contentFrame.setBackground(null);
        }
        progress.setVisibility(message.getStatus() == MessageStatus.sending ? View.VISIBLE : View.GONE);
        alert.setVisibility(message.getStatus() == MessageStatus.fail ? View.VISIBLE : View.GONE);
        // refreshView runs last, after the side, bubble and status are set, so subclass content is
        // filled on a finished frame.
        refreshView();
    }

    protected final View findView(int id) {
        return view.findViewById(id);
    }

    /** A message that the service sent sits on the left. */
    protected final boolean isLeft() {
        return message.getFlags() == MessageFlags.In;
    }

    /** The numeric id of the message's sender, or 0. */
    protected final long getUid() {
        try {
            // For example, "10042" gives 10042. A non-numeric id, or null (which parseLong also
            // rejects with NumberFormatException), gives 0.
            return Long.parseLong(message.getFromAccount());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** What the row may ask of the chat screen that shows it. */
    public SessionActionHelper getSessionHelper() {
        // Works only when the adapter's delegate is a MessageListPanel; any other delegate throws
        // ClassCastException.
        return ((MessageListPanel) adapter.getDelegate()).getSessionHelper();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void refreshView();

    /** A full-width row shows no name and sits in the middle. */
    protected boolean isFullWidth() {
        return false;
    }

    protected boolean isBubbleVisible() {
        return true;
    }

    protected int getTopPadding() {
        return DensityUtils.dp(6.0F);
    }

    protected int getBottomPadding() {
        return DensityUtils.dp(6.0F);
    }
}
