package app.chat.message;

import java.io.Serializable;

/**
 * Who sent a message: the account and the name shown for it.
 */
public class SenderInfo implements Serializable {
    public final String account;
    public final String name;

    public SenderInfo(String account, String name) {
        this.account = account;
        this.name = name;
    }
}
