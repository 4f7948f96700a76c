/*
 * Runs MediaUploader.upload on a file message that MessageFactory.createFile builds from a 6x4
 * JPEG in the cache directory. With the host's server up, the message ends as success and its
 * attachment URL serves exactly the file's bytes. With the server down, the message stays stored
 * but ends failed, with a failed attachment status and no URL.
 */
package app.chat.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.chat.message.attachment.FileAttachment;
import app.session.model.MessageView;
import app.storage.MessageStorage;

import host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaUploaderTest {
    Host host;
    File image;

    @Before
    public void start() throws Exception {
        host = new Host().launch();
        // upload() reads the session id from RequestManager, so the service screen is opened
        // before any upload.
        host.exec("call QiYuHelper.openServiceActivity");
        image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // This 6-pixel width is what the w field must report after upload.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    MessageView upload() {
        // The display name differs from the file name shot.jpg, and the sent name must follow the
        // display name.
        MessageView message = MessageFactory.createFile(app.chat.service.core.RequestManager.getSessionId(), image, "我的.jpg");
        MediaUploader.upload(message);
        return message;
    }

    @Test
    public void anImageIsUploadedThenSentWithItsUrl() throws Exception {
        MessageView message = upload();
        String out = host.exec("wait 100");
        assertTrue(out, out.contains("[图片]"));
        assertEquals(MessageStatus.success, message.getStatus());
        JSONObject sent = new JSONObject(message.getAttachment().toJson(true));
        assertEquals("我的.jpg", sent.getString("name"));
        assertEquals(6, sent.getInt("w"));
        // Downloading the URL and comparing bytes proves the upload stored the file unchanged.
        try (InputStream in = new URL(sent.getString("url")).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aFailedUploadLeavesTheMessageFailedInTheList() {
        host.exec("server down");
        MessageView message = upload();
        host.exec("wait 100");
        assertEquals(MessageStatus.fail, message.getStatus());
        assertEquals(app.session.info.Attachment.fail, message.getAttachStatus());
        assertTrue(MessageStorage.query(message.getSessionId()).contains(message));
        assertEquals(null, ((FileAttachment) message.getAttachment()).getUrl());
    }
}
