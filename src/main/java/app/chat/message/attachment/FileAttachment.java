/*
 * Describes a file sent in a message: its local path, MD5, remote URL, name, extension, size and
 * expiry. The JSON constructor and toJson form a round trip, and subclasses add their own keys
 * through parseExtra and writeExtra. When no path is stored, the location is computed. getFileKey
 * picks an identity from the path, the MD5 or the URL, and getPath places that key in the storage
 * folder chosen by getFileType, which subclasses override. The thumbnail path uses the same key in
 * thumbnail storage.
 */
package app.chat.message.attachment;

import android.content.Context;
import android.text.TextUtils;

import app.resources.drawable.StringResourceIds;
import app.core.common.json.JsonUtils;
import lib.im.base.util.digest.FileDigest;
import lib.im.base.util.digest.StringDigest;
import lib.im.core.common.storage.StorageType;
import lib.im.core.common.storage.StorageUtil;

import java.io.File;

import org.json.JSONObject;

public class FileAttachment implements Attachment {
    protected String  path;
    protected String  md5;
    protected String  url;
    protected String  name;
    protected String  ext;
    protected long    size;
    private   long    expire;

    public FileAttachment() {
    }

    public FileAttachment( String json ) {
        this.parseJson( json );
    }

    /**
     * parseExtra runs last, on the same parsed object. Because this method is called from the
     * constructor, an override runs before the subclass's constructor body.
     */
    private void parseJson( String json ) {
        JSONObject jsonObject = JsonUtils.parse( json );
        this.path = JsonUtils.getString( jsonObject, "path" );
        this.md5 = JsonUtils.getString( jsonObject, "md5" );
        this.url = JsonUtils.getString( jsonObject, "url" );
        this.name = JsonUtils.getString( jsonObject, "name" );
        this.size = JsonUtils.getLong( jsonObject, "size" );
        this.ext = JsonUtils.getString( jsonObject, "ext" );
        this.expire = JsonUtils.getLong( jsonObject, "expire" );
        this.parseExtra( jsonObject );
    }

    public String getFileName() {
        return this.name;
    }

    @Override
    public String getDescription( Context context ) {
        return context.getString( StringResourceIds.ysf_msg_notify_file ) + this.getFileName();
    }

    @Override
    public String toJson( boolean forSend ) {
        JSONObject jsonObject = new JSONObject();

        try {
            // The local path is only kept when not serializing for sending
            if ( !forSend && !TextUtils.isEmpty( this.path ) ) {
                jsonObject.put( "path", this.path );
            }

            if ( !TextUtils.isEmpty( this.md5 ) ) {
                jsonObject.put( "md5", this.md5 );
            }

            if ( !TextUtils.isEmpty( this.name ) ) {
                jsonObject.put( "name", this.name );
            }

            // url and size are written without emptiness checks. With org.json, a null url leaves
            // the key out.
            jsonObject.put( "url", this.url );
            jsonObject.put( "size", this.size );
            if ( !TextUtils.isEmpty( this.ext ) ) {
                jsonObject.put( "ext", this.ext );
            }

            // An expire of zero or below is left out of the JSON.
            if ( this.expire > 0L ) {
                jsonObject.put( "expire", this.expire );
            }

            this.writeExtra( jsonObject, forSend );
        }
        catch ( Exception exception ) {
            exception.printStackTrace();
        }

        return jsonObject.toString();
    }

    public void setSize( long size ) {
        this.size = size;
    }

    public void setName( String name ) {
        this.name = name;
    }

    protected void parseExtra( JSONObject json ) {
    }

    protected void writeExtra( JSONObject json, boolean forSend ) {
    }

    public long getExpire() {
        return this.expire;
    }

    public void setExt( String ext ) {
        this.ext = ext;
    }

    public void setMd5( String md5 ) {
        this.md5 = md5;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public String getExt() {
        return this.ext;
    }

    public void setPath( String path ) {
        this.path = path;
    }

    /**
     * The order is: a digest of the stored path, then the stored MD5, then a digest of the URL.
     * For example, with no path and an MD5 of m, the key is m. This method never calls getPath, so
     * getPath can rely on it without looping.
     */
    public String getFileKey() {
        if ( !TextUtils.isEmpty( this.path ) ) {
            return FileDigest.digest( this.path );
        }
        else {
            return !TextUtils.isEmpty( this.md5 ) ? this.md5 : StringDigest.digest( this.url );
        }
    }

    public void setUrl( String url ) {
        this.url = url;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getExistingPath() {
        // Returns null when the resolved path has no file on disk.
        String path = this.getPath();
        return ( new File( path ) ).exists() ? path : null;
    }

    public String getPath() {
        if ( !TextUtils.isEmpty( this.path ) ) {
            return this.path;
        }
        else {
            // The location depends on the subclass through getFileType, so the same key lands in
            // different folders for audio, images and other files.
            return StorageUtil.getPath( this.getFileKey(), this.getFileType() );
        }
    }

    public long getSize() {
        return this.size;
    }

    public String getThumbOrFile() {
        // The thumbnail is preferred when it exists. Otherwise the file itself is used, and the
        // result is null when neither exists.
        String thumbPath = this.getThumbPath();
        if ( !( new File( thumbPath ) ).exists() ) {
            thumbPath = null;
        }

        return thumbPath != null ? thumbPath : this.getExistingPath();
    }

    public String getThumbPath() {
        return StorageUtil.getPath( this.getFileKey(), StorageType.TYPE_THUMB_IMAGE );
    }

    public String getUrl() {
        return this.url;
    }

    protected StorageType getFileType() {
        return StorageType.TYPE_FILE;
    }
}
