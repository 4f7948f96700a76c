/*
 * Audio attachment built on FileAttachment. It uses the same JSON round trip and adds a duration,
 * text and auto-play flag under the keys dur, tt and auto. Its file key resolves into audio
 * storage instead of general file storage. When written for sending, only the duration goes out;
 * text and auto-play stay in the local form.
 */
package app.chat.message.attachment;

import android.content.Context;

import app.resources.drawable.StringResourceIds;
import app.core.common.json.JsonUtils;
import lib.im.core.common.storage.StorageType;

import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private boolean autoPlay;
    private long    duration;
    private String  text;

    public AudioAttachment() {
    }

    /**
     * parseExtra runs inside this super call, before this class's field initializers. The fields
     * therefore have no initializers, because one would overwrite the parsed values after super
     * returns.
     */
    public AudioAttachment( String json ) {
        super( json );
    }

    @Override
    public String getDescription( Context context ) {
        return context.getString( StringResourceIds.ysf_msg_notify_audio );
    }

    @Override
    protected void parseExtra( JSONObject json ) {
        this.duration = JsonUtils.getLong( json, "dur" );
        this.text = JsonUtils.getString( json, "tt" );
        this.autoPlay = JsonUtils.getBoolean( json, "auto" );
    }

    @Override
    protected void writeExtra( JSONObject json, boolean forSend ) {
        JsonUtils.put( json, "dur", this.duration );
        // Text and auto-play are kept only in the local JSON and are dropped from the outgoing
        // form.
        if ( !forSend ) {
            JsonUtils.put( json, "tt", this.text );
            JsonUtils.put( json, "auto", this.autoPlay );
        }
    }

    public void setDuration( long duration ) {
        this.duration = duration;
    }

    public void setAutoPlay( boolean autoPlay ) {
        this.autoPlay = autoPlay;
    }

    public void setText( String text ) {
        this.text = text;
    }

    @Override
    protected StorageType getFileType() {
        return StorageType.TYPE_AUDIO;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getText() {
        return this.text;
    }
}
