/*
 * Forwards a tap on the preview image to the host's close handler through the fragment's callback.
 */
package ui.preview.video;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final PreviewItemFragment fragment;

    CloseClickListener(PreviewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.callback.onClose();
    }
}
