/*
 * Each call runs one HTTP exchange and blocks the calling thread until it ends. Each constructor
 * fills only the fields its call reads: the two-argument one sets body for post, the
 * three-argument one sets savePath and fileName for download. Callers read status and result after
 * the call. Status stays 0 and result stays null on any reply other than 200 or on an I/O error,
 * which is only logged.
 */
package b.f.a;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// HTTP 请求：post() 发送 body，download() 下载到 savePath/fileName；成功时 status 为 1，result 为返回内容或文件路径
public class HttpRequest {
    final String url;
    String body;
    String savePath;
    String fileName;
    public int status;
    public String result;

    public HttpRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public HttpRequest(String url, String savePath, String fileName) {
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    // 下载
    public void download() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200, even another 2xx code, returns here with nothing written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return;
            File dir = new File(savePath);
            // The result of mkdirs is not checked; if the folder cannot be made, the
            // FileOutputStream below throws and the error is logged.
            dir.mkdirs();
            File file = new File(dir, fileName);
            // Both streams are closed before result and status are set, so status 1 means the
            // whole file was written.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            result = file.getPath();
            status = 1;
        } catch (IOException ex) {
            Log.e("http", "download " + url + " failed", ex);
        }
    }

    // 发送
    public void post() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                // The body must be written before getResponseCode, because reading the code
                // completes the request.
                out.write(body.getBytes("UTF-8"));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return;
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                copy(in, reply);
            }
            result = reply.toString("UTF-8");
            status = 1;
        } catch (IOException ex) {
            Log.e("http", "send " + url + " failed", ex);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        // Reads up to 8 KB at a time and stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }
}
