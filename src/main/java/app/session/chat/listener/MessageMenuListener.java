/*
 * Carries out the action a user picks from a message's menu. The chosen text is matched against
 * each label: resend asks for confirmation, copy puts the text on the clipboard, the audio option
 * toggles speaker output, view marks the message read and opens a translation screen over the
 * chat, and delete removes the message from the service and the list.
 */
package app.session.chat.listener;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import app.chat.message.MessageStatus;
import app.chat.message.MessageType;
import app.chat.session.TranslateFragment;
import app.core.chat.protocol.TextProvider;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.media.KeyboardUtils;
import app.resources.drawable.AudioRouter;
import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;
import app.session.info.Attachment;
import app.session.info.MessageFlags;
import app.session.model.MessageView;
import app.util.ClipboardUtils;

import com.qiyukf.unicorn.widget.dialog.DialogUtils;

final class MessageMenuListener implements DialogUtils.OnClickListener {
	final MessageListPanel.ItemEventHandler holder;
    final MessageView message;
	final CharSequence copyText;
	final CharSequence viewText;
	final CharSequence audioModeText;
	final CharSequence[] options;
    final CharSequence resendText;
    final CharSequence deleteText;

    MessageMenuListener(MessageListPanel.ItemEventHandler holder, CharSequence[] options, CharSequence resendText, MessageView message, CharSequence copyText, CharSequence audioModeText, CharSequence viewText, CharSequence deleteText) {
	    this.holder = holder;
	    this.options = options;
        this.resendText = resendText;
        this.message = message;
        this.copyText = copyText;
        this.audioModeText = audioModeText;
        this.viewText = viewText;
	    this.deleteText = deleteText;
    }

	public final void onClick(int which) {
	    // Actions are matched by label text rather than by index, and the first equal label wins,
	    // so the order of these checks decides the action if two labels were equal.
	    if(TextUtils.equals(options[which], resendText)) {
            // A position below zero means the message is no longer in the list, so no confirmation
            // is shown.
            int position = holder.owner.getItemIndex(message.getName());
            if (position >= 0) {
                Activity activity = holder.owner.chatContext.activity;
                DialogUtils.showConfirmDialog(activity, activity.getString(StringResourceIds.ysf_re_send_message), true, new ResendMenuCallback(holder, message));
            }

        } else if(TextUtils.equals(options[which], copyText)) {
            // Text messages copy their raw content; other messages copy only if the attachment can
            // build text, and otherwise nothing is copied.
            if (message.getMsgType() == MessageType.text) {
                ClipboardUtils.copy(holder.owner.chatContext.activity, message.getContent());
            } else if (message.getAttachment() instanceof TextProvider) {
                TextProvider temp = (TextProvider) message.getAttachment();
                ClipboardUtils.copy(holder.owner.chatContext.activity, temp.buildContent(holder.owner.chatContext.activity));
            }

        } else if(TextUtils.equals(options[which], audioModeText)) {
	        // Flips the route, then reads it back to pick the tip of the new mode.
	        AudioRouter.setSpeakerphone(!AudioRouter.isSpeakerphone());

	        int temp = AudioRouter.isSpeakerphone() ?
                    StringResourceIds.ysf_audio_current_mode_is_speaker : StringResourceIds.ysf_audio_current_mode_is_earphone;
	        holder.owner.showTip(temp);

        } else if(TextUtils.equals(options[which], viewText)) {
            // An incoming message whose attachment is not fully transferred only shows a toast and
            // returns before any state changes.
            if (message.getFlags() == MessageFlags.In && message.getAttachStatus() != Attachment.transferred) {
                ToastUtils.show(StringResourceIds.ysf_no_permission_audio_error);
                return;
            }

            // Only unread incoming messages are marked read, both locally and through the message
            // service.
            if(message.getStatus() != MessageStatus.read && message.getFlags() == MessageFlags.In) {
                message.setStatus(MessageStatus.read);
                ServiceRegistry.getService(MessageService.class)
                        .updateMessageStatus(message, true);
            }
            KeyboardUtils.hideSoftInput(holder.owner.chatContext.activity);

            // The fragment is added over the activity's root content view and put on the back
            // stack, so Back closes it and returns to the chat.
            FragmentTransaction transaction = holder.owner.chatContext.fragment.getActivity().getFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, TranslateFragment.newInstance(message));
            transaction.addToBackStack(null);
            transaction.commit();
        } else if(TextUtils.equals(options[which], deleteText)) {
            // Deleting through the service comes first; the adapter removal then also moves a
            // timestamp to a neighbouring row if needed.
            ServiceRegistry.getService(MessageService.class)
                    .deleteMessage(message);
            holder.owner.adapter.removeMessage(message);
        }
	}
}
