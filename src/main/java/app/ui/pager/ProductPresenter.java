package app.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.chat.cardinfo.ProductTab;
import app.chat.service.core.RequestManager;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import app.sdk.chat.model.bot.ProductRequest;

import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

/**
 * The page of one tab: its rows, and the tab's next page when the list is pulled up. A page comes
 * back as a card message, which MessageListener binds here once the server has taken the request.
 */
final class ProductPresenter {
    final String sessionId;
    /** The tab whose pages are asked for. */
    final String pageId;
    /** The tab; its query names the template of its pages. */
    final ProductTab queryInfo;
    /** True from the server's 200 until its page is bound. */
    boolean loaded;
    final PullToRefreshLayout view;
    private final ProductListAdapter adapter;

    ProductPresenter(Context context, ProductTab tab, ProductDetailDialog.ProductDetailListener listener, String sessionId) {
        this.sessionId = sessionId;
        this.queryInfo = tab;
        this.pageId = tab.getId();
        view = (PullToRefreshLayout) LayoutInflater.from(context).inflate(LayoutIds.ysf_item_bot_product_list_view, null);
        view.setOnRefreshListener(new RefreshListener(this));
        adapter = new ProductListAdapter(context, tab);
        adapter.setListener(listener);
        PullableListView list = view.findViewById(ViewIds.ysf_lv_bot_list);
        list.setAdapter(adapter);
        list.setPullUpEnabled(true);
    }

    /** Asks for the tab's first page. */
    void load() {
        ProductRequest request = new ProductRequest();
        request.setSessionId(sessionId);
        request.setPageId(pageId);
        request.setQuery(queryInfo.getQuery() != null ? queryInfo.getQuery() : "drawer_list");
        RequestManager.send(request, sessionId, false).setCallback(new ProductListCallback(this));
    }

    View getView() {
        return view;
    }

    String getTabId() {
        return pageId;
    }

    boolean isReady() {
        return loaded;
    }

    /** Adds a page of the tab; an empty page means that there is no more. */
    void bind(ProductTab page) {
        loaded = false;
        adapter.addProducts(page.getProducts());
        adapter.notifyDataSetChanged();
        view.finishLoadMore(page.getProducts().isEmpty() ? 2 : 0);
    }
}
