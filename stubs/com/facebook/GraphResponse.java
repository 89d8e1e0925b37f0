// Stand-in for the Facebook SDK's GraphResponse (sign-in and share service, not rebuilt): the answer
// to a GraphRequest.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
