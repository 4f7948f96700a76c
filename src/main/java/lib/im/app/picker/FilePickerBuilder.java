package lib.im.app.picker;

import android.app.Fragment;
import android.content.Intent;

/**
 * Opens the file picker for a fragment's result. The picker has one look and picks one file, so
 * the default-style and single-selection calls keep what it does; the path of the picked file is
 * the first of the result's list under RESULT_PATHS.
 */
public class FilePickerBuilder {
    public static final String RESULT_PATHS = "pickFileListTag";
    private Fragment fragment;
    private int requestCode;
    private String title;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void useDefaultTitleColor() {
    }

    public void useDefaultBackground() {
    }

    public void useDefaultBackIcon() {
    }

    public void useDefaultIconStyle() {
    }

    public void useSingleSelection() {
    }

    public void start() {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), FilePickerActivity.class).putExtra("title", title), requestCode);
    }
}
