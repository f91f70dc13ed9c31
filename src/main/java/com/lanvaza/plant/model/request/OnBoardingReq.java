/*
 * Request body with one index string, serialized by Gson under the key "idx".
 */
package com.lanvaza.plant.model.request;

import com.google.gson.annotations.SerializedName;

public class OnBoardingReq {
    @SerializedName("idx")
    private String index;

    public OnBoardingReq(String index) {
        this.index = index;
    }
}
