/*
 * Forwards a tap on a row's delete icon to the adapter's PhotoListener. It passes the row position
 * that was fixed when getView bound this listener.
 */
package sdk.kit.app.ui.adapter;

import android.view.View;

final class DeletePhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    DeletePhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.imageLoader.onDelete(position);
    }
}
