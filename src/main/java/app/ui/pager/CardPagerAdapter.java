/*
 * Supplies a ViewPager with one page per product tab, each page being the view of a
 * ProductPresenter built for that tab and session. Presenters are created together on the first
 * page request and kept in presenters, which MessageListener reads to push incoming card data into
 * matching pages. Construction registers the listener with the session service, so
 * setActive(false) is needed to stop updates. setListener must come before the first page is built
 * to reach the presenters.
 */
package app.ui.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.chat.cardinfo.ProductTab;
import app.chat.im.api.msg.SessionService;
import app.im.sdk.Observer;
import app.im.sdk.ServiceRegistry;
import app.session.model.ChatSession;

import java.util.ArrayList;
import java.util.List;

public final class CardPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<ProductTab> tabs;
    private final String sessionId;
    /**
     * Indexed like tabs, since the presenters are built in tab order; package-visible so
     * MessageListener can reach them.
     */
    List<ProductPresenter> presenters = new ArrayList(5);
    private ProductDetailDialog.ProductDetailListener detailListener;
    /**
     * Set in the field initializer, so it already exists when the constructor calls
     * setActive(true).
     */
    private Observer<ChatSession> messageListener = new MessageListener(this);

    public CardPagerAdapter(Context context, List<ProductTab> tabs, String sessionId) {
        this.context = context;
        this.tabs = tabs;
        this.sessionId = sessionId;
        this.setActive(true);
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every page reports as changed, so notifyDataSetChanged makes the pager remove and re-add
        // all pages.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // With 3 tabs, the first request finds 0 < 1 and builds all 3 presenters; a later request
        // for position 2 finds 3 < 3 false and reuses them.
        if (this.presenters.size() < position + 1) {
            for(int i = 0; i < this.tabs.size(); ++i) {
                ProductPresenter presenter = new ProductPresenter(this.context, this.tabs.get(i), this.detailListener, this.sessionId);
                this.presenters.add(i, presenter);

                if (this.tabs.get(i).getProducts().size() == 0) {
                    presenter.load();
                }
            }
        }

        container.addView(this.presenters.get(position).getView());
        // The view itself is the page key, which isViewFromObject matches by identity.
        return this.presenters.get(position).getView();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The presenter stays in the list, so its view can be added again later.
        container.removeView(this.presenters.get(position).getView());
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void setListener(ProductDetailDialog.ProductDetailListener listener) {
        this.detailListener = listener;
    }

    public final void setActive(boolean listening) {
        ServiceRegistry.getService(SessionService.class).observeSession(this.messageListener, listening);
    }
}
