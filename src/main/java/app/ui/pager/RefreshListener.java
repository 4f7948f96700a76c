/*
 * Sends a new product request each time the pull-to-refresh layout asks for a refresh, reading the
 * session, page and query from the presenter at that moment rather than keeping its own copies.
 */
package app.ui.pager;

import android.text.TextUtils;

import app.chat.service.core.RequestManager;
import app.sdk.chat.model.bot.ProductRequest;

import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;

/**
 * Each call to onRefresh() builds a new ProductRequest for the presenter's current session and page.
 * ReloadCallback handles the reply.
 */
final class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final ProductPresenter outer;

    RefreshListener(ProductPresenter outer) {
        this.outer = outer;
    }

    @Override
    public final void onRefresh() {
        ProductRequest request = new ProductRequest();
        request.setSessionId(outer.sessionId);
        request.setPageId(outer.pageId);
        // Falls back to the literal query "drawer_list" when the presenter has no query info or
        // its query is empty.
        String query = (outer.queryInfo != null && !TextUtils.isEmpty(outer.queryInfo.getQuery())) ? outer
                .queryInfo.getQuery() : "drawer_list";
        request.setQuery(query);
        RequestManager.send(request, outer.sessionId, false)
                .setCallback(new ReloadCallback(RefreshListener.this));
    }
}
