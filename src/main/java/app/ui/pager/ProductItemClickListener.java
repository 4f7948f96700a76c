package app.ui.pager;

import android.app.Activity;
import android.view.View;

import app.chat.cardinfo.ItemInfo;
import app.resources.drawable.AppConfig;

/**
 * The click action depends on the product's action type. "url" opens the value through the
 * configured urlClickListener, and "block" opens a ProductDetailDialog.
 */
final class ProductItemClickListener implements View.OnClickListener {
    ProductItemClickListener(ProductListAdapter adapter, ItemInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    final ProductListAdapter adapter;
    final ItemInfo product;

    @Override
    public final void onClick(View v) {
        // A "url" item does nothing when no urlClickListener is configured. Any other action type also
        // does nothing.
        if ("url".equals(product.getActionType()) && AppConfig.getOptions().urlClickListener != null) {
//执行url跳转动作
            AppConfig.getOptions().urlClickListener.onUrlClicked((Activity) adapter.context, product.getActionValue());
        } else if ("block".equals(product.getActionType())) {
//展示商品详情
            final ProductDetailDialog dialog = new ProductDetailDialog(adapter.context);
//数据填充
            dialog.onProductSelected(product);
//设置监听并展示Dialog
            dialog.setListener(new DetailDismissListener(ProductItemClickListener.this, dialog));
            // The content is filled and the listener set before the dialog is shown.
            dialog.show();
        }
    }
}
