/*
 * Handles share links and guest members for one content type, fixed by the path type string that
 * both sources are built with. Every operation forwards directly to the network source and returns
 * its Observable without caching; the static factories give instances for tasks, posts, events and
 * works.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Member;
import com.lanvaza.model.response.ShareLinkRes;
import com.lanvaza.repo.ShareContentRepo;
import com.lanvaza.repoimpl.db.ShareContentRepoDbImpl;
import com.lanvaza.repoimpl.network.ShareContentRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class ShareContentRepoImpl implements ShareContentRepo {

    private ShareContentRepo mNetworkImpl;
    private ShareContentRepo mDbImpl;


    /**
     * Each factory is shorthand for the public constructor with a fixed path type; other path
     * types can be passed to the constructor directly.
     */
    public static ShareContentRepo createTaskShareRepoImpl() {
        return new ShareContentRepoImpl("tasks");
    }

    public static ShareContentRepo createPostShareRepoImpl() {
        return new ShareContentRepoImpl("posts");
    }

    public static ShareContentRepo createEventShareRepoImpl() {
        return new ShareContentRepoImpl("events");
    }

    public static ShareContentRepo createWorkShareRepoImpl() {
        return new ShareContentRepoImpl("works");
    }

    /**
     * The same pathType goes to both sources so they address the same content type.
     */
    public ShareContentRepoImpl(String pathType) {
        mNetworkImpl = new ShareContentRepoNetworkImpl(pathType);
        mDbImpl = new ShareContentRepoDbImpl(pathType);
    }

    @Override
    public Observable<ShareLinkRes> createReadLink(String id, String commentMode) {
        return mNetworkImpl.createReadLink(id, commentMode);
    }

    @Override
    public Observable<List<ShareLinkRes>> getReadLink(String id) {
        return mNetworkImpl.getReadLink(id);
    }

    @Override
    public Observable<ShareLinkRes> createInviteLink(String id) {
        return mNetworkImpl.createInviteLink(id);
    }

    @Override
    public Observable<List<ShareLinkRes>> getInviteLink(String id) {
        return mNetworkImpl.getInviteLink(id);
    }

    /**
     * The stop calls emit Void, so callers react to completion or error rather than to a value.
     */
    @Override
    public Observable<Void> stopReadShare(String id, String shareId) {
        return mNetworkImpl.stopReadShare(id, shareId);
    }

    @Override
    public Observable<Void> stopInviteShare(String id, String shareId) {
        return mNetworkImpl.stopInviteShare(id, shareId);
    }

    @Override
    public Observable<ShareLinkRes> changeReadLink(String id, String shareId, String commentMode) {
        return mNetworkImpl.changeReadLink(id, shareId, commentMode);
    }

    @Override
    public Observable<List<Member>> getGuestMembers(String id) {
        return mNetworkImpl.getGuestMembers(id);
    }
}
