/*
 * Collects a report's text, river, callback phone, coordinates and attached image and audio files,
 * then turns the whole object into JSON with Gson. Each nested file type pairs a file name with a
 * server path and is Serializable, so it can be carried inside other serializable records.
 */
package com.zalridex.inspection.beans.beans2;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 上报内容，以JSON提交到readily-jobs
 */
public class UploadBean {
    private String content;
    private List<ImagesBean> images;
    private List<AudiosBean> audios;
    private String riverName;
    /**
     * The river id is held as a String here, so Gson writes it as a quoted JSON string.
     */
    private String riverId;
    private String backPhone;
    /**
     * The coordinates are strings too, so they are emitted quoted, exactly as given.
     */
    private String latitude;
    private String longitude;

    public String getGson() {
        // Gson reads the private fields directly. By default it leaves null fields out, so any
        // field that was never set is absent from the JSON.
        return new Gson().toJson(this);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setAudios(List<AudiosBean> audios) {
        this.audios = audios;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public void setRiverId(String riverId) {
        this.riverId = riverId;
    }

    public String getBackPhone() {
        return backPhone;
    }

    public void setBackPhone(String backPhone) {
        this.backPhone = backPhone;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public static class ImagesBean implements Serializable {
        private String fileName;
        private String filePath;

        public ImagesBean(String fileName, String filePath) {
            this.fileName = fileName;
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    public static class AudiosBean implements Serializable {
        private String fileName;
        private String filePath;

        public AudiosBean(String fileName, String filePath) {
            this.fileName = fileName;
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
