/*
 * Click handler for one recommended product. A "url" action type opens the product's action value
 * through the holder. A "block" action type, with a valid session, sends a ProductAction message
 * for the product's id. Any other type does nothing.
 */
package app.message.bot.card;

import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.session.model.MessageView;
import app.session.info.SessionInfo;
import app.resources.drawable.StringResourceIds;
import app.chat.cardinfo.ItemInfo;
import app.task.message.ActionMessage;
import app.core.support.protocol.attachment.bot.template.model.ProductAction;

import lib.im.core.msg.builder.MessageBuilder;

final class RecommendProductClickListener implements View.OnClickListener {

   // region 字段
   final RecommendHolder owner;
   final ItemInfo        product;
   // endregion

   /**
    * @param owner   推荐商品Holder
    * @param product 推荐商品
    */
   RecommendProductClickListener(RecommendHolder owner, ItemInfo product) {
      this.owner = owner;
      this.product = product;
   }

   @Override
   public final void onClick(View v) {
      if ("url".equals(product.getActionType())) {
         // 交由配置的 url 处理器打开
         owner.openUrl(product.getActionValue());
      } else if ("block".equals(product.getActionType())) {
         if (!owner.isSessionValid()) {
            ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
         } else {
            // This local ProductAction shadows the product field, so below product means the new
            // action and this.product the clicked item. Only the id is copied from the item, and
            // the action is marked not selectable.
            ProductAction product = new ProductAction();
            product.setId(this.product.getId());
            product.setSelectable(false);

            ActionMessage action = new ActionMessage();
            // Target, params and label are read from the new ProductAction, not from the item. The
            // wrapped action is attached to it before it is sent as a custom message in the
            // owner's session.
            action.setTarget(product.getTarget());
            action.setParams(product.getParams());
            action.setLabel(product.getLabel());
            product.setAction(action);

            MessageView message = MessageBuilder.createCustomMessage(owner.message.getSessionId(), SessionInfo.Ysf, product);
            owner.send(message);
         }
      }
   }
}
