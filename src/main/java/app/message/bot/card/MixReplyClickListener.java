/*
 * Click handler for one reply option in a mixed-reply card. With a valid session, it builds a
 * ReplyContent carrying the option's label and type. It then attaches an ActionMessage holding the
 * option's fields and the content's template, wraps the content as a custom message for the
 * owner's session, and sends it through the holder. Otherwise it only shows the invalid-message
 * toast.
 */
package app.message.bot.card;

import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.session.model.MessageView;
import app.session.info.SessionInfo;
import app.resources.drawable.StringResourceIds;
import app.core.support.chat.card.message.ReplyContent;
import app.task.message.ActionMessage;
import app.task.message.custom.MixReplyMessage;

import lib.im.core.msg.builder.MessageBuilder;

final class MixReplyClickListener implements View.OnClickListener {

   // region 字段
   final MixReplyHolder              owner;
   final MixReplyMessage.ReplyItem ReplyItem;
   // endregion

   MixReplyClickListener(MixReplyHolder owner, MixReplyMessage.ReplyItem replyItem) {
      this.owner = owner;
      this.ReplyItem = replyItem;
   }

   @Override
   public final void onClick(View v) {
      if (!owner.isSessionValid()) {
         ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
      } else {
         ReplyContent       replyContent = new ReplyContent();
         replyContent.setLabel(ReplyItem.getLabel());
         replyContent.setType(ReplyItem.getType());

         ActionMessage action  = new ActionMessage();
         // A null target or params is sent as an empty string, so the action always carries both
         // fields.
         action.setTarget(ReplyItem.getTarget() == null ? "" : ReplyItem.getTarget());
         action.setParams(ReplyItem.getParams() == null ? "" : ReplyItem.getParams());
         action.setLabel(ReplyItem.getLabel());
         action.setType(ReplyItem.getType());

         // The template is read from the content before the action is attached back to that same
         // content.
         action.setTemplate(replyContent.getTemplate());
         replyContent.setAction(action);
         MessageView message = MessageBuilder.createCustomMessage(owner.message.getSessionId(), SessionInfo.Ysf, replyContent);
         owner.send(message);
      }
   }
}
