/*
 * Carries a picture's or video's MIME type and content URI between activities as a Parcelable. The
 * URI travels as its string form and is parsed back on arrival.
 */
package sdk.kit.app.media.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video of the device: its MIME type and its content URI.
 */
public class MediaItem implements Parcelable {
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            // Reads in the order that writeToParcel writes: the type, then the URI's text.
            return new MediaItem(in.readString(), Uri.parse(in.readString()));
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public String type;
    public Uri uri;

    public MediaItem(String type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        // The URI goes as text, so the order here must match createFromParcel.
        out.writeString(String.valueOf(uri));
    }
}
