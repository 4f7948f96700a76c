package app.chat.session;

import android.graphics.Bitmap;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import app.api.BitmapCallback;

/**
 * Passes the bitmap on only when getActivity() and the bitmap are both non-null. The cast requires a
 * ServiceMessageActivity. Errors are dropped.
 */
final class ImageResultHandler implements BitmapCallback {
    final SessionFragment outer;

    ImageResultHandler(SessionFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onBitmapLoaded(Bitmap result) {
        if (this.outer.getActivity() != null && result != null) {
            ((ServiceMessageActivity) this.outer.getActivity()).showAvatar(result);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // no-op
    }
}
