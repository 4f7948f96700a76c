package com.qiyukf.nim.uikit.session.helper;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.ToastUtils;
import app.util.string.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;

import lib.im.base.util.file.FileCopy;
import lib.im.base.util.file.FileNames;
import lib.im.core.common.storage.StorageType;
import lib.im.core.common.storage.StorageUtil;

/**
 * Gets audio and video for the chat from other apps: an audio file that the user picks, or a
 * video that the camera records. The file is copied into the chat's storage and handed to the
 * callback.
 */
public final class VideoHelper {
    private final Fragment fragment;
    private final Callback callback;

    public VideoHelper(Fragment fragment, Callback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /** Records a video. */
    public void recordVideo(int requestCode) {
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
    }

    /** Picks an audio file. */
    public void pickAudio(int requestCode) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), requestCode);
    }

    /** The recorded video. */
    public void onVideoRecorded(Intent data) {
        receive(data, StorageType.TYPE_FILE);
    }

    /** The picked audio file. */
    public void onAudioPicked(Intent data) {
        receive(data, StorageType.TYPE_AUDIO);
    }

    private void receive(Intent data, StorageType type) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        String name = uri.getLastPathSegment();
        String path = StorageUtil.getPath(StringUtil.uniqueId() + "." + FileNames.getExtension(name), type);
        try {
            if (FileCopy.copy(fragment.getActivity().getContentResolver().openInputStream(uri), path) >= 0) {
                callback.onFileReady(new File(path), name);
                return;
            }
        } catch (FileNotFoundException e) {
            // shown below
        }
        ToastUtils.show(StringResourceIds.ysf_media_exception);
    }

    /** Hears the file and its name. */
    public interface Callback {
        void onFileReady(File file, String name);
    }
}
