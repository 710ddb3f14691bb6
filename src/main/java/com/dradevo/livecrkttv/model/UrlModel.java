package com.dradevo.livecrkttv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound body of cric-api: the base URL of the cricket data feed and the URLs of the two
 * points tables.
 */
public class UrlModel {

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
        /**
         * Ends with "/": the views/... endpoints resolve under it.
         */
        @SerializedName("criapi")
        public String criapi;
        @SerializedName("criapipoint")
        public String criapipoint;
        @SerializedName("criapipoint2022")
        public String criapipoint2022;

        public String getCriapi() {
            return criapi;
        }

        public String getCriapipoint() {
            return criapipoint;
        }

        public String getCriapipoint2022() {
            return criapipoint2022;
        }
    }
}
