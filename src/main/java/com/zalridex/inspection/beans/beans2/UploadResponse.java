/*
 * Read-only file name and server path returned for one uploaded file.
 */
package com.zalridex.inspection.beans.beans2;

/**
 * 文件上传的返回：文件名及服务器上的路径
 */
public class UploadResponse {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
