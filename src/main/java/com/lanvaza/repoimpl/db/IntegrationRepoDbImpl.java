/*
 * Database-side integration repo that performs neither feedback tickets nor attachment uploads:
 * both methods throw UnsupportedOperationException as soon as they are called, before returning
 * any Observable.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.response.FeedbackUploadResponse;
import com.lanvaza.repo.IntegrationRepo;

import java.io.File;

import rx.Observable;

public class IntegrationRepoDbImpl implements IntegrationRepo {
    @Override
    public Observable<Void> createTick(String name, String email, String title, String content, String[] uploads) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    @Override
    public Observable<FeedbackUploadResponse> uploadAttachment(File file, String path) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }
}
