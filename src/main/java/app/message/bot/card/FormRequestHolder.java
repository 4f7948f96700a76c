/*
 * Rebuilds a bot form-request card from its field list on each refresh. Each field becomes either
 * an image row or a text row, stacked in one container with dividers between rows. Image rows pass
 * their URL to FormImageClickListener, which opens a preview after checking the session.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.card.model.BotForm;
import app.chat.card.model.BotForm.BotFormField;
import app.core.base.util.format.SizeFormatter;
import app.core.common.json.JsonUtils;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

import com.qiyukf.unicorn.widget.FileNameTextView;

import java.util.List;

import org.json.JSONObject;

/**
 * 表单请求消息
 *
 */
public class FormRequestHolder extends BaseViewHolder {

   // region 字段
   private LinearLayout container;
   // endregion

   @Override
   protected int getLayoutId() {
      return LayoutIds.ysf_message_item_form_request;
   }

   @Override
   protected void initView() {
      container = (LinearLayout) findView(ViewIds.ysf_message_form_request_container);
   }

   @Override
   protected final void refreshView() {
      // Clearing first keeps rows from piling up when the holder is refreshed or reused for
      // another message. A null field list leaves the card empty.
      container.removeAllViews();

      List<BotFormField> fields = ((BotForm) message.getAttachment()).getForms();
      if (fields == null) {
         return;
      }

      for (int i = 0; i < fields.size(); i++) {
         BotFormField field = fields.get(i);
         View         view  = null;
         if (field.isImage()) {
            view = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_form_request_item_image, container, false);
            TextView         label       = view.findViewById(ViewIds.ysf_message_form_item_label);
            View             imageLayout = view.findViewById(ViewIds.ysf_message_form_item_image_layout);
            FileNameTextView imageName   = view.findViewById(ViewIds.ysf_message_form_item_image_name);
            TextView         imageSize   = view.findViewById(ViewIds.ysf_message_form_item_image_size);
            label.setText(field.getLabel());
            JSONObject imageInfo     = field.getJsonValue();

            // With no image JSON the row shows only its label. Otherwise it shows the file name,
            // the byte size formatted by SizeFormatter, and a click target for the URL.
            if (imageInfo == null) {
               imageLayout.setVisibility(View.GONE);
            } else {
               imageLayout.setVisibility(View.VISIBLE);
               imageName.setFileName(JsonUtils.getString(imageInfo, "name"));
               imageSize.setText(SizeFormatter.format(JsonUtils.getLong(imageInfo, "size")));
               String imageUrl = JsonUtils.getString(imageInfo, "url");
               imageLayout.setOnClickListener(new FormImageClickListener(this, imageUrl));
            }
         } else {
            view = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_form_request_item_text, container, false);
            TextView label = view.findViewById(ViewIds.ysf_message_form_item_label);
            TextView text  = view.findViewById(ViewIds.ysf_message_form_item_text_value);
            label.setText(field.getLabel());
            String v = field.getStringValue();
            // An empty or null value hides the value view, so only the label shows.
            if (TextUtils.isEmpty(v)) {
               text.setVisibility(View.GONE);
            } else {
               text.setVisibility(View.VISIBLE);
               text.setText(v);
            }
         }
         container.addView(view);

         // 不是最后一个需要展示分隔线
         if (i < fields.size() - 1) {
            View divider = LayoutInflater.from(context).inflate(LayoutIds.ysf_include_divider, container, false);
            container.addView(divider);
         }
      }
   }
}
