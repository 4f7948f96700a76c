/*
 * Extends a file attachment with a video's duration and frame size, kept in its JSON under "dur",
 * "w" and "h", and describes itself with a localized video string.
 */
package app.chat.message.attachment;

import android.content.Context;

import app.core.common.json.JsonUtils;
import app.resources.drawable.R;

import org.json.JSONObject;

/**
 * A video file: its duration in milliseconds and its frame size.
 */
public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    @Override
    public String getDescription(Context context) {
        return context.getString(R.string.ysf_msg_notify_video);
    }

    @Override
    protected void parseExtra(JSONObject json) {
        duration = JsonUtils.getLong(json, "dur");
        width = JsonUtils.getInt(json, "w");
        height = JsonUtils.getInt(json, "h");
    }

    @Override
    protected void writeExtra(JSONObject json, boolean forSend) {
        // All three keys are written whether or not the JSON is for sending.
        JsonUtils.put(json, "dur", duration);
        JsonUtils.put(json, "w", width);
        JsonUtils.put(json, "h", height);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
