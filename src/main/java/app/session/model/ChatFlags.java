/*
 * Three serializable boolean switches for a chat, each false until set.
 */
package app.session.model;

import java.io.Serializable;

public class ChatFlags implements Serializable {

    // 是否归档
    public boolean archived;

    // 是否置顶
    public boolean pinned;

    // 是否静音
    public boolean muted;
}
