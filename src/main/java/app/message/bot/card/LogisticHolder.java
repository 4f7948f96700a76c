/*
 * Renders a logistics card: a label, a header title, a vertical timeline of transport steps and an
 * optional footer. When there are more than three steps and the attachment is not expanded, the
 * timeline shows only the first three. Tapping the more row marks the attachment expanded and
 * redraws every step, so later refreshes also show the full list. Both paths go through
 * showTransports, which rebuilds the timeline from scratch.
 */
package app.message.bot.card;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.base.util.DensityUtils;
import app.sdk.base.util.ToastUtils;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.core.support.chat.card.model.LogisticInfo;
import app.core.support.chat.card.model.LogisticInfo.LogisticItem;

import java.util.List;

/**
 * 物流信息
 *
 */
public class LogisticHolder extends BaseViewHolder implements View.OnClickListener {

   // region 字段
   private TextView       label;
   private TextView       title;
   private LinearLayout   transportContainer;
   private View           moreLayout;
   private View           footerLayout;
   private TextView       footerText;
   // endregion

   @Override
   protected int getLayoutId() {
      return LayoutIds.ysf_message_item_logistic;
   }

   @Override
   protected void initView() {
      label = (TextView) findView(ViewIds.ysf_tv_logistic_label);
      title = (TextView) findView(ViewIds.ysf_tv_logistic_title);
      transportContainer = (LinearLayout) findView(ViewIds.ysf_logistic_transport_info);
      moreLayout = findView(ViewIds.ysf_logistic_more_layout);
      footerLayout = findView(ViewIds.ysf_bot_footer_layout);
      footerText = (TextView) findView(ViewIds.ysf_bot_footer_text);
      // The holder itself handles the more row's clicks, so onClick must check which view was
      // tapped.
      moreLayout.setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      if (v == moreLayout) {
         // Expanding is allowed only while the session is valid. Otherwise the list stays
         // collapsed and a toast is shown.
         if (!isSessionValid()) {
            ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
            return;
         }

         LogisticInfo info = (LogisticInfo) message.getAttachment();
         // The attachment is expanded, not just this view, so the state survives the next
         // refreshView.
         info.expand();
         moreLayout.setVisibility(View.GONE);
         showTransports(info.getTransports(), info.getTransports().size());
      }
   }

   @Override
   protected final void refreshView() {
      LogisticInfo info = (LogisticInfo) message.getAttachment();
      label.setText(info.getLabel());
      title.setText(info.getHeader().getTitle());

      List<LogisticItem> transports;
      int                countToShow;
      // Example: five steps not yet expanded show three plus the more row. Three steps, or any
      // count once expanded, show all steps with no more row.
      if (info.getTransports().size() > 3 && !info.isExpanded()) {
         moreLayout.setVisibility(View.VISIBLE);
         transports = info.getTransports();
         countToShow = 3;
      } else {
         moreLayout.setVisibility(View.GONE);
         transports = info.getTransports();
         countToShow = info.getTransports().size();
      }
      showTransports(transports, countToShow);

      // A null footer hides the footer area.
      if (info.getFooter() != null) {
         footerLayout.setVisibility(View.VISIBLE);
         footerText.setText(info.getFooter().getText());
      } else {
         footerLayout.setVisibility(View.GONE);
      }
   }

   private void showTransports(List<LogisticItem> transports, int count) {
      transportContainer.removeAllViews();
      // The count is clamped to the range 0 to size. A count of -1 shows nothing, and 5 with three
      // steps shows 3.
      count = Math.max(0, count);
      count = Math.min(transports.size(), count);
      for (int i = 0; i < count; i++) {
         LogisticInfo.LogisticItem item = transports.get(i);
         // Each step view is inflated fresh, so the per-row changes below never carry over to
         // other rows.
         View                                view     = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_logistic_item, transportContainer, false);
         View                                icon     = view.findViewById(ViewIds.ysf_iv_logistic_icon);
         View                                line     = view.findViewById(ViewIds.ysf_logistic_line);
         TextView                            msg      = (TextView) view.findViewById(ViewIds.ysf_tv_logistic_transport_message);
         TextView                            timeView = view.findViewById(ViewIds.ysf_tv_logistic_transport_time);
         msg.setText(item.getMessage());
         timeView.setText(item.getTime());

         // Only the first row has its icon and both texts selected, and only its line gets 16dp of
         // top padding; the other rows get none.
         boolean isFirst = (i == 0);
         icon.setSelected(isFirst);
         // The last shown row's line gets a fixed 20dp height, centered horizontally in its frame.
         if (i == count - 1) {
            line.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp(20.0F), Gravity.CENTER_HORIZONTAL));
         }
         int paddingTop = isFirst ? DensityUtils.dp(16.0F) : 0;
         line.setPadding(0, paddingTop, 0, 0);
         msg.setSelected(isFirst);
         timeView.setSelected(isFirst);
         transportContainer.addView(view);
      }
   }
}
