/*
 * Click handler for an image field in a form-request card. While the owning holder's session is
 * valid, it opens the full-screen preview for that one image URL; otherwise it only shows the
 * invalid-message toast.
 */
package app.message.bot.card;

import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.resources.drawable.StringResourceIds;

import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;

import java.util.ArrayList;

final class FormImageClickListener implements View.OnClickListener {

   // region 字段
   final FormRequestHolder owner;
   // endregion

   // region 变量
   final String            imageUrl;
   // endregion

   /**
    * @param owner    表单请求Holder
    * @param imageUrl 表单请求中的图片地址
    */
   FormImageClickListener(FormRequestHolder owner, String imageUrl) {
      this.owner = owner;
      this.imageUrl = imageUrl;
   }

   @Override
   public final void onClick(View v) {
      if (!owner.isSessionValid()) {
         ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
         return;
      }

      // The preview takes a list and a start index, so a one-element list with index 0 shows just
      // this image.
      ArrayList<String> photos = new ArrayList<>(1);
      photos.add(imageUrl);
      UrlImagePreviewActivity.start(owner.context, photos, 0);
   }
}
