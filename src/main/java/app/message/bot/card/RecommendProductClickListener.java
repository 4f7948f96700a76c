package app.message.bot.card;

import android.view.View;

import app.core.base.util.ToastUtils;
import app.core.im.service.session.MessageFactory;
import app.session.model.MessageView;
import app.core.im.service.session.model.SessionInfo;
import app.resources.drawable.AppConfig;
import app.resources.drawable.StringResourceIds;
import app.core.support.chat.recommend.ItemInfo;
import app.task.message.ActionMessage;
import app.core.support.protocol.attachment.bot.template.model.ProductAction;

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

   /**
    * "url" items go to the configured URL handler without any availability check. A "url" item
    * with no handler, or any other type, does nothing.
    */
   @Override
   public final void onClick(View v) {
      if ("url".equals(product.getType()) && AppConfig.getConfig().urlHandler != null) {
         // 交由配置的 url 处理器打开
         AppConfig.getConfig().urlHandler.handleUrl(owner.context, product.getUrl());
      } else if ("block".equals(product.getType())) {
         // Only "block" items need the message to be available, because they send a new message
         // into the session.
         if (!owner.isAvailable()) {
            ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
         } else {
            // This local variable shadows the field. The item's id is read through this.product.
            ProductAction product = new ProductAction();
            product.setId(this.product.getId());
            // The action is built from the new ProductAction after its id and selectable flag are
            // set.
            product.setSelectable(false);

            ActionMessage action = new ActionMessage();
            action.setTarget(product.getTarget());
            action.setParams(product.getParams());
            action.setLabel(product.getLabel());
            product.setAction(action);

            MessageView message = MessageFactory.create(owner.session.getSessionId(), SessionInfo.Ysf, product);
            owner.getPresenter().getSender().send(message);
         }
      }
   }
}
