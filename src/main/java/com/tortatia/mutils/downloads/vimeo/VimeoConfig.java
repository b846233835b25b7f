package com.tortatia.mutils.downloads.vimeo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// The player config of a Vimeo video: request.files.progressive lists the plain mp4 renditions.
public class VimeoConfig {
    @SerializedName("request")
    private Request request;

    public Request getRequest() {
        return request;
    }

    public static class Request {
        @SerializedName("files")
        private Files files;

        public Files getFiles() {
            return files;
        }
    }

    public static class Files {
        @SerializedName("progressive")
        private List<VimeoVideo> videos;

        public List<VimeoVideo> getVideos() {
            return videos;
        }
    }
}
