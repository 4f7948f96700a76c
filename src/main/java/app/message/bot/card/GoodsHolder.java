/*
 * Shows a goods card from its GoodsMessage attachment. GoodsInfoHolder fills the product details,
 * and GoodsHolder decides whether the reselect row appears. When reselection is allowed, a
 * GoodsReselectListener bound to the current model routes a click to that model's reselect action.
 */
package app.message.bot.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.uikit.core.ImageLoader;
import app.sdk.base.util.DensityUtils;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.core.support.protocol.attachment.bot.template.model.GoodsMessage;

/**
 * 商品信息
 *
 */
public class GoodsHolder extends BaseViewHolder {

   // region 字段
   private GoodsInfoHolder goodsInfoHolder;

   /**
    * The divider and the reselect button are shown or hidden together, following isReselectable on
    * each refresh.
    */
   private View     dividerLine;
   private TextView reselectButton;
   // endregion

   @Override
   protected int getLayoutId() {
      return LayoutIds.ysf_message_item_goods;
   }

   @Override
   protected void initView() {
      this.dividerLine = findView(ViewIds.ysf_holder_product_list_line);
      this.reselectButton = (TextView) findView(ViewIds.tv_ysf_item_message_goods);
      // The goods content sub-view is wrapped once here and rebound on every refresh.
      View view = findView(ViewIds.ysf_goods_content);
      goodsInfoHolder = new GoodsInfoHolder(view);
   }


   @Override
   protected final void refreshView() {
      GoodsMessage goodsModel = (GoodsMessage) message.getAttachment();
      goodsInfoHolder.bind(goodsModel);

      if (goodsModel.isReselectable()) {
         dividerLine.setVisibility(View.VISIBLE);
         reselectButton.setVisibility(View.VISIBLE);
         // A missing or empty reselect text falls back to the default label "重新选择".
         reselectButton.setText(TextUtils.isEmpty(goodsModel.getReselectText()) ? "重新选择" : goodsModel.getReselectText());
         // A new listener per refresh binds the click to the goods model currently shown.
         reselectButton.setOnClickListener(new GoodsReselectListener(this, goodsModel));
      } else {
         dividerLine.setVisibility(View.GONE);
         reselectButton.setVisibility(View.GONE);
      }
   }

   // -------------------------------------------------------------------------- 商品信息 Holder --------------------------------------------------------------------------
   private static final class GoodsInfoHolder {

      // region 字段
      private ImageView image;
      private TextView  name;
      private TextView  sku;
      private TextView  price;
      private TextView  count;
      private TextView  state;
      // endregion

      public GoodsInfoHolder(View view) {
         this.image = (ImageView) view.findViewById(ViewIds.ysf_iv_goods_img);
         this.name = (TextView) view.findViewById(ViewIds.ysf_tv_goods_name);
         this.sku = (TextView) view.findViewById(ViewIds.ysf_tv_goods_sku);
         this.price = (TextView) view.findViewById(ViewIds.ysf_tv_goods_price);
         this.count = (TextView) view.findViewById(ViewIds.ysf_tv_goods_count);
         this.state = (TextView) view.findViewById(ViewIds.ysf_tv_goods_state);
      }

      public final void bind(GoodsMessage goodsModel) {
         // The image is requested as a 60dp square, converted to pixels for this device.
         int width = DensityUtils.dp(60.0F);
         ImageLoader.load(goodsModel.getImage(), image, width, width);
         this.name.setText(goodsModel.getName());
         this.sku.setText(goodsModel.getSku());
         this.price.setText(goodsModel.getPrice());
         this.count.setText(goodsModel.getCount());
         this.state.setText(goodsModel.getState());
      }
   }
}
