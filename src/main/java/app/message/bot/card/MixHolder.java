/*
 * Builds a mixed bot card from the StaticUnion item list, adding one child view per item in order.
 * Images open a preview on click, and auth, link and button items become styled buttons. Rich-text
 * items render with tappable links, and anything else is plain text. The container is cleared
 * first, so every refresh rebuilds the whole list.
 */
package app.message.bot.card;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.uikit.core.ImageLoader;
import app.sdk.base.util.DensityUtils;
import app.resources.drawable.AppConfig;
import app.resources.drawable.DimenResources;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.UiColors;
import app.resources.drawable.ViewIds;
import app.chat.card.model.StaticUnion;
import app.sdk.chat.api.StyleConfig;
import app.media.UrlBuilder;
import app.theme.SelectorFactory;
import app.theme.ThemeManager;

import com.qiyukf.nim.uikit.session.helper.LinkTouchListener;

public class MixHolder extends BaseViewHolder {

   // region 字段
   private LinearLayout container;
   // endregion

   @Override
   protected int getLayoutId() {
      return LayoutIds.ysf_message_item_mix;
   }

   @Override
   protected void initView() {
      container = (LinearLayout) findView(ViewIds.ysf_message_mix_container);
   }

   @Override
   protected final void refreshView() {
      container.removeAllViews();
      StaticUnion union = (StaticUnion) message.getAttachment();
      for (int i = 0; i < union.getUnions().size(); i++) {
         StaticUnion.StaticUnionItem uIt = union.getUnions().get(i);
         View                               view = null;
         // The checks run in this order, so an item flagged as an image is shown as an image even
         // if it also counts as a button.
         if (uIt.isImage()) {
            view = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_bot_image, container, false);
            ImageView imageView = (ImageView) view;
            ImageLoader.load(uIt.getUrl(), imageView, 0, 0);
            imageView.setOnClickListener(new MixImageClickListener(this, uIt));
         } else if (uIt.isAuthRequired() || uIt.isLink() || uIt.isButton()) {
            view = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_bot_button, container, false);
            TextView      tv         = (TextView) view;
            // Button colors come from the app's style config when its values are non-zero. Zero
            // means unset and falls back to white text and the default button background.
            StyleConfig buttonStyle = AppConfig.getOptions().styleConfig;

            int textColor;

            if (buttonStyle != null && buttonStyle.textColor != 0) {
               textColor = buttonStyle.textColor;
            } else {
               textColor = context.getResources().getColor(UiColors.ysf_white);
            }
            tv.setTextColor(textColor);
            // The theme's filled selector in the primary color replaces the background only when
            // theming is on and the inflated button already has a background.
            boolean isThemeEnabled = ThemeManager.getInstance().isEnabled() && tv.getBackground() != null;
            if (isThemeEnabled) {
               tv.setBackgroundDrawable(SelectorFactory.createFilledSelector(ThemeManager.getInstance().getConfig().getPrimaryColor()));
            } else {
               int bgRes ;
               if (buttonStyle != null && buttonStyle.buttonBgRes != 0) {
                  bgRes = buttonStyle.buttonBgRes;
               } else {
                  bgRes = DrawableIds.ysf_evaluator_btn_first_bg;
               }
               tv.setBackgroundResource(bgRes);
            }
            tv.setText(uIt.getText());
            tv.setOnClickListener(new MixButtonClickListener(this, uIt));
            // The enabled state is fixed at refresh time from session validity, so a button stays
            // disabled until a refresh finds the session valid.
            if (isSessionValid()) {
               tv.setEnabled(true);
            } else {
               tv.setEnabled(false);
            }
         } else if (uIt.isRichText()) {
            view = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_bot_text, container, false);
            TextView      tv         = (TextView) view;
            // Images inside the rich text are capped at the bubble's rich-image maximum width. The
            // shared link touch listener lets links in the rendered text respond to taps.
            int maxWidth = (int) tv.getResources().getDimension(DimenResources.ysf_bubble_content_rich_image_max_width);
            UrlBuilder.renderRichText(tv, uIt.getText(), maxWidth, message.getSessionId());
            tv.setOnTouchListener(LinkTouchListener.getInstance());
         } else {
            view = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_bot_text, container, false);
            TextView      tv         = (TextView) view;
            tv.setText(uIt.getText());
         }

         LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
         // Every item after the first gets a 10dp top margin, and the first sits flush. The params
         // are changed before addView, so the margin takes effect when the view is added.
         if (i > 0) {
            params.setMargins(0, DensityUtils.dp(10.0F), 0, 0);
         }

         container.addView(view);
      }
   }
}
