package com.dallevex.sdknavigation.model;

/**
 * Answer of add_chrono.php, read by Retrofit's Gson converter: "response" is 1 when the time was
 * recorded, 0 with an error otherwise.
 */
public class ChronoResponse {

    /**
     * A String: Gson reads a numeric 1 into it as "1", so test it as text.
     */
    private String response;
    private String id;
    private String error;

    public String getResponse() {
        return response;
    }

    public String getId() {
        return id;
    }

    public String getError() {
        return error;
    }
}
