/*
 * Gson reads an ad-settings response into this class: a status flag, a message and a data object.
 * The data object holds the publisher id and name and a publishers block, whose "admob" entry has
 * four ad slots (banner, interstitial, native and open). Each slot carries an "id" string and a
 * "show_time" int, which @SerializedName maps onto differently named fields. Fields without the
 * annotation match JSON keys by their own names. The getters only return fields, so a missing key
 * reads as null, or as 0 or false for primitives.
 */
package com.dradevo.livecrkttv.admodels;

import com.google.gson.annotations.SerializedName;

public class AdsModel {


    /**
     * This field has no annotation, so it is read from the key "status". A missing key leaves it
     * false, which looks the same as an explicit false.
     */
    public boolean status;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {


        return message;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Bound to the "data" key through the field name. publisher_id reads 0 when its key is absent.
     */
    public static class Data {
        public int publisher_id;
        public String publisher_name;
        public publishers publishers;


        public int getPublisher_id() {
            return publisher_id;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public Data.publishers getPublishers() {
            return publishers;
        }


        /**
         * Gson binds by field name, not class name, so this block comes from the key "publishers".
         * The lowercase class name plays no part in parsing.
         */
        public static class publishers {


            @SerializedName("admob")
            public Admob admob;

            public publishers.Admob getAdmob() {
                return admob;
            }

            /**
             * Only the four keys below are read. Gson ignores any other key inside "admob".
             */
            public static class Admob {

                @SerializedName("banner")
                public Admob_Banner admob_banner;
                @SerializedName("interstitial")
                public Admob_Interstitial admob_interstitial;
                @SerializedName("native")
                public Admob_Native admob_native;
                @SerializedName("open")
                public Admob_Open admob_open;

                public Admob_Banner getAdmob_banner() {
                    return admob_banner;
                }

                public Admob_Interstitial getAdmob_interstitial() {
                    return admob_interstitial;
                }

                public Admob_Native getAdmob_native() {
                    return admob_native;
                }

                public Admob_Open getAdmob_open() {
                    return admob_open;
                }

                public static class Admob_Banner {
                    @SerializedName("id")
                    public String admob_banner_id;
                    /**
                     * A show_time value that is not a whole number makes Gson throw, which fails
                     * the whole response rather than just this slot.
                     */
                    @SerializedName("show_time")
                    public int admob_banner_show_time;

                    public String getAdmob_banner_id() {
                        return admob_banner_id;
                    }

                    public int getAdmob_banner_show_time() {
                        return admob_banner_show_time;
                    }
                }

                public static class Admob_Interstitial {
                    @SerializedName("id")
                    public String admob_interstitial_id;
                    @SerializedName("show_time")
                    public int admob_interstitial_show_time;

                    public String getAdmob_interstitial_id() {
                        return admob_interstitial_id;
                    }

                    public int getAdmob_interstitial_show_time() {
                        return admob_interstitial_show_time;
                    }
                }

                public static class Admob_Native {
                    @SerializedName("id")
                    public String admob_Native_id;
                    @SerializedName("show_time")
                    public int admob_Native_show_time;

                    public String getAdmob_Native_id() {
                        return admob_Native_id;
                    }

                    public int getAdmob_Native_show_time() {
                        return admob_Native_show_time;
                    }
                }

                public static class Admob_Open {

                    /**
                     * The field is spelled admob_open_id and its getter getAdmob_Open_id. Both
                     * refer to the "id" key.
                     */
                    @SerializedName("id")
                    public String admob_open_id;
                    @SerializedName("show_time")
                    public int admob_Open_show_time;

                    public String getAdmob_Open_id() {
                        return admob_open_id;
                    }

                    public int getAdmob_Open_show_time() {
                        return admob_Open_show_time;
                    }
                }
            }
        }
    }
}
