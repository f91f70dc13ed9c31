/*
 * Manages read-only share links, invite links and guest members for one kind of shared item
 * through TbApi. The pathType given to the constructor is sent as the first argument of every API
 * call, so one instance serves one item kind and id picks the item. Create and change calls build
 * a ShareLinkReq body, while get and delete calls send only identifiers. Every observable
 * subscribes on the IO scheduler.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Member;
import com.lanvaza.model.request.ShareLinkReq;
import com.lanvaza.model.response.ShareLinkRes;
import com.lanvaza.repo.ShareContentRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ShareContentRepoNetworkImpl implements ShareContentRepo {

    /**
     * Set once in the constructor and never changed; it selects which kind of item the share
     * endpoints address.
     */
    private String pathType;

    public ShareContentRepoNetworkImpl(String pathType) {
        this.pathType = pathType;
    }

    @Override
    public Observable<ShareLinkRes> createReadLink(String id, String commentMode) {
        // A read link is marked readonly and carries the comment mode; changeReadLink builds the
        // same body, so an updated link stays read-only.
        ShareLinkReq req = new ShareLinkReq();
        req.setReadonly(true);
        req.setCommentMode(commentMode);
        return getApi()
                .createReadLink(pathType, id, req)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<ShareLinkRes>> getReadLink(String id) {
        return getApi()
                .getReadLink(pathType, id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ShareLinkRes> createInviteLink(String id) {
        // Invite links set only the invited flag, leaving readonly and commentMode unset.
        ShareLinkReq req = new ShareLinkReq();
        req.setInvited(true);
        return getApi()
                .createInviteLink(pathType, id, req)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<ShareLinkRes>> getInviteLink(String id) {
        return getApi()
                .getInviteLink(pathType, id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> stopReadShare(String id, String shareId) {
        // shareId picks which link to remove, since getReadLink returns a list of links per item.
        return getApi()
                .deleteReadLink(pathType, id, shareId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> stopInviteShare(String id, String shareId) {
        return getApi()
                .deleteInviteLink(pathType, id, shareId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ShareLinkRes> changeReadLink(String id, String shareId, String commentMode) {
        ShareLinkReq req = new ShareLinkReq();
        req.setReadonly(true);
        req.setCommentMode(commentMode);
        return getApi()
                .changeReadLink(pathType, id, shareId, req)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Member>> getGuestMembers(String id) {
        return getApi()
                .getGuestMembers(pathType, id)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches a TbApi from the default factory on each call.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }
}
