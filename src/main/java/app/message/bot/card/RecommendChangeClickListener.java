/*
 * Click handler for the recommend card's change-batch tile.
 */
package app.message.bot.card;

import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.resources.drawable.StringResourceIds;

/**
 * 点击换一批按钮
 */
final class RecommendChangeClickListener implements View.OnClickListener {

   // region 字段
   final RecommendHolder owner;
   // endregion

   RecommendChangeClickListener(RecommendHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      if (!owner.isSessionValid()) {
         ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
         return;
      }
      // With a valid session, it sends the recommendation action's id and type through the holder,
      // with the fixed label as display text. An invalid session only shows the toast.
      owner.sendAction(owner.recommendData.getAction().getId(), owner.recommendData.getAction().getType(), "换一批");
   }
}
