package sdk.kit.app.event;

/**
 * Hears the delete icon of a photo in the photo grid.
 */
public interface PhotoListener {
    void onDelete(int position);
}
