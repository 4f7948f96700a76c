package com.qiyukf.nim.uikit.session.helper;

import android.app.Fragment;
import android.content.Intent;

import app.chat.filepick.FilePickHelper;
import app.im.sdk.RequestCallback;

/**
 * Sends a file into a session: the user picks it once the storage permission is granted, and the
 * picked file is copied into the chat's storage and sent.
 */
public final class FileSender {
    private final Fragment fragment;
    private String sessionId;
    private int fileCode;

    public FileSender(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Picks a file for the session under fileCode. urlCode is the code that a picked link would
     * come back under; the chat asks for none.
     */
    public void sendFile(long id, String sessionId, int fileCode, int urlCode, RequestCallback<String> callback) {
        this.sessionId = sessionId;
        this.fileCode = fileCode;
        FilePickHelper.requestPermissionAndPick(fragment, fileCode);
    }

    /** The result of the pick; a cancelled one brings no data. */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == fileCode && data != null) {
            FilePickHelper.handlePickResult(sessionId, fragment.getActivity(), data);
        }
    }
}
