/*
 * Carries per-message data beside a Message, as in SendCallback.onSendResult. It holds an optional
 * FileInfo with path, name and MD5, and an optional MessageExtra with a title and body. Both
 * fields start as null until their setters run. MessageExtra is written only through its setters,
 * while FileInfo has getters for all three of its values.
 */
package app.chat.message;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private FileInfo     fileInfo;
    private MessageExtra extra;

    public MessageInfo() {
    }

    public void setExtra( MessageExtra extra ) {
        this.extra = extra;
    }

    public void setFileInfo( FileInfo fileInfo ) {
        this.fileInfo = fileInfo;
    }

    public FileInfo getFileInfo() {
        return this.fileInfo;
    }

    /**
     * Title and body can only be set here; this class reads them nowhere.
     */
    public static class MessageExtra implements Serializable {
        private String title;
        private String body;

        public MessageExtra() {
        }

        public void setTitle( String title ) {
            this.title = title;
        }

        public void setBody( String body ) {
            this.body = body;
        }
    }

    public static class FileInfo implements Serializable {
        private String path;
        private String fileName;
        private String md5;

        public FileInfo() {
        }

        public String getMd5() {
            return this.md5;
        }

        public void setMd5( String md5 ) {
            this.md5 = md5;
        }

        public void setPath( String path ) {
            this.path = path;
        }

        /**
         * Returns the value stored by setFileName.
         */
        public String getName() {
            return this.fileName;
        }

        public void setFileName( String fileName ) {
            this.fileName = fileName;
        }

        public String getPath() {
            return this.path;
        }
    }
}
