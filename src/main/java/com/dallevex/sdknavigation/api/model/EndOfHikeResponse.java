package com.dallevex.sdknavigation.api.model;

/**
 * Answer of add_evaluation.php, read by Retrofit's Gson converter: "response" is 1 when the
 * evaluation was recorded, 0 with an error otherwise.
 */
public class EndOfHikeResponse {

    /**
     * Filled by Gson by field name, so names must match the JSON keys.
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
