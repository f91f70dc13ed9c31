/*
 * Share-link operations for the local database layer. Reads of read links, invite links and guest
 * members return empty Observables. Every method that creates, stops or changes a share throws
 * UnsupportedOperationException as soon as it is called. The pathType string is fixed at
 * construction.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.Member;
import com.lanvaza.model.response.ShareLinkRes;
import com.lanvaza.repo.ShareContentRepo;

import java.util.List;

import rx.Observable;

public class ShareContentRepoDbImpl implements ShareContentRepo {

    private String pathType;

    public ShareContentRepoDbImpl(String pathType) {
        this.pathType = pathType;
    }

    /**
     * Thrown at call time, before any Observable is returned, so a caller's subscription error
     * handler never sees it.
     */
    @Override
    public Observable<ShareLinkRes> createReadLink(String id, String commentMode) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing.");
    }

    /**
     * Completes without emitting, so callers get no cached read links rather than an error.
     */
    @Override
    public Observable<List<ShareLinkRes>> getReadLink(String id) {
        return Observable.empty();
    }

    @Override
    public Observable<ShareLinkRes> createInviteLink(String id) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }

    @Override
    public Observable<List<ShareLinkRes>> getInviteLink(final String id) {
        return Observable.empty();
    }

    /**
     * Stopping a share also fails immediately.
     */
    @Override
    public Observable<Void> stopReadShare(String id, String shareId) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }

    @Override
    public Observable<Void> stopInviteShare(final String id, final String shareId) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }

    @Override
    public Observable<ShareLinkRes> changeReadLink(String id, String shareId, String commentMode) {
        throw new UnsupportedOperationException("Db repo is not in charge of such thing");
    }

    /**
     * Guest members are not stored locally; the stream only completes.
     */
    @Override
    public Observable<List<Member>> getGuestMembers(String id) {
        return Observable.empty();
    }
}
