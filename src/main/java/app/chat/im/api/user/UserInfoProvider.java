package app.chat.im.api.user;

/**
 * The names of the accounts that the chat has seen.
 */
public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    interface UserInfo {
        String getName();
    }
}
