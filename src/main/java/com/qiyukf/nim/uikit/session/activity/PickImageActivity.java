/*
 * onCreate launches the system camera or content picker. onActivityResult turns its answer into
 * file paths and finishes. The inner launch uses the from value as its request code, which is how
 * the result tells the camera from the gallery. The camera already writes into outPath, so only
 * gallery picks are copied.
 */
package com.qiyukf.nim.uikit.session.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;
import app.util.string.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import lib.im.base.util.file.FileCopy;
import lib.im.core.common.storage.StorageType;
import lib.im.core.common.storage.StorageUtil;

/**
 * Gets pictures for the chat: it has the camera take one into the given file, or the user pick
 * some (up to the given count) in a gallery, which it copies into the chat's temporary files. The
 * result lists the files' paths under RESULT_PATHS.
 */
public class PickImageActivity extends Activity {
    /**
     * The result Intent always carries this list, even when it is empty and the result is
     * cancelled.
     */
    public static final String RESULT_PATHS = "paths";
    private static final int FROM_CAMERA = 2;

    /**
     * Starts the pick for the fragment's result. from: 1 the gallery, 2 the camera; crops and the
     * original-size choice are not offered here.
     */
    public static void start(Fragment fragment, int requestCode, int from, String outPath, boolean multiSelect, int maxCount,
                         boolean original, boolean crop, int outputX, int outputY) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PickImageActivity.class).putExtra("from", from)
                .putExtra("outPath", outPath).putExtra("maxCount", maxCount), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the picker is already running, so it is not launched again; its result
        // still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        // Any value other than 2, including a missing extra, opens the gallery.
        int from = getIntent().getIntExtra("from", 1);
        Intent intent;
        if (from == FROM_CAMERA) {
            // The camera writes through a FileProvider URI whose authority is the package name
            // plus ".fileprovider", with write permission granted.
            File out = new File(getIntent().getStringExtra("outPath"));
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", out))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Multiple selection is asked for only when maxCount exceeds 1; the count is applied
            // when the result comes back.
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("maxCount", 1) > 1);
        }
        startActivityForResult(intent, from);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        // The camera returns no data of its own, so on RESULT_OK the file at outPath is taken as
        // the photo.
        if (resultCode == RESULT_OK && requestCode == FROM_CAMERA) {
            paths.add(getIntent().getStringExtra("outPath"));
        } else if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // With ClipData, at most maxCount items are copied: 5 picked with maxCount 3 copies
            // the first 3. Without ClipData, the single URI from getData is used.
            int count = clip != null ? Math.min(clip.getItemCount(), getIntent().getIntExtra("maxCount", 1)) : 1;
            for (int i = 0; i < count; i++) {
                String path = copy(clip != null ? clip.getItemAt(i).getUri() : data.getData());
                // A failed copy shows a toast and stops the loop; paths copied before it are still
                // returned.
                if (path == null) {
                    ToastUtils.show(StringResourceIds.ysf_picker_image_error);
                    break;
                }
                paths.add(path);
            }
        }
        // An empty list gives RESULT_CANCELED, even when the user picked something that could not
        // be copied.
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(RESULT_PATHS, paths));
        finish();
    }

    private String copy(Uri uri) {
        // Each copy gets a unique .jpg name in temporary storage, whatever the source's format.
        String path = StorageUtil.getPath(StringUtil.uniqueId() + ".jpg", StorageType.TYPE_TEMP);
        try {
            // A negative count from FileCopy means failure, as does a URI the resolver cannot
            // open.
            return FileCopy.copy(getContentResolver().openInputStream(uri), path) < 0 ? null : path;
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
