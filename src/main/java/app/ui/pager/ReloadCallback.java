/*
 * Sets the presenter's loaded flag from whether a refresh reply has code 200, reaching the
 * presenter through the RefreshListener; on failure it also calls finishLoadMore(1), but only if
 * the presenter's view is not null.
 */
package app.ui.pager;

import app.im.sdk.RequestCallback;

final class ReloadCallback extends RequestCallback<String> {
    ReloadCallback(RefreshListener refreshListener) {
        this.outer = refreshListener;
    }

    final RefreshListener outer;

    @Override
    public final void onResult(int code, String result, Throwable error) {
        if (code == 200) {
            outer.outer.loaded = true;
        } else {
            outer.outer.loaded = false;
//加载失败
            if (outer.outer.view != null) {
                outer.outer.view.finishLoadMore(1);
            }
        }
    }
}
