/*
 * Lists one folder at a time as tappable text rows in a scroll view, starting at external storage;
 * show rebuilds the rows for a folder and add makes one row that either opens the folder or
 * returns the file's path and closes.
 */
package lib.im.app.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The file picker: it lists a folder of the shared storage, starting at its top. A folder (shown
 * with a "/" after its name) opens, ".." goes up, and a file is the pick.
 */
public class FilePickerActivity extends Activity {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File folder) {
        list.removeAllViews();
        // No ".." row at the storage top, so the list never climbs above it.
        if (!folder.equals(Environment.getExternalStorageDirectory())) {
            add("..", folder.getParentFile());
        }
        File[] files = folder.listFiles();
        // listFiles gives null for an unreadable folder; then only ".." shows.
        if (files != null) {
            // Sorted by path name, so folders and files are mixed, not grouped.
            Arrays.sort(files);
            for (File file : files) {
                add(file.getName() + (file.isDirectory() ? "/" : ""), file);
            }
        }
    }

    private void add(String label, File file) {
        TextView item = new TextView(this);
        item.setText(label);
        // Padding is in pixels, not dp.
        item.setPadding(24, 24, 24, 24);
        item.setOnClickListener(v -> {
            if (file.isDirectory()) {
                show(file);
            } else {
                // Returns a list of exactly one path, under the key the builder's callers read.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerBuilder.RESULT_PATHS,
                        new ArrayList<>(Arrays.asList(file.getPath()))));
                finish();
            }
        });
        list.addView(item);
    }
}
