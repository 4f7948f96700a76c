package app.ui.pager;

import app.net.RequestCallback;

/**
 * Sets the presenter's loaded flag. Any code other than 200 counts as failure and sets the view to
 * state 1.
 */
final class ProductListCallback extends RequestCallback {
    ProductListCallback(ProductPresenter presenter) {
        this.outer = presenter;
    }

    final ProductPresenter outer;

    @Override
    public final void onResponse(int code, Object result, Throwable error) {
        if (code == 200) {
            outer.loaded = true;
        } else {
            outer.loaded = false;
            outer.view.setState(1);
        }
    }
}
