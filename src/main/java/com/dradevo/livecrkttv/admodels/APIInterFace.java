package com.dradevo.livecrkttv.admodels;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of ApiClient's backend; paths are relative to ApiClient.BASE_URL.
 */
public interface APIInterFace {

    /**
     * The ad unit ids and their show times.
     */
    @GET("ads-config")
    Call<AdsModel> getAdsData();

    /**
     * Sends one feedback as a form; the answer's status is false when title or description is
     * blank.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<Feedback_model> sendfeedback(@Field("app_name") String app_name,
                                      @Field("package_name") String package_name,
                                      @Field("title") String title,
                                      @Field("description") String description,
                                      @Field("model") String model,
                                      @Field("androidOS") String androidOS,
                                      @Field("sdkVersion") String sdkVersion);
}
