package b.j.d.b;

/**
 * The image loader that the app gives the chat: it loads an image at a size (0 for its own) and
 * tells the listener.
 */
public interface ImageEngine {
    void loadImage(String uri, int width, int height, ImageLoadListener listener);
}
