/*
 * Builds Retrofit API clients for the hike backend. Each factory picks a full script URL according
 * to the IS_PROD flag. It passes that URL through MpBackendHosts.rewrite and creates a
 * SdkNavigationXmlApiInterface that logs every request and response in full. Every call builds a
 * new RestAdapter, and no client is cached.
 */
package com.dallevex.sdknavigation.api;

import com.dallevex.sdknavigation.base.MpApplicationStaticValues;

import retrofit.RestAdapter;

public class RestClient {

    public static SdkNavigationXmlApiInterface setEndOfHikeApi() {
        String endPoint="";
        // Both branches assign the same evaluation URL, so IS_PROD has no effect here.
        if (MpApplicationStaticValues.IS_PROD){
            endPoint="http://api.trailservice.example/api/v2/add_evaluation.php";
        }else{
            endPoint="http://api.trailservice.example/api/v2/add_evaluation.php"; // only the production server is used
        }
        // The whole script URL is used as the endpoint, because the interface methods request "/"
        // on it and add query parameters.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(MpBackendHosts.rewrite(endPoint))
                .setLogLevel(RestAdapter.LogLevel.FULL).build();
        SdkNavigationXmlApiInterface api = restAdapter.create(SdkNavigationXmlApiInterface.class);
        return api;
    }

    public static SdkNavigationXmlApiInterface sendChronoeApi() {
        String endPoint="";
        // This is the only factory that switches to the preprod host when IS_PROD is false.
        if (MpApplicationStaticValues.IS_PROD){
            endPoint="http://api.trailservice.example/api/v3/add_chrono.php";
        }else{
            endPoint="http://preprod.trailservice.example/api/v3/add_chrono.php";
        }
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(MpBackendHosts.rewrite(endPoint))
                .setLogLevel(RestAdapter.LogLevel.FULL).build();
        SdkNavigationXmlApiInterface api = restAdapter.create(SdkNavigationXmlApiInterface.class);
        return api;
    }

   /*this part is for the marketing action*/
    public static SdkNavigationXmlApiInterface setMarketingAction() {
        String endPoint="";
        if (MpApplicationStaticValues.IS_PROD){
            endPoint="http://api.trailservice.example/api/v2/add_evaluation.php";
        }else{
            endPoint="http://api.trailservice.example/api/v2/add_evaluation.php";
        }
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(MpBackendHosts.rewrite(endPoint))
                .setLogLevel(RestAdapter.LogLevel.FULL).build();
        // Gives a client on the same evaluation URL as setEndOfHikeApi.
        SdkNavigationXmlApiInterface api = restAdapter.create(SdkNavigationXmlApiInterface.class);
        return api;
    }

}
