package b.j.d.b;

import android.content.Context;

import app.chat.service.ChatService;
import app.chat.service.core.RequestManager;
import app.chat.service.model.ChatConfig;
import app.chat.service.model.SessionSource;
import app.chat.uikit.core.ImageLoader;
import app.core.chat.protocol.request.UserAuthRequest;
import app.resources.drawable.AppConfig;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

/**
 * The chat's API for the app.
 */
public final class ChatApi {
    private ChatApi() {
    }

    /** Starts the chat with the app's key, its options (null for the defaults) and its image loader. */
    public static void init(Context context, String appKey, ChatConfig options, ImageEngine imageLoader) {
        ImageLoader.setEngine(imageLoader);
        AppConfig.init(context, appKey, options);
    }

    /** Opens the chat screen with a title, for the source that the user comes from. */
    public static void openChat(Context context, String title, SessionSource source) {
        ServiceMessageActivity.start(context, title, source);
    }

    /** Adds or removes a listener of the unread count. */
    public static void observeUnreadCount(UnreadCountListener listener, boolean add) {
        ChatService.getInstance().observeUnread(listener, add);
    }

    /** The number of messages that arrived while their chat was not in front. */
    public static int getUnreadCount() {
        return ChatService.getInstance().getUnreadCount();
    }

    /** Tells the service who the user is. */
    public static void setUserInfo(ChatUserInfo userInfo) {
        UserAuthRequest request = new UserAuthRequest();
        request.setForeignId(userInfo.userId);
        request.setUserInfo(userInfo.data);
        RequestManager.send(request, ChatService.getInstance().getAccount(), false);
    }
}
