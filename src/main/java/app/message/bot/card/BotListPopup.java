/*
 * Shows a card-list message inline and, on demand, in a popup whose list grows one page at a time.
 * refreshView binds the attachment's rows to the inline list and shows a footer only when the card
 * has an action. showPopup seeds a new popup adapter with the same rows and stores the action's
 * target and value as the key of the next page. Each pull-up calls onRefresh, which sends a
 * request. BotRequestCallback and CardResultListener then share the loading flag, botId, botKey,
 * popupAdapter, refreshLayout and pullableListView with this class to append that page or end
 * paging.
 */
package app.message.bot.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.sdk.base.util.ToastUtils;
import app.resources.drawable.AppConfig;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.sdk.chat.model.bot.ProductRequest;
import app.chat.card.model.CardLayout;
import app.chat.card.model.CardLayout.CardAction;
import app.chat.card.model.CardLayout.CardCell;
import app.chat.card.model.CardLayout.CardRow;
import app.chat.service.core.RequestManager;
import app.sdk.chat.util.WindowUtils;
import app.im.sdk.Observer;
import app.im.sdk.ServiceRegistry;
import app.chat.im.api.msg.SessionService;
import app.session.model.ChatSession;

import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The card_layout card: a list of cards. Its "popup" action shows the whole list in a popup that
 * loads the next pages through pull-up; the target and params of the action name the next page.
 */
public class BotListPopup extends BaseViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, PullToRefreshLayout.OnRefreshListener {
    private View maskView;

    private View closeView;

    private TextView titleView;

    private ListView botListView;

    private View footerLayout;

    private TextView footerText;

    private PopupWindow popupWindow;

    private CardLayout cardDetail;

    /**
     * Target of the action that names the next page to load, sent as the request's session id. It
     * is set from the card's action in showPopup and replaced by each loaded page's action in
     * CardResultListener.
     */
    String botId;

    /**
     * Value of that same action, sent as the request's page id, and always updated together with
     * botId.
     */
    String botKey;

    /**
     * Set only by a 200 response in BotRequestCallback and cleared once CardResultListener takes a
     * card, on a failed request or on dismiss. While it is false, every session event is ignored.
     */
    boolean loading;

    /**
     * Adapter for the inline list, created once in initView and refilled by each refreshView.
     */
    private BotListAdapter listAdapter;

    /**
     * Created anew by each showPopup and seeded with the card's own rows; loaded pages are
     * appended to it.
     */
    BotListAdapter popupAdapter;

    PullToRefreshLayout refreshLayout;

    PullableListView pullableListView;

    /**
     * Registered by showPopup and unregistered by onDismiss, so pages are taken only while the
     * popup is open.
     */
    private Observer<ChatSession> cardListener = new CardResultListener(this);

    /**
     * Adds or removes cardListener on the session service; calls must pair true in showPopup with
     * false in onDismiss.
     */
    private void setListening(boolean listen) {
        ServiceRegistry.getService(SessionService.class).observeSession(cardListener, listen);
    }

    @Override
    public final void onRefresh() {
        // When the session manager maps this session to 0, no request is sent; the refresh view
        // gets the same finishLoadMore(1) call as a failed request, and a toast is shown.
        if(AppConfig.getSessionManager().getSessionId(message.getSessionId()) == 0L){
            this.refreshLayout.finishLoadMore(1);
            ToastUtils.show(StringResourceIds.ysf_bot_load_more_disabled);
        }else{
            ProductRequest request = new ProductRequest();
            request.setSessionId(this.botId);
            request.setPageId(this.botKey);
            request.setQuery("card_layout");
            // The callback reads only the status code; the page's rows arrive later as a session
            // event handled by cardListener.
            RequestManager.send(request, message.getSessionId(), false).setCallback(new BotRequestCallback(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.ysf_message_item_bot_list;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findView(ViewIds.ysf_tv_bot_list_title);
        botListView = (ListView) findView(ViewIds.ysf_lv_bot_list);
        footerLayout = findView(ViewIds.ysf_bot_footer_layout);
        footerText = (TextView) findView(ViewIds.ysf_bot_footer_text);
        // Built once per holder, so recycled holders reuse the same adapter across refreshView
        // calls.
        listAdapter = new BotListAdapter(true);
    }

    @Override
    public void onClick(View v) {
        // The footer runs the card's action through AttachmentBinder; the mask and the close view
        // both dismiss the popup.
        if (v == footerText) {
            CardAction button = cardDetail.getAction();
            AttachmentBinder.handle(button, this);
        } else if (v == maskView || v == closeView) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void showPopup() {
        // Returning while the popup shows avoids opening a second popup over the first.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = openPopup(LayoutIds.ysf_popup_window_bot_list, this);
        View content = popupWindow.getContentView();
        maskView = content.findViewById(ViewIds.ysf_bot_list_placeholder);
        closeView = content.findViewById(ViewIds.ysf_bot_list_close);
        refreshLayout = (PullToRefreshLayout) content.findViewById(ViewIds.ysf_ptr_layout_bot_list);
        pullableListView = (PullableListView) content.findViewById(ViewIds.ysf_lv_bot_list);
        ((TextView) content.findViewById(ViewIds.ysf_bot_list_title)).setText(cardDetail.getLabel());
        maskView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // This requires the card to have an action; its target and value key the first page to
        // request.
        botId = cardDetail.getAction().getTarget();
        botKey = cardDetail.getAction().getValue();
        // A fresh adapter starts from the card's own rows, so pages loaded during an earlier
        // opening are not kept.
        popupAdapter = new BotListAdapter(true);
        popupAdapter.setGroups(cardDetail.getList());
        pullableListView.setAdapter(popupAdapter);
        pullableListView.setOnItemClickListener(this);
        // Pull-up is enabled again on each opening because CardResultListener turns it off after
        // the last page.
        pullableListView.setPullUpEnabled(true);
        refreshLayout.setOnRefreshListener(this);
        setListening(true);
    }

    @Override
    public void onDismiss() {
        // Returns the activity window's alpha to fully opaque.
        WindowUtils.setBackgroundAlpha(((Activity) context).getWindow(), 1.0f);
        setListening(false);
        // Resetting the flag keeps a response from this opening from being taken as a page by a
        // later one.
        loading = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's adapter is the inline list's or the popup's BotListAdapter.
        BotListAdapter listAdapter = (BotListAdapter) parent.getAdapter();
        CardRow btnGroup = listAdapter.getGroup(position);
        CardAction button = btnGroup.getAction();
        AttachmentBinder.handle(button, this);
        // Only taps in the popup's list close the popup; taps on the inline list leave it as it
        // is.
        if (parent == pullableListView) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected final void refreshView() {
        // The attachment must be a CardLayout; any other type fails this cast.
        cardDetail = (CardLayout) message.getAttachment();
        titleView.setText(cardDetail.getLabel());
        listAdapter.setGroups(cardDetail.getList());
        botListView.setAdapter(listAdapter);
        botListView.setOnItemClickListener(this);
        fitHeight(botListView);
        // The footer is shown only when the card has an action to run; without one it is removed
        // from layout.
        if (cardDetail.getAction() != null) {
            footerLayout.setVisibility(View.VISIBLE);
            CardAction button = cardDetail.getAction();
            footerText.setText(button.getLabel());
            footerText.setOnClickListener(this);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws one CardRow into a container, one horizontal row per inner list of cells; fullWidth is
     * passed to every CardRenderer.render call.
     */
    static final class CardViewHolder {
        private boolean fullWidth;
        private LinearLayout cardContainer;
        private View cardDivider;

        CardViewHolder(View contentView, boolean fullWidth) {
            this.fullWidth = fullWidth;
            cardContainer = contentView.findViewById(ViewIds.ysf_holder_card_container);
            cardDivider = contentView.findViewById(ViewIds.ysf_holder_card_divider);
        }

        final void renderGroups(CardRow rowGroup) {
            // The holder is reused when a list recycles its view, so old rows are removed first;
            // without this, rows would pile up.
            cardContainer.removeAllViews();
            for (List<CardCell> rowCells : rowGroup.getList()) {
                LinearLayout row = (LinearLayout) LayoutInflater.from(
                        cardContainer.getContext()).inflate(LayoutIds.ysf_message_item_card_layout, cardContainer, false);
                for (CardCell cell : rowCells) {
                    // Each cell is given its row's cell count, so a row of three cells passes 3
                    // for every cell.
                    CardRenderer.render(cell, row, rowCells.size(), fullWidth);
                }
                cardContainer.addView(row);
            }
        }

        final void setDividerVisible(boolean visible) {
            cardDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The constructor flag is handed to each CardViewHolder as its fullWidth value; the divider
     * itself depends only on position.
     */
    static final class BotListAdapter extends BaseAdapter {
        private List<CardRow> items = new ArrayList<>();
        private boolean showDivider;

        public BotListAdapter(boolean showDivider) {
            this.showDivider = showDivider;
        }

        public final CardRow getGroup(int position) {
            return items.get(position);
        }

        /**
         * Replaces the rows, while addGroups appends; a null list throws from addAll.
         */
        public final void setGroups(List<CardRow> list) {
            this.items.clear();
            addGroups(list);
        }

        public final void addGroups(List<CardRow> list) {
            this.items.addAll(list);
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return getGroup(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {
            CardViewHolder cardHolder;
            // New views get a CardViewHolder stored in their tag, and recycled views reuse it.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ysf_view_holder_card, parent, false);
                cardHolder = new CardViewHolder(view, showDivider);
                view.setTag(cardHolder);
            } else {
                cardHolder = (CardViewHolder) view.getTag();
            }
            cardHolder.renderGroups(items.get(position));
            // The divider shows under every row but the last; with three rows, positions 0 and 1
            // show it and position 2 hides it.
            cardHolder.setDividerVisible(position < items.size() - 1);
            return view;
        }
    }
}
