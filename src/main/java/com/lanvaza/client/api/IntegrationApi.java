/*
 * Retrofit endpoints for user feedback. One posts a feedback record as the request body and
 * returns no payload; the other uploads an attachment as multipart parts.
 */
package com.lanvaza.client.api;

import com.lanvaza.model.request.FeedBackCreateData;
import com.lanvaza.model.response.FeedbackUploadResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface IntegrationApi {

    @POST("zendesk/tickets/create")
    Observable<Void> createTicket(@Body FeedBackCreateData feedback);

    /**
     * Each map key becomes the name of one part.
     */
    @Multipart
    @POST("zendesk/attachments/upload")
    Observable<FeedbackUploadResponse> uploadAttachment(@PartMap Map<String, RequestBody> params);

}
