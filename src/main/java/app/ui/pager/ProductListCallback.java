/*
 * Records on the presenter whether a product list request succeeded: a 200 code sets loaded, and
 * any other code clears it and calls finishLoadMore(1) on the presenter's view.
 */
package app.ui.pager;

import app.im.sdk.RequestCallback;

final class ProductListCallback extends RequestCallback<String> {
    ProductListCallback(ProductPresenter presenter) {
        this.outer = presenter;
    }

    final ProductPresenter outer;

    @Override
    public final void onResult(int code, String result, Throwable error) {
        if (code == 200) {
            outer.loaded = true;
        } else {
            outer.loaded = false;
            outer.view.finishLoadMore(1);
        }
    }
}
