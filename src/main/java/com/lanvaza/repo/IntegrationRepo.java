/*
 * Declares uploading a File with a type string, which emits a FeedbackUploadResponse, and
 * createTick, which sends a name, email, title, content and an array of attachment ids.
 */
package com.lanvaza.repo;

import com.lanvaza.model.response.FeedbackUploadResponse;

import java.io.File;

import rx.Observable;

public interface IntegrationRepo {

    Observable<Void> createTick(String name, String email, String title, String content, String[] attachmentIds);

    Observable<FeedbackUploadResponse> uploadAttachment(File file, String type);
}
