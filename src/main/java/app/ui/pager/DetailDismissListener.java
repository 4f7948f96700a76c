/*
 * Relays a product confirmed in a detail dialog to the list adapter's selection listener, if one
 * is set at that moment, and then dismisses the dialog either way.
 */
package app.ui.pager;

import app.chat.cardinfo.ItemInfo;

final class DetailDismissListener implements ProductDetailDialog.ProductDetailListener {
    DetailDismissListener(ProductItemClickListener adapter, ProductDetailDialog dialog) {
        this.itemListener = adapter;
        this.dialog = dialog;
    }

    final ProductItemClickListener itemListener;
    final ProductDetailDialog dialog;

    @Override
    public final void onProductSelected(ItemInfo product) {
        if (itemListener.adapter.listener != null) {
            itemListener.adapter.listener.onProductSelected(product);
        }
        dialog.dismiss();
    }
}
