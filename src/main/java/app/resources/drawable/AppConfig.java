package app.resources.drawable;

import android.content.Context;

import app.chat.service.ChatService;
import app.chat.service.core.SessionManager;
import app.chat.service.model.ChatConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's global state: the app's context, key and options, the chat client and the session
 * manager. init starts the chat; code that needs it started waits on addInitCallback.
 */
public final class AppConfig {
    private static Context context;
    private static String appKey;
    private static ChatConfig options;
    private static SessionManager sessionManager;
    private static boolean initialized;
    private static final List<InitCallback> callbacks = new ArrayList<>();

    private AppConfig() {
    }

    /** Starts the chat: the client logs in, and the session manager hears its events. */
    public static void init(Context appContext, String key, ChatConfig chatOptions) {
        context = appContext.getApplicationContext();
        appKey = key;
        options = chatOptions != null ? chatOptions : new ChatConfig();
        ChatService.start();
        sessionManager = new SessionManager();
        initialized = true;
        for (InitCallback callback : new ArrayList<>(callbacks)) {
            callback.onInit();
        }
        callbacks.clear();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static ChatConfig getOptions() {
        return options;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public static ChatService getAccountManager() {
        return ChatService.getInstance();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addInitCallback(InitCallback callback) {
        callbacks.add(callback);
    }

    public static void removeInitCallback(InitCallback callback) {
        callbacks.remove(callback);
    }

    public interface InitCallback {
        void onInit();
    }
}
