/*
 * Image attachment built on FileAttachment. It adds a width and height under the keys w and h, and
 * stores its files in image storage. Unlike the audio extras, both dimensions are written for
 * sending as well as locally. An unset dimension is written as zero.
 */
package app.chat.message.attachment;

import android.content.Context;

import app.resources.drawable.StringResourceIds;
import app.core.common.json.JsonUtils;
import lib.im.core.common.storage.StorageType;

import org.json.JSONObject;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public ImageAttachment() {
    }

    /**
     * parseExtra runs inside this super call. Adding initializers to width or height would
     * overwrite the parsed values.
     */
    public ImageAttachment( String json ) {
        super( json );
    }

    @Override
    public String getDescription( Context context ) {
        return context.getString( StringResourceIds.ysf_msg_notify_image );
    }

    public void setHeight( int height ) {
        this.height = height;
    }

    @Override
    protected void parseExtra( JSONObject json ) {
        this.width = JsonUtils.getInt( json, "w" );
        this.height = JsonUtils.getInt( json, "h" );
    }

    @Override
    protected void writeExtra( JSONObject json, boolean forSend ) {
        // Both dimensions are written whatever the value of forSend.
        JsonUtils.put( json, "w", this.width );
        JsonUtils.put( json, "h", this.height );
    }

    public void setWidth( int width ) {
        this.width = width;
    }

    @Override
    protected StorageType getFileType() {
        return StorageType.TYPE_IMAGE;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }
}
