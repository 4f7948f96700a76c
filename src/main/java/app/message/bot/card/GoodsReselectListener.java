/*
 * Click handler for the goods card's reselect button. With a valid session, it calls the goods
 * model's reselect action with the holder's context and the goods id; otherwise it only shows the
 * invalid-message toast.
 */
package app.message.bot.card;

import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.resources.drawable.StringResourceIds;
import app.core.support.protocol.attachment.bot.template.model.GoodsMessage;

final class GoodsReselectListener implements View.OnClickListener {

   // region 字段
   final GoodsHolder  owner;
   final GoodsMessage goodsModel;
   // endregion

   GoodsReselectListener(GoodsHolder owner, GoodsMessage goodsModel) {
      this.owner = owner;
      this.goodsModel = goodsModel;
   }

   @Override
   public final void onClick(View v) {
      if (!owner.isSessionValid()) {
         ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
      } else {
         goodsModel.getReselectAction().reselect(owner.context, goodsModel.getGoodsId());
      }
   }
}
