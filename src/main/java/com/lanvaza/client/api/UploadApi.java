/*
 * A Retrofit endpoint that uploads a file as multipart form parts. Each map entry becomes one
 * named part, and the reply is mapped to FileUploadResponse.
 */
package com.lanvaza.client.api;

import com.lanvaza.model.response.FileUploadResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface UploadApi {

    @Multipart
    @POST("upload")
    Observable<FileUploadResponse> uploadFile(@PartMap Map<String, RequestBody> params);
}
