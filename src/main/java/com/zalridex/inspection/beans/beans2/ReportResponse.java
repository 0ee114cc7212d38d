/*
 * Read-only record of a submitted report: its id, river, text, and the image and audio file
 * references.
 */
package com.zalridex.inspection.beans.beans2;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回的上报记录，经Intent传给上报成功页
 */
public class ReportResponse implements Serializable {
    private int id;
    private String riverName;
    private String content;
    /**
     * Reuses the upload bean's nested file types, which are Serializable, so the whole record can
     * travel in an Intent.
     */
    private List<UploadBean.ImagesBean> images;
    private List<UploadBean.AudiosBean> audios;

    public int getId() {
        return id;
    }

    public String getRiverName() {
        return riverName;
    }

    public String getContent() {
        return content;
    }

    public List<UploadBean.ImagesBean> getImages() {
        return images;
    }

    public List<UploadBean.AudiosBean> getAudios() {
        return audios;
    }
}
