/*
 * Declares the Retrofit calls the app makes to its backend: the fixtures list, ball-by-ball
 * comments, a scorecard, two parameterless lookups and the points tables. Each method returns an
 * unexecuted Call, so nothing goes over the network until the caller runs execute() or enqueue().
 * Each answer body is converted into the named model type.
 */
package com.dradevo.livecrkttv.interfaces;

import com.dradevo.livecrkttv.model.CommentaryModel;
import com.dradevo.livecrkttv.model.Data;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.model.Playdata;
import com.dradevo.livecrkttv.model.Pointtablenew;
import com.dradevo.livecrkttv.model.Scorecard;
import com.dradevo.livecrkttv.model.UrlModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIService {
    /**
     * All three counts are ints, so each is always sent as a query parameter.
     */
    @GET("views/fixtures")
    Call<MatchesModel> getCategories(@Query("CompletedFixturesCount") int CompletedFixturesCount,
                                     @Query("InProgressFixturesCount") int InProgressFixturesCount,
                                     @Query("UpcomingFixturesCount") int UpcomingFixturesCount);

    /**
     * lastOverNumber and CommentType are Strings, so a null omits that parameter, while the int
     * and boolean parameters are always sent.
     */
    @GET("views/comments")
    Call<CommentaryModel> getComments(@Query("FixtureId") int FixtureId,
                                      @Query("jsconfig") String jsconfig,
                                      @Query("OverLimit") int OverLimit,
                                      @Query("lastOverNumber") String lastOverNumber,
                                      @Query("IncludeVideoReplays") boolean IncludeVideoReplays,
                                      @Query("InningNumber") int InningNumber,
                                      @Query("CommentType") String CommentType);

    @GET("views/scorecard")
    Call<Scorecard> getScorecard(@Query("FixtureId") int FixtureId,
                                 @Query("jsconfig") String jsconfig);


    @GET("qureka-ad")
    Call<Playdata> GetData();

    /**
     * The key travels as the AuthorizationKey request header, not in the query string.
     */
    @GET("cric-api")
    Call<UrlModel> GetCricApi(@Header("AuthorizationKey") String authorization);

    /**
     * The points tables come from the full URLs the cric-api answer gave (criapipoint and
     * criapipoint2022), so the base URL plays no part.
     */
    @GET
    Call<Data> GetPointTable(@Url String url);

    /**
     * Takes the same full-URL form, but the answer is parsed into Pointtablenew instead of Data.
     */
    @GET
    Call<Pointtablenew> GetPointTable2022(@Url String url);

}
