/*
 * Answers the app's media queries through a content provider under the authority "media", serving
 * the pictures and videos that Host's media line adds. add writes each file into the cache
 * directory and puts its row at the front of the shared static row list. query filters those rows
 * by media type and orders them, and openFile finds a row by the id in the URI's last path
 * segment. install empties the rows left by an earlier test before registering the provider.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's media store, which Robolectric lacks: the pictures and videos that the start's
 * "media" line puts on the device, newest first.
 */
public class Gallery extends ContentProvider {
    /**
     * Each row holds id, MIME type, file name and File, in that order, newest at index 0.
     */
    static final List<Object[]> rows = new ArrayList<>();

    static void install() {
        rows.clear();
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** media NAME [WxH]: a picture (a video when the name ends in .mp4) of that file name, and size. */
    static void add(String line) throws IOException {
        String[] w = line.split(" ");
        String name = w[0];
        // Null when the line gives no WxH part.
        String[] size = w.length > 1 ? w[1].split("x") : null;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        boolean video = name.endsWith(".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap picture = size != null ? Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888)
                    : Bitmap.createBitmap(40 + 10 * rows.size(), 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(40 * rows.size(), 120, 200));
            // A video gets an empty file, since only pictures are compressed into the stream.
            if (!video) picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Ids count up from 1 in the order of adding, so after three adds the newest row has id 3.
        rows.add(0, new Object[]{(long) rows.size() + 1, video ? "video/mp4" : "image/jpeg", name, file});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<Object[]> found = new ArrayList<>();
        for (Object[] row : rows) {
            // the selection asks for media types (1 a picture, 3 a video), given as its arguments
            String type = row[1].toString().startsWith("video") ? "3" : "1";
            // Without a media_type selection every row passes; with one, the row's type code must
            // be among the arguments.
            if (selection == null || !selection.contains("media_type") || Arrays.asList(args).contains(type)) found.add(row);
        }
        // the rows are newest first, and the time that each was added grows with its id
        if (order == null || !order.trim().toUpperCase(Locale.ROOT).endsWith("DESC")) Collections.reverse(found);
        for (Object[] row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Columns map by name: _id gives the id, mime_type the type, and any other column
                // the file name.
                values[i] = row[projection[i].equals("_id") ? 0 : projection[i].equals("mime_type") ? 1 : 2];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (Object[] row : rows) {
            // The last segment must be the id as decimal text, such as 2 for the second picture
            // added.
            if (uri.getLastPathSegment().equals(String.valueOf(row[0]))) {
                return ParcelFileDescriptor.open((File) row[3], ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
