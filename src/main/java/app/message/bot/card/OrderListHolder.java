/*
 * Shows an order list card inline and, from its footer, a pull-to-load popup with the same orders.
 * Both lists use OrderListAdapter, which flattens each order group into a header row followed by
 * its goods rows. Loading more in the popup sends a ProductRequest; ResultCallback sets isLoading
 * on success. SessionEventListener, registered only while the popup is open, then appends the next
 * OrderList that arrives in the session. Tapping a goods row opens its URL or sends a product
 * template message, then closes the popup if the tap came from it.
 */
package app.message.bot.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.sdk.base.util.DensityUtils;
import app.sdk.base.util.ToastUtils;
import app.resources.drawable.AppConfig;
import app.sdk.chat.R;
import app.sdk.chat.model.bot.ProductRequest;
import app.sdk.chat.model.bot.card.OrderList;
import app.task.message.ActionMessage;
import app.sdk.chat.msg.attach.bot.template.product.ProductTemplateMessage;
import app.sdk.chat.util.WindowUtils;
import app.chat.im.api.msg.SessionService;
import app.chat.service.core.RequestManager;
import app.chat.uikit.core.ImageLoader;
import app.im.sdk.Observer;
import app.im.sdk.ServiceRegistry;
import app.session.model.ChatSession;
import app.session.model.MessageView;
import app.session.info.SessionInfo;

import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

import lib.im.core.msg.builder.MessageBuilder;

public class OrderListHolder extends BaseViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, PullToRefreshLayout.OnRefreshListener {
    private TextView titleView;
    private ListView listView;
    private View footerView;
    private TextView footerText;
    private OrderListAdapter listAdapter;
    private PopupWindow popupWindow;
    private View placeholderView;
    private View closeView;
    /**
     * These popup fields are shared with ResultCallback and SessionEventListener, which read and
     * update them during paging.
     */
    PullToRefreshLayout pullRefreshLayout;
    PullableListView pullListView;
    OrderListAdapter popupAdapter;
    /**
     * sessionId and sessionKey come from the shop of the most recent OrderList and are sent as the
     * session id and page id of the next page request.
     */
    String sessionId;
    String sessionKey;
    /**
     * True from a successful page request until SessionEventListener consumes the matching
     * OrderList or the popup is dismissed.
     */
    boolean isLoading;
    private Observer<ChatSession> eventListener = new SessionEventListener(this);

    private void setEventListening(boolean enable) {
        // Called with true when the popup opens and with false on dismiss, so page results are
        // only applied while the popup is up.
        ServiceRegistry.getService(SessionService.class).observeSession(eventListener, enable);
    }

    @Override
    public final void onRefresh() {
        // Loading more is disabled when the session has no recorded time
        long time = AppConfig.getSessionManager().getSessionId(message.getSessionId());
        if (time == 0L) {
            // 1 is the same completion code that ResultCallback passes after a failed request.
            pullRefreshLayout.finishLoadMore(1);
            ToastUtils.show(R.string.ysf_bot_load_more_disabled);
            return;
        }
        ProductRequest productRequest = new ProductRequest();
        productRequest.setSessionId(sessionId);
        productRequest.setPageId(sessionKey);
        // ResultCallback only looks at the status; the orders themselves arrive later as a session
        // message handled by SessionEventListener.
        productRequest.setQuery("order_list");
        RequestManager.send(productRequest, message.getSessionId(), false).setCallback(new ResultCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_bot_list;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findView(R.id.ysf_tv_bot_list_title);
        listView = (ListView) findView(R.id.ysf_lv_bot_list);
        footerView = findView(R.id.ysf_bot_footer_layout);
        footerText = (TextView) findView(R.id.ysf_bot_footer_text);

        // Only the inline adapter is built here; the popup adapter is created on the first open.
        listAdapter = new OrderListAdapter();
    }

    @Override
    public void onClick(View view) {
        // The popup opens only when the session is valid and it is not open already.
        if (view == footerText) {
            if (!isSessionValid()) {
                ToastUtils.show(R.string.ysf_robot_msg_invalid);
                return;
            }
            boolean canSend = popupWindow == null || !popupWindow.isShowing();
            if (canSend) {
                // popupWindow is replaced on each open, and the views below are looked up again
                // from its new content.
                popupWindow = openPopup(R.layout.ysf_popup_window_bot_list, this);

                placeholderView = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_placeholder);
                TextView popupTitle = (TextView) popupWindow.getContentView().findViewById(R.id.ysf_bot_list_title);
                closeView = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_close);
                pullRefreshLayout = (PullToRefreshLayout) popupWindow.getContentView().findViewById(R.id.ysf_ptr_layout_bot_list);
                pullListView = (PullableListView) popupWindow.getContentView().findViewById(R.id.ysf_lv_bot_list);

                popupTitle.setText(R.string.ysf_bot_order_list_title);
                placeholderView.setOnClickListener(this);
                closeView.setOnClickListener(this);
                pullListView.setOnItemClickListener(this);

                OrderList orderList = (OrderList) message.getAttachment();
                // The paging cursor restarts from the card's own shop each time the popup opens,
                // and setData below discards pages loaded during an earlier opening.
                sessionId = orderList.getShop().getSessionId();
                sessionKey = orderList.getShop().getSessionKey();
                if (popupAdapter == null) {
                    this.popupAdapter = new OrderListAdapter();
                }
                this.popupAdapter = popupAdapter;
                popupAdapter.setData(orderList.getGroups());
                pullListView.setAdapter(popupAdapter);
                // Pull-up is turned on again at each open because SessionEventListener turns it
                // off once a page comes back empty.
                pullListView.setPullUpEnabled(true);
                pullRefreshLayout.setOnRefreshListener(this);
                setEventListening(true);
                return;
            }
            return;
        }
        if (view == closeView || view == placeholderView) {
            // These views exist only inside an opened popup, so popupWindow is set when this runs.
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // The cast requires the holder's context to be an Activity; the window background alpha is
        // set to fully opaque.
        WindowUtils.setBackgroundAlpha(((Activity) context).getWindow(), 1.0F);
        setEventListening(false);
        // Clearing the flag means a page message arriving after dismissal is ignored.
        isLoading = false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Header rows are disabled in the adapter, so only goods rows reach here and the cast
        // holds.
        OrderList.OrderGroup.OrderGoods orderGoods = (OrderList.OrderGroup.OrderGoods) adapterView.getAdapter().getItem(position);
        // A non-null URL is opened even when the session is invalid; only the send path needs a
        // valid session.
        if (orderGoods.getUrl() != null) {
            openUrl(orderGoods.getUrl());
        } else if (isSessionValid()) {
            ProductTemplateMessage productTemplateMessage = new ProductTemplateMessage();
            productTemplateMessage.setTitle(orderGoods.getTitle());
            ActionMessage actionMessage = new ActionMessage();
            actionMessage.setTarget(orderGoods.getTarget());
            actionMessage.setParams(orderGoods.getParams());
            actionMessage.setTemplate(productTemplateMessage.getTemplate());
            productTemplateMessage.setAction(actionMessage);
            MessageView outMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionInfo.Ysf, productTemplateMessage);
            send(outMessage);
        } else {
            ToastUtils.show(R.string.ysf_robot_msg_invalid);
            // Returning here also leaves the popup open.
            return;
        }
        // Taps in the inline list have no popup to close; only taps in the popup list dismiss it.
        if (adapterView == pullListView) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected final void refreshView() {
        OrderList orderList = (OrderList) message.getAttachment();
        titleView.setText(orderList.getTitle());

        listAdapter.setData(orderList.getGroups());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        fitHeight(listView);
        // The footer that opens the popup appears only with a shop and at least three groups; for
        // example, two groups hide it even if they hold many goods.
        if (orderList.getShop() != null && orderList.getGroups().size() >= 3) {
            footerView.setVisibility(View.VISIBLE);
            footerText.setText((orderList.getShop()).getFooterText());
            footerText.setOnClickListener(this);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Flattens groups into one list of Object rows, each group followed by its goods. Type checks
     * on each row decide how it is drawn and whether it can be clicked.
     */
    static final class OrderListAdapter extends BaseAdapter {
        private List<Object> items = new ArrayList<>();

        private OrderListAdapter() {
        }

        public final void setData(List<OrderList.OrderGroup> data) {
            items.clear();
            appendData(data);
        }

        /**
         * Example: group A with goods a1, a2 and group B with b1 give rows [A, a1, a2, B, b1], a
         * count of 5. appendData keeps the existing rows, which is how later pages extend the
         * popup list.
         */
        public final void appendData(List<OrderList.OrderGroup> groups) {
            for (int i = 0; i < groups.size(); ++i) {
                OrderList.OrderGroup group = groups.get(i);
                items.add(group);
                items.addAll(group.getGoods());
            }
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final int getItemViewType(int position) {
            // Type 0 is a group header and type 1 a goods row. This matches getViewTypeCount of 2,
            // so recycled views are only reused for rows of the same type.
            return items.get(position) instanceof OrderList.OrderGroup ? 0 : 1;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder headerViewHolder = null;
            GoodsViewHolder holder = null;
            switch (getItemViewType(position)) {
                case 0:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_view_holder_order_list_order_header, null);
                        headerViewHolder = new HeaderViewHolder(convertView);
                        convertView.setTag(headerViewHolder);
                    } else {
                        headerViewHolder = (HeaderViewHolder) convertView.getTag();
                    }
                    headerViewHolder.bind((OrderList.OrderGroup) items.get(position), position == 0);
                    break;
                case 1:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_view_holder_order_list_goods, null);
                        holder = new GoodsViewHolder(convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (GoodsViewHolder) convertView.getTag();
                    }

                    // In [A, a1, a2, B, b1], a2 at position 2 is followed by B, so nextIsGroup is
                    // true. b1 at position 4 is the last row, so its divider is hidden.
                    boolean isGroup = position < items.size() - 1 && items.get(position + 1) instanceof OrderList.OrderGroup;
                    holder.bind((OrderList.OrderGroup.OrderGoods) items.get(position), position == items.size() - 1, isGroup);
            }
            return convertView;
        }

        @Override
        public final int getViewTypeCount() {
            return 2;
        }

        @Override
        public final boolean isEnabled(int position) {
            // Only goods rows are enabled, so the ListView delivers no item clicks for headers.
            return items.get(position) instanceof OrderList.OrderGroup.OrderGoods;
        }

        private static final class GoodsViewHolder {
            private ImageView imageView;
            private TextView nameView;
            private TextView skuView;
            private TextView priceView;
            private TextView countView;
            private TextView stateView;
            private View divider;

            public GoodsViewHolder(View itemView) {
                imageView = (ImageView) itemView.findViewById(R.id.ysf_iv_goods_img);
                nameView = (TextView) itemView.findViewById(R.id.ysf_tv_goods_name);
                skuView = (TextView) itemView.findViewById(R.id.ysf_tv_goods_sku);
                priceView = (TextView) itemView.findViewById(R.id.ysf_tv_goods_price);
                countView = (TextView) itemView.findViewById(R.id.ysf_tv_goods_count);
                stateView = (TextView) itemView.findViewById(R.id.ysf_tv_goods_state);
                divider = itemView.findViewById(R.id.ysf_v_order_list_goods_divider);
            }

            public final void bind(OrderList.OrderGroup.OrderGoods goods, boolean isLast, boolean nextIsGroup) {
                // The same local first holds the 60dp image size and is then reused for the
                // divider's side padding.
                int padding = DensityUtils.dp(60.0F);
                ImageLoader.load(goods.getImageUrl(), imageView, padding, padding);
                nameView.setText(goods.getName());
                skuView.setText(goods.getSku());
                priceView.setText(goods.getPrice());
                countView.setText(goods.getCount());
                stateView.setText(goods.getState());
                divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
                // The divider runs full width before a new group header and is inset by 10dp on
                // both sides between goods of the same group.
                padding = nextIsGroup ? 0 : DensityUtils.dp(10.0F);
                divider.setPadding(padding, 0, padding, 0);
            }
        }

        private static final class HeaderViewHolder {
            private View contentView;
            private View dividerView;
            private TextView shopNameView;
            private TextView stateView;

            public HeaderViewHolder(View itemView) {
                contentView = itemView.findViewById(R.id.ysf_order_list_order_header_content);
                dividerView = itemView.findViewById(R.id.ysf_order_list_header_divider);
                shopNameView = (TextView) itemView.findViewById(R.id.ysf_tv_order_shop_name);
                stateView = (TextView) itemView.findViewById(R.id.ysf_tv_order_state);
            }

            public final void bind(OrderList.OrderGroup group, boolean isFirst) {
                shopNameView.setText(group.getShopName());
                stateView.setText(group.getState());
                // The first header, at row 0, has no top padding and no divider. Later headers get
                // 10dp of space and a visible divider to separate orders.
                int top = isFirst ? 0 : DensityUtils.dp(10.0F);
                contentView.setPadding(0, top, 0, 0);
                dividerView.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            }
        }
    }
}
