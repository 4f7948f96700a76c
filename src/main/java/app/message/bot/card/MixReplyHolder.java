/*
 * Shows a mixed-reply card: a label above a column of tappable reply options. Each ReplyItem
 * becomes one TextView, wired to a MixReplyClickListener that sends the chosen option.
 */
package app.message.bot.card;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.base.util.DensityUtils;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.task.message.custom.MixReplyMessage;

public class MixReplyHolder extends BaseViewHolder {

   // region 字段
   private LinearLayout questionContainer;
   private TextView     label;
   // endregion

   @Override
   protected int getLayoutId() {
      return LayoutIds.ysf_message_item_mix_reply;
   }

   @Override
   protected void initView() {
      label = (TextView) findView(ViewIds.ysf_tv_mix_reply_label);
      questionContainer = (LinearLayout) findView(ViewIds.ysf_ll_mix_reply_question_container);
   }

   @Override
   protected final void refreshView() {
      MixReplyMessage data = (MixReplyMessage) message.getAttachment();
      label.setText(data.getLabel());

      // Removing the old options first lets a refresh rebuild the list without duplicates.
      questionContainer.removeAllViews();
      for (MixReplyMessage.ReplyItem replyItem : data.getList()) {
         TextView replyQuestion = (TextView) LayoutInflater.from(context)
                 .inflate(LayoutIds.ysf_message_tv_mix_reply, questionContainer, false);
         replyQuestion.setText(replyItem.getLabel());
         replyQuestion.setOnClickListener(new MixReplyClickListener(this, replyItem));
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) replyQuestion.getLayoutParams();
         // The top margin is forced to 0 whatever the inflated layout sets, so the options stack
         // with no extra gap.
         layoutParams.topMargin = DensityUtils.dp(0.0F);
         questionContainer.addView(replyQuestion, layoutParams);
      }
   }
}
