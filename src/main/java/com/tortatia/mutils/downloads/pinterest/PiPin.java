package com.tortatia.mutils.downloads.pinterest;

import com.google.gson.annotations.SerializedName;

// Pinterest's PinResource answer: resource_response.data is the pin with its videos or story pages.
public class PiPin {
    @SerializedName("resource_response")
    private Data data;

    public Data data() {
        return data;
    }

    public static class Data {
        @SerializedName("data")
        private Details details;

        public Details details() {
            return details;
        }
    }

    public static class Details {
        @SerializedName("videos")
        private PiVideos videos;
        @SerializedName("story_pin_data")
        private StoryData storyData;
        @SerializedName("title")
        private String title;
        @SerializedName("grid_title")
        private String altTitle;

        public PiVideos videos() {
            return videos;
        }

        public StoryData storyData() {
            return storyData;
        }

        public String title() {
            return title;
        }

        public String altTitle() {
            return altTitle;
        }
    }

    public static class StoryData {
        @SerializedName("pages")
        private java.util.List<PiPages> pages;

        public java.util.List<PiPages> pages() {
            return pages;
        }
    }
}
