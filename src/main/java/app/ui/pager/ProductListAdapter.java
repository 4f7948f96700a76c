/*
 * Adapts one ProductTab's product list to list rows, choosing per item between a compact shop row
 * and a full detail row. getView recycles rows through a ViewHolder kept in the view tag and, by
 * the item's type string, shows one of the two sections and hides the other. Detail rows get a
 * ProductItemClickListener, which reads the adapter's context and its listener field only when
 * tapped, so a listener set after binding still takes effect. addProducts appends to the same list
 * that getCount and getView read.
 */
package app.ui.pager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.cardinfo.ItemInfo;
import app.chat.cardinfo.ProductTab;
import app.chat.uikit.core.ImageLoader;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

import java.util.List;

public final class ProductListAdapter extends BaseAdapter {
    /**商品选择监听*/
    ProductDetailDialog.ProductDetailListener listener;
    /**
     * Used to inflate rows and, through ProductItemClickListener, to open the detail dialog; url
     * actions cast it to Activity, so it must be one when such items exist.
     */
    Context context;
    /**商品列表项*/
    private List<ItemInfo> products;

    /**
     * 商品列表项的适配器
     *
     * @param context 上下文
     * @param product 商品tab信息
     */
    public ProductListAdapter(Context context, ProductTab product) {
        // The list object the tab returns is stored as is, and addProducts later appends into that
        // same object.
        this.products = product.getProducts();
        this.context = context;
    }

    /**
     * @param position 根据索引获取列表项
     * @return 列表项
     */
    private ItemInfo getProductAt(int position) {return products.get(position);}

    public final void setListener(ProductDetailDialog.ProductDetailListener listener) {
        this.listener = listener;
    }

    /**
     * @param productList 商品信息
     */
    public final void addProducts(List<ItemInfo> productList) {
        this.products.addAll(productList);
    }

    @Override
    public final int getCount() {
        return products.size();
    }

    @Override
    public final Object getItem(int position) {
        return getProductAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions; since addProducts only appends, an item's id stays the same after
        // more are added.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A row is inflated and its holder attached only when there is no view to recycle;
        // otherwise the holder set here earlier is read back from the tag.
        if (view == null) {
//创建商品列表项视图并创建holder
            view = LayoutInflater.from(context).inflate(LayoutIds.ysf_item_bot_product_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
//获取数据
        ItemInfo product = getProductAt(position);
        holder = (ViewHolder) view.getTag();

        // Type "1" fills the shop row, and its icon and right-hand text are each hidden when
        // empty. Items whose type is neither "1" nor "0" are not filled in.
        if ("1".equals(product.getType())) {
//单行展示,隐藏详情控件，显示标题控件
            holder.shopParent.setVisibility(View.VISIBLE);
            holder.infoParent.setVisibility(View.GONE);
            holder.shopName.setText(product.getTitle());

            if (TextUtils.isEmpty(product.getImageUrl())) {
//图标
                holder.shopImage.setVisibility(View.GONE);
            } else {
//设置图标
                ImageLoader.load(product.getImageUrl(), holder.shopImage, holder.shopImage.getWidth(), holder
                        .shopImage.getHeight());
                holder.shopImage.setVisibility(View.VISIBLE);
            }
//右侧文案信息
            if (!TextUtils.isEmpty(product.getInfo())) {
//设置右侧文案信息
                holder.subTitle.setText(product.getInfo());
                holder.subTitle.setVisibility(View.VISIBLE);
            } else {
                holder.subTitle.setVisibility(View.GONE);
            }
        } else if ("0".equals(product.getType())) {
//带商品详情展示,隐藏标题控件，显示商品详情控件
            holder.shopParent.setVisibility(View.GONE);
            // Only detail rows get a click listener, and a fresh one is bound on every getView so
            // it carries the product now at this position.
            holder.infoParent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(product.getImageUrl())) {
//加载详情图标
                ImageLoader.load(product.getImageUrl(), holder.detailImage, holder.detailImage.getWidth(), holder
                        .detailImage.getHeight());
                holder.detailImage.setVisibility(View.VISIBLE);
            } else {
                holder.detailImage.setVisibility(View.GONE);
            }
//设置商品标题
            holder.detailTitle.setText(product.getTitle());
//设置商品价格
            holder.detailPrice.setText(product.getPrice());
//商品型号
            holder.detailSku.setText(product.getSku());
//商品状态
            holder.detailStatus.setText(product.getStatus());
//商品详情信息
            holder.detailInfo.setText(product.getInfo());
//设置点击监听
            holder.infoParent.setOnClickListener(new ProductItemClickListener(ProductListAdapter.this, product));
        }
        return view;
    }

    /**
     * 商品列表项item
     */
    protected final class ViewHolder {
        /**
         * Both row variants live in the same inflated layout, so getView switches between them
         * through visibility without inflating again.
         */
        private RelativeLayout infoParent;
        //Shop item view
        private LinearLayout shopParent;
        private ImageView shopImage; //图片
        private TextView shopName; //标题
        private TextView subTitle; //标题下注释
        //Detail item view
        private ImageView detailImage;
        private TextView detailTitle;
        private TextView detailPrice;
        private TextView detailSku;
        private TextView detailStatus;
        private TextView detailInfo;

        public ViewHolder(View view) {//初始化组件
//商品列表view
            shopImage = view.findViewById(ViewIds.ysf_iv_item_bot_product_shop_img);
            shopName = view.findViewById(ViewIds.ysf_tv_item_bot_product_shop_name);
            subTitle = view.findViewById(ViewIds.ysf_tv_item_bot_product_sub_title);
            // Detail item view
            detailImage = view.findViewById(ViewIds.ysf_iv_bot_product_detail_img);
            // The detail views use the same ids as the detail dialog's layout.
            detailTitle = view.findViewById(ViewIds.ysf_tv_bot_product_detail_title);
            detailPrice = view.findViewById(ViewIds.ysf_tv_bot_product_detail_money);
            detailSku = view.findViewById(ViewIds.ysf_tv_bot_product_detail_sku);
            detailInfo = view.findViewById(ViewIds.ysf_tv_bot_product_detail_info);
            detailStatus = view.findViewById(ViewIds.ysf_tv_bot_product_detail_status);
            infoParent = view.findViewById(ViewIds.ysf_item_bot_product_info_parent);
            shopParent = view.findViewById(ViewIds.ysf_ll_bot_product_shop_parent);
        }
    }
}
