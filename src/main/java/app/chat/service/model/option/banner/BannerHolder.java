package app.chat.service.model.option.banner;

import android.content.Context;
import android.view.View;

/**
 * A banner that the app puts above the chat.
 */
public class BannerHolder {
    public Provider provider;

    public interface Provider {
        View createView(Context context);
    }
}
