/*
 * Retrofit request for GET weather, relative to the client's base URL. It sends latitude,
 * longitude, language, app id and units as query parameters, and the Observable emits the parsed
 * WeatherResult.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.weather.Retrofit;

import com.dallevex.MPMhikesPresentation.detailsHike.weather.Model.WeatherResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IOpenWeatherMap {

    @GET("weather")
    Observable<WeatherResult> getWeatherByLatLng(
            @Query("lat") String lat ,
            @Query("lon") String lng ,
            @Query("lang") String lang ,
            @Query("appid") String appid ,
            @Query("units") String units
    );
}
