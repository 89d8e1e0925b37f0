/*
 * Declares two asynchronous Retrofit calls, each a GET on the endpoint root. Every value travels
 * as a query parameter, and the parsed response is delivered to the Callback.
 */
package com.dallevex.sdknavigation.api;

import com.dallevex.sdknavigation.api.model.EndOfHikeResponse;
import com.dallevex.sdknavigation.model.ChronoResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface SdkNavigationXmlApiInterface {
    @GET("/")
    void getChronoApi(@Query("hike-id") String appId, @Query("user-id") int userId,
                        @Query("chrono-in-seconds") int chronoInSeconds,@Query("timestamp") int timestamp,Callback<ChronoResponse> callback);

    /**
     * Sends appId as the user parameter and hikeId as hike; the rating, duration, distance and
     * scores go as plain ints.
     */
    @GET("/")
    void endOfHikeApi(@Query("user") String appId, @Query("hike") String hikeId,
                      @Query("note") int userNote, @Query("comments") String userComments,
                      @Query("duration_in_minutes") int duration, @Query("distance_in_meters") int distance,
                      @Query("score") int score, @Query("score_max") int scoreMax,
                      @Query("lang") String lang,Callback<EndOfHikeResponse> callback);

}
