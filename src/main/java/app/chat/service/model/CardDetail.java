package app.chat.service.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A product that the chat sends as a card: its title, description, picture and link. show 1 shows
 * the card in the chat; alwaysSend sends it on every session; sendByUser leaves sending to the
 * user.
 */
public class CardDetail implements Serializable, Cloneable {
    public String title;
    public String desc;
    public String note;
    public String picture;
    public String url;
    public int show;
    public boolean alwaysSend;
    private boolean sendByUser;

    public boolean isValid() {
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(url);
    }

    public boolean isAlwaysSend() {
        return alwaysSend;
    }

    public boolean isSendByUser() {
        return sendByUser;
    }

    public void setSendByUser(boolean sendByUser) {
        this.sendByUser = sendByUser;
    }

    @Override
    public CardDetail clone() {
        try {
            return (CardDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CardDetail && TextUtils.equals(url, ((CardDetail) o).url)
                && TextUtils.equals(title, ((CardDetail) o).title);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
