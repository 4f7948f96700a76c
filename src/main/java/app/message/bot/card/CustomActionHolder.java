package app.message.bot.card;

import android.text.TextUtils;
import android.widget.TextView;

import app.core.base.util.JsonUtils;
import app.core.im.message.MessageSender;
import app.core.im.message.SessionMessage;
import app.core.im.service.ServiceManager;
import app.core.im.service.session.MessageFactory;
import app.core.im.service.session.SessionService;
import app.core.im.service.session.model.SessionInfo;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.core.support.chat.card.model.HorizontalSlidingLabel;
import app.core.support.chat.card.model.HorizontalSlidingList;
import app.chat.message.MessageStatus;
import app.task.message.ActionMessage;

import org.json.JSONObject;

/**
 * CustomAction 横滑列表
 *
 */
public class CustomActionHolder extends BaseViewHolder {

   // region 字段
   private TextView             textView;
   private HorizontalSlidingList model;
   // endregion

   @Override
   protected int getLayoutId() {
      return LayoutIds.ysf_message_action_custom_layout;
   }

   @Override
   protected void initViews() {
      textView = (TextView) findView(ViewIds.ysf_tv_holder_drawer_list);
   }

   /**
    * Also sends a horizontal-sliding label message the first time this message is bound, then
    * records that it did.
    */
   @Override
   protected final void bindData() {
      model = (HorizontalSlidingList) session.getContent();
      textView.setText(model.getTitle());

      // 尚未发送过时，发送一条横滑标签消息并记录标志
      JSONObject extraJson = JsonUtils.parse(session.getExtra());
      // A missing or unparseable extra, or an empty flag, counts as "not yet sent". Any non-empty
      // flag value suppresses sending.
      if (null == extraJson ? true : TextUtils.isEmpty(JsonUtils.getString(extraJson, "HORIZONTAL_IS_SEND_MSG_TAG"))) {
         // 发包
         HorizontalSlidingLabel slidingLabel = new HorizontalSlidingLabel();

         JSONObject json = model.getJson();
         // Writes the "id" key into the JSON returned by the model before the label message is
         // built from it.
         JsonUtils.put(json, "id", "horizontal_sliding_label");
         slidingLabel.setJson(json);
         ActionMessage action = new ActionMessage();
         action.setTemplate(slidingLabel.getJson());
         slidingLabel.setAction(action);

         SessionMessage sessionMessage = (SessionMessage) MessageFactory.create(session.getSessionId(), SessionInfo.Ysf, slidingLabel);
         sessionMessage.setStatus(MessageStatus.success);
         MessageSender.send(sessionMessage);

         // 记录已发送标志并更新消息
         JSONObject json2 = JsonUtils.parse(session.getExtra());
         if (json2 == null) {
            json2 = new JSONObject();
         }

         JsonUtils.put(json2, "HORIZONTAL_IS_SEND_MSG_TAG", "true");
         session.setExtra(json2.toString());
         // The flag has to be persisted. Without this update every rebind of the message would
         // send the label again.
         ServiceManager.get(SessionService.class).update(session, true);
      }
   }
}
