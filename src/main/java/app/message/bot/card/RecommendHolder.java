/*
 * Shows a full-width, bubble-less horizontal strip of recommended products from a
 * HorizontalSlidingLabel attachment. Each product tile handles clicks through
 * RecommendProductClickListener. A trailing change-batch tile is added when the list is long
 * enough and an action exists. The attachment is kept in recommendData so
 * RecommendChangeClickListener can read its action.
 */
package app.message.bot.card;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.uikit.core.ImageLoader;
import app.sdk.base.util.DensityUtils;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.chat.card.model.HorizontalSlidingLabel;
import app.chat.cardinfo.ItemInfo;

public class RecommendHolder extends BaseViewHolder {

   // region 字段
   private LinearLayout           container;
   private HorizontalScrollView   scrollView;
   /**
    * Package-private so RecommendChangeClickListener can read the action. It is replaced on every
    * refresh.
    */
   HorizontalSlidingLabel recommendData;
   // endregion

   @Override
   protected boolean isBubbleVisible() {
      return false;
   }

   @Override
   protected final boolean isFullWidth() {
      return true;
   }

   @Override
   protected int getLayoutId() {
      return LayoutIds.ysf_msg_view_holder_recommend_product;
   }

   @Override
   protected void initView() {
      container = (LinearLayout) findView(ViewIds.ysf_ll_recommend_parent);
      this.scrollView = (HorizontalScrollView) findView(ViewIds.ysf_hsl_recommend);
   }

   @Override
   protected final void refreshView() {
      container.removeAllViews();
      recommendData = (HorizontalSlidingLabel) message.getAttachment();

      // Only the first refresh of an attachment resets the scroll to the start and marks it
      // expanded, so later refreshes keep the scroll position. setScrollX needs API level 14,
      // hence the version check.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !recommendData.isExpanded()) {
         scrollView.setScrollX(0);
         recommendData.expand();
      }

      for (ItemInfo product : recommendData.getList()) {
         View view = LayoutInflater.from(context).inflate(LayoutIds.ysf_item_recommend_product, container, false);
         view.setOnClickListener(new RecommendProductClickListener(this, product));
         RecommendItemHolder holder = new RecommendItemHolder(view);
         holder.bind(product);
         container.addView(view);
      }

      // Example: five or more products with a non-null action add the tile; four products, or a
      // null action, add none.
      if (recommendData.getList().size() >= 5 && recommendData.getAction() != null) {
         View view = LayoutInflater.from(context).inflate(LayoutIds.ysf_item_recommend_change, container, false);
         container.addView(view);
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
         // The tile is sized 158 by 245dp, its width matching the 158dp product image. The changed
         // params are applied through setLayoutParams because the view was already added.
         layoutParams.width = DensityUtils.dp(158.0F);
         layoutParams.height = DensityUtils.dp(245.0F);
         view.setLayoutParams(layoutParams);
         view.setOnClickListener(new RecommendChangeClickListener(this));
      }
   }

   protected final class RecommendItemHolder {

      // region 字段
      private ImageView image;
      private TextView  title;
      private TextView  attr1;
      private TextView  attr2;
      // endregion

      public RecommendItemHolder(View view) {
         this.image = (ImageView) view.findViewById(ViewIds.ysf_iv_item_recommend_img);
         this.title = (TextView) view.findViewById(ViewIds.ysf_tv_item_recommend_title);
         this.attr1 = (TextView) view.findViewById(ViewIds.ysf_tv_item_recommend_attr1);
         this.attr2 = (TextView) view.findViewById(ViewIds.ysf_tv_item_recommend_attr2);
      }

      public final void bind(ItemInfo product) {
         // Images are requested as a 158dp square, the same width as the change-batch tile.
         ImageLoader.load(product.getImageUrl(), image, DensityUtils.dp(158.0F), DensityUtils.dp(158.0F));
         title.setText(product.getTitle());
         attr1.setText(product.getAttr1());
         attr2.setText(product.getAttr2());
      }
   }
}
