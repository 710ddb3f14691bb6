package com.dradevo.livecrkttv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound body of qureka-ad: the promo link and its image, shown only when flage is true.
 */
public class Playdata {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("flage")
        public boolean flage;
        @SerializedName("url")
        public String url;
        @SerializedName("image")
        public String image;

        public boolean isFlage() {
            return flage;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
