/*
 * Renders a horizontal-sliding-list card as a single label. The first time the card is shown, it
 * also posts a companion horizontal-sliding-label message into the same session. A flag stored in
 * the card's JSON, followed by a message update, keeps later refreshes from posting again.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.widget.TextView;

import app.core.common.json.JsonUtils;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.chat.card.model.HorizontalSlidingLabel;
import app.chat.card.model.HorizontalSlidingList;
import app.chat.message.MessageStatus;
import app.sdk.model.json.base.JsonEntity;
import app.session.info.SessionInfo;
import app.session.model.MessageView;
import app.task.message.ActionMessage;

import lib.im.core.msg.builder.MessageBuilder;

import org.json.JSONObject;

/**
 * CustomAction 横滑列表
 *
 */
public class CustomActionHolder extends BaseViewHolder {

   // region 字段
   private TextView             textView;
   /**
    * Re-read from the message attachment on every refresh, so it always matches the message
    * currently bound.
    */
   private HorizontalSlidingList model;
   // endregion

   @Override
   protected int getLayoutId() {
      return LayoutIds.ysf_message_action_custom_layout;
   }

   @Override
   protected void initView() {
      textView = (TextView) findView(ViewIds.ysf_tv_holder_drawer_list);
   }

   @Override
   protected final void refreshView() {
      model = (HorizontalSlidingList) message.getAttachment();
      textView.setText(model.getLabel());

      // 尚未发送过时，发送一条横滑标签消息并记录标志（记在消息所存的卡片 JSON 里）
      JSONObject extraJson = ((JsonEntity) model.getMessage()).json;
      // A null JSON or an empty flag both count as not yet sent, so the label message goes out at
      // most once per stored message.
      if (null == extraJson || TextUtils.isEmpty(JsonUtils.getString(extraJson, "HORIZONTAL_IS_SEND_MSG_TAG"))) {
         // 发包
         HorizontalSlidingLabel slidingLabel = new HorizontalSlidingLabel();

         JSONObject json = model.getJson();
         // The id is set before fromJson reads the JSON, so the label message carries the
         // "horizontal_sliding_label" id while its other fields come from the list card's JSON.
         JsonUtils.put(json, "id", "horizontal_sliding_label");
         slidingLabel.fromJson(json);
         ActionMessage action = new ActionMessage();
         action.setTemplate(slidingLabel.toJson());
         slidingLabel.setAction(action);

         MessageView sessionMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionInfo.Ysf, slidingLabel);
         sessionMessage.setStatus(MessageStatus.success);
         send(sessionMessage);

         // 记录已发送标志并更新消息
         JsonUtils.put(extraJson, "HORIZONTAL_IS_SEND_MSG_TAG", "true");
         // Writing the flag and then updating the stored message lets the next refresh see the
         // flag and skip sending.
         ServiceRegistry.getService(MessageService.class).updateMessage(message, true);
      }
   }
}
