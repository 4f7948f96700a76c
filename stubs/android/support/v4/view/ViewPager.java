// Stand-in for the support library's ViewPager, which is not served. It shows the adapter's page
// of the current item once it is in a window (so that the adapter can be set up before its first
// page is made), and tells its listeners of each page selected.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private Object page;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setAdapter(PagerAdapter adapter) {
        leave();
        this.adapter = adapter;
        current = 0;
        populate();
    }

    /** Shows the page of the item, as a settled scroll: the listeners hear it selected, then scrolled to. */
    public void setCurrentItem(int item) {
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) {
            return;
        }
        leave();
        current = item;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    private void leave() {
        if (page != null) {
            adapter.destroyItem(this, current, page);
            page = null;
        }
    }

    private void populate() {
        if (page == null && adapter != null && current < adapter.getCount() && isAttachedToWindow()) {
            page = adapter.instantiateItem(this, current);
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageScrolled(current, 0f, 0);
            }
        }
    }
}
