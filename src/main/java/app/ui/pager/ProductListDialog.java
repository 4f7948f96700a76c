/*
 * Builds a full-screen bottom dialog that pages product tabs in a ViewPager, with up to four tab
 * labels above it and an indicator line under them. The constructor does all setup: it sizes the
 * indicator to one tab slot, fills labels from the first four ProductTab titles and, if there are
 * tabs, attaches a CardPagerAdapter. Tab clicks and ProductPageChangeListener both move the
 * indicator and keep currentTab in step with the pager, sharing count and tabWidth. An empty list
 * shows emptyMessage instead of the pager content.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.cardinfo.ActionInfo;
import app.chat.cardinfo.ProductTab;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StyleIds;
import app.resources.drawable.UiColors;
import app.resources.drawable.ViewIds;
import app.sdk.base.util.DensityUtils;

import com.qiyukf.unicorn.widget.ViewPagerFixed;

import java.util.List;

/**
 * 商品列表弹框
 */
public final class ProductListDialog extends Dialog implements View.OnClickListener {
    /**商品选择控件容器*/
    private LinearLayout contentLayout;
    /**商品Dialog布局*/
    private View rootView;
    /**tab总数*/
    int count = 0;
    /**商品标题文案信息*/
    private String title;
    Context context;
    /**商品列表项*/
    private List<ProductTab> products;
    /**空商品显示的View*/
    private TextView emptyView;
    /**当前tab的索引*/
    int currentTab = 0;
    /**
     * Stays null when there are no tabs, which is why setListener and cancel check it first.
     */
    private CardPagerAdapter adapter;
    private ViewPagerFixed pager;
    private LinearLayout tabContainer;
    /**
     * 商品列表tab区域
     */
    TextView tab1View;
    TextView tab2View;
    TextView tab3View;
    TextView tab4View;
    private TextView titleView;
    private ImageView closeButton;
    ImageView indicatorLine;
    private String emptyMessage;

    public ProductListDialog(Context context, List<ProductTab> products, String title, String emptyMessage, String sessionId) {
        super(context, StyleIds.ysf_popup_dialog_style);
        this.products = products;//列表项
        // count is fixed here and is the divisor for every indicator position; with tabWidth 1080
        // and count 3 each slot is 360 pixels wide.
        this.count = this.products.size();
        this.title = title;
        this.emptyMessage = emptyMessage;
        this.context = context;
        ActionInfo action = new ActionInfo();
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        rootView = mInflater.inflate(LayoutIds.ysf_dialog_product_and_order_list, null);
        setContentView(rootView);
        // Not cancelable, so the back key does not close it; the close icon goes through cancel()
        // instead.
        setCancelable(false);
        contentLayout = rootView.findViewById(ViewIds.ysf_ll_dialog_product_list_content);
        titleView = rootView.findViewById(ViewIds.ysf_tv_dialog_product_list_title);
        closeButton = rootView.findViewById(ViewIds.ysf_iv_dialog_product_list_close);
        tab1View = rootView.findViewById(ViewIds.ysf_tv_dialog_product_list_tab1);
        tab2View = rootView.findViewById(ViewIds.ysf_tv_dialog_product_list_tab2);
        tab3View = rootView.findViewById(ViewIds.ysf_tv_dialog_product_list_tab3);
        tab4View = rootView.findViewById(ViewIds.ysf_tv_dialog_product_list_tab4);
        indicatorLine = rootView.findViewById(ViewIds.ysf_im_dialog_product_list_line);

        // The full screen width stands for the whole tab row, so one slot is the screen width
        // divided by count.
        tabWidth = DensityUtils.getScreenWidth();

        //标签指示器
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
        // With no tabs the layout's own width is kept, which also avoids dividing by zero.
        linearParams.width = this.count != 0 ? tabWidth / this.count : linearParams.width;
        indicatorLine.setLayoutParams(linearParams);
        pager = rootView.findViewById(ViewIds.ysf_vp_dialog_product_list);
        emptyView = rootView.findViewById(ViewIds.ysf_tv_dialog_product_list_empty);
        tabContainer = rootView.findViewById(ViewIds.ysf_ll_dialog_product_list_tab_parent);

        closeButton.setOnClickListener(this);
        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
        tab3View.setOnClickListener(this);
        tab4View.setOnClickListener(this);
        // The page listener reads currentTab, count, tabWidth, indicatorLine and the tab views
        // straight from this dialog, so they are package-private.
        pager.addOnPageChangeListener(new ProductPageChangeListener(this));

        titleView.setText(this.title);

        if (this.products == null || this.products.size() == 0) {
//商品为空
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(emptyMessage);
            indicatorLine.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        } else {
//根据首项标题显示或隐藏tab区域
            if (this.products.size() > 0 && !TextUtils.isEmpty(this.products.get(0).getTitle())) {
                tabContainer.setVisibility(View.VISIBLE);
            } else {
                tabContainer.setVisibility(View.GONE);
            }

            // Only the first four tabs get a label; the adapter below still receives the whole
            // list.
            if (this.products.size() > 0) {
//至少一项，显示tab1
                tab1View.setVisibility(View.VISIBLE);
                tab1View.setText(this.products.get(0).getTitle());
            } else {
                tab1View.setVisibility(View.GONE);
            }
            if (this.products.size() >= 2) {
//至少两项，展示tab2
                tab2View.setVisibility(View.VISIBLE);
                tab2View.setText(this.products.get(1).getTitle());
            }

            if (this.products.size() >= 3) {
//tab3
                tab3View.setVisibility(View.VISIBLE);
                tab3View.setText(this.products.get(2).getTitle());
            }
            if (this.products.size() >= 4) {
//tab4
                tab4View.setVisibility(View.VISIBLE);
                tab4View.setText(this.products.get(3).getTitle());
            }
            // The indicator is hidden when there is only one tab, since there is nothing to slide
            // between.
            if (this.count <= 1) {
                indicatorLine.setVisibility(View.GONE);
            } else {
                indicatorLine.setVisibility(View.VISIBLE);
            }

            adapter = new CardPagerAdapter(this.context, this.products, sessionId);
            pager.setAdapter(adapter);
            // The first tab is colored here directly so it is highlighted from the start, before
            // any page change reaches onPageSelected.
            resetTabColors();
            tab1View.setTextColor(this.context.getResources().getColor(UiColors.ysf_blue_337EFF));
            pager.setCurrentItem(0);
        }
    }

    /**
     * 重置tab的颜色
     */
    final void resetTabColors() {
        tab1View.setTextColor(context.getResources().getColor(UiColors.ysf_black_333333));
        tab2View.setTextColor(context.getResources().getColor(UiColors.ysf_black_333333));
        tab3View.setTextColor(context.getResources().getColor(UiColors.ysf_black_333333));
        tab4View.setTextColor(context.getResources().getColor(UiColors.ysf_black_333333));
    }

    /**
     * 项点击
     *
     * @param listener 点击监听
     */
    public final void setListener(ProductDetailDialog.ProductDetailListener listener) {
        // Without an adapter, as with an empty list, the listener is dropped and this call has no
        // effect.
        if (this.adapter != null) {
            this.adapter.setListener(listener);
        }
    }

    @Override
    public final void cancel() {
        // The adapter is marked inactive before dismissing, and because cancel() is overridden,
        // the close icon and any other cancel call go through this step.
        if (this.adapter != null) {
            this.adapter.setActive(false);
        }
        this.dismiss();
    }

    int tabWidth;

    @Override
    public final void onClick(View view) {
        if (view.getId() == ViewIds.ysf_iv_dialog_product_list_close) {
//关闭商品Dialog
            this.cancel();
        } else if (view.getId() == ViewIds.ysf_tv_dialog_product_list_tab1) {
            // Each tab click selects its page, puts the indicator at index × (tabWidth / count)
            // and sets currentTab so later scroll offsets start from this tab; with tabWidth 1080
            // and count 4, the third tab gets 270 × 2 = 540.
            pager.setCurrentItem(0);
            LinearLayout.LayoutParams des = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
            des.leftMargin = 0;
            indicatorLine.setLayoutParams(des);
            currentTab = 0;
        } else if (view.getId() == ViewIds.ysf_tv_dialog_product_list_tab2) {
            pager.setCurrentItem(1);
            LinearLayout.LayoutParams des = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
            des.leftMargin = tabWidth / count;
            indicatorLine.setLayoutParams(des);
            currentTab = 1;
        } else if (view.getId() == ViewIds.ysf_tv_dialog_product_list_tab3) {
            pager.setCurrentItem(2);
            LinearLayout.LayoutParams des = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
            des.leftMargin = tabWidth / count * 2;
            indicatorLine.setLayoutParams(des);
            currentTab = 2;
        } else if (view.getId() == ViewIds.ysf_tv_dialog_product_list_tab4) {
            pager.setCurrentItem(3);
            LinearLayout.LayoutParams des = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
            des.leftMargin = tabWidth / count * 3;
            indicatorLine.setLayoutParams(des);
            currentTab = 3;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied when the dialog is first shown: full screen in both directions, anchored to the
        // bottom, with the dialog's own window animation style.
        WindowManager.LayoutParams window = getWindow().getAttributes();
        window.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(window);
        getWindow().setWindowAnimations(StyleIds.ysf_product_dialogWindowAnim);
    }
}
