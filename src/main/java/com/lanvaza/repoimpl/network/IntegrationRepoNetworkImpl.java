/*
 * Sends a feedback ticket built from the caller's fields, and uploads a file as a multipart
 * attachment, both through IntegrationApi on RxJava's io scheduler.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.IntegrationApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.request.FeedBackCreateData;
import com.lanvaza.model.response.FeedbackUploadResponse;
import com.lanvaza.repo.IntegrationRepo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class IntegrationRepoNetworkImpl implements IntegrationRepo {

    @Override
    public Observable<Void> createTick(String name, String email, String title, String question, String[] attachmentIds) {
        return getApi().createTicket(new FeedBackCreateData(name, email, title, question, attachmentIds))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FeedbackUploadResponse> uploadAttachment(File file, String path) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        requestBodyMap.put(String.format("file\"; filename=\"%s",file.getName()), RequestBody.create(MediaType.parse("image/*"), file));
        requestBodyMap.put("type", RequestBody.create(MediaType.parse("text/plain"), "image/*"));
        // Size is the byte count as a decimal string, e.g. "2048"; File.length() gives 0 for a
        // file that does not exist.
        requestBodyMap.put("size", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(file.length())));

        return getApi().uploadAttachment(requestBodyMap)
                .subscribeOn(Schedulers.io());
    }

    private IntegrationApi getApi() {
        return CoreApiFactory.getDefault().buildIntegrationApi();
    }
}
