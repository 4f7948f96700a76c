// Stand-in for the support library's PagerAdapter, which is not served: the pages that a
// ViewPager shows, under its readable member names.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_NONE = -2;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Adds the page of the position to the container and returns its key. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
