/*
 * Shows one product's image, title, price, SKU, status and info in a centered popup with cancel
 * and done buttons. The constructor inflates the layout and wires both buttons, and
 * onProductSelected then fills the views from an ItemInfo and keeps it. Done hands that same
 * stored item to the listener set through setListener. Cancel only dismisses and done only
 * notifies, so closing after done is up to the listener, as DetailDismissListener does.
 */
package app.ui.pager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.uikit.core.ImageLoader;
import app.chat.cardinfo.ItemInfo;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StyleIds;
import app.resources.drawable.ViewIds;
import app.theme.ThemeManager;

public final class ProductDetailDialog extends Dialog implements View.OnClickListener {
    private View contentView;
    private Context context;
    private ItemInfo product;
    private ProductDetailListener detailListener;
    private ImageView imageView;
    private TextView titleView;
    private TextView priceView;
    private TextView skuView;
    private TextView statusView;
    private TextView infoView;
    private TextView cancelButton;
    private TextView doneButton;

    /**
     * 商品详情Dialog的构造函数
     *
     * @param context 上下文
     */
    public ProductDetailDialog(Context context) {
        // All views are looked up here, so onProductSelected can be called before show(), as
        // ProductItemClickListener does.
        super(context, StyleIds.ysf_popup_dialog_style);
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        contentView = mInflater.inflate(LayoutIds.ysf_dialog_bot_product_detail, null);
        setContentView(contentView);
        // With cancel disabled, the back key does not close the dialog; only the cancel button or
        // a listener reacting to done can.
        setCancelable(false);
        imageView = contentView.findViewById(ViewIds.ysf_iv_bot_product_detail_img);
        titleView = contentView.findViewById(ViewIds.ysf_tv_bot_product_detail_title);
        priceView = contentView.findViewById(ViewIds.ysf_tv_bot_product_detail_money);
        skuView = contentView.findViewById(ViewIds.ysf_tv_bot_product_detail_sku);
        infoView = contentView.findViewById(ViewIds.ysf_tv_bot_product_detail_info);
        statusView = contentView.findViewById(ViewIds.ysf_tv_bot_product_detail_status);
        cancelButton = contentView.findViewById(ViewIds.ysf_tv_dialog_bot_product_detail_cancel);
        doneButton = contentView.findViewById(ViewIds.ysf_tv_dialog_bot_product_detail_done);
        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        ThemeManager.getInstance().applyTheme(doneButton);
    }

    /**
     * 设置并展示商品项信息
     *
     * @param product 商品项
     */
    public final void onProductSelected(ItemInfo product) {
        this.product = product;
//商品项为空，关闭dialog
        if (this.product == null) {
            dismiss();
            return;
        }
//展示商品项
        if (!TextUtils.isEmpty(this.product.getImageUrl())) {
            // The image view is shown only when there is a URL, so a product without one collapses
            // the image area rather than keeping a previous image.
            ImageLoader.load(this.product.getImageUrl(), imageView, imageView.getWidth(), imageView.getHeight());
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The text fields are set as given, with no empty check, unlike the image.
        titleView.setText(this.product.getTitle());
        priceView.setText(this.product.getPrice());
        skuView.setText(this.product.getSku());
        statusView.setText(this.product.getStatus());
        infoView.setText(this.product.getInfo());
    }

    public final void setListener(ProductDetailListener listener) { this.detailListener = listener;}

    @Override
    public final void onClick(View view) {
        // One listener serves both buttons, so they are told apart by view id.
        if (view.getId() == ViewIds.ysf_tv_dialog_bot_product_detail_cancel) {
            dismiss();
        } else if (view.getId() == ViewIds.ysf_tv_dialog_bot_product_detail_done) {
            // With no listener set, done does nothing and the dialog stays open.
            if (detailListener != null) {
                detailListener.onProductSelected(product);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, which runs when the dialog is first shown: full screen width,
        // height fitted to the content, centered.
        WindowManager.LayoutParams window = getWindow().getAttributes();
        window.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.gravity = Gravity.CENTER;
        getWindow().setAttributes(window);
    }

    /**
     * Receives the product the user confirms with done; ProductListAdapter holds one, and
     * DetailDismissListener implements it to forward to that one.
     */
    public interface ProductDetailListener {
        void onProductSelected(ItemInfo product);
    }
}
