package sdk.kit.app.media.listener;

/**
 * The screen that hosts a media preview; it closes the preview.
 */
public interface PreviewFragmentListener {
    void onClose();
}
