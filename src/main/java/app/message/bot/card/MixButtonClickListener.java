/*
 * Click handler for a button in a mixed bot card. Items that require auth need a valid session,
 * then send their action, params and text through the holder. Other items skip the session check
 * and send the action string as plain text.
 */
package app.message.bot.card;

import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.resources.drawable.StringResourceIds;
import app.chat.card.model.StaticUnion;

final class MixButtonClickListener implements View.OnClickListener {

   final MixHolder                              owner;
   final StaticUnion.StaticUnionItem  item;

   MixButtonClickListener(MixHolder owner, StaticUnion.StaticUnionItem item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View v) {
      if (item.isAuthRequired()) {
         if (!owner.isSessionValid()) {
            ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
            return;
         }
         owner.sendAction(item.getAction(), item.getParams(), item.getText());
      } else {
         owner.sendText(item.getAction());
      }
   }
}
