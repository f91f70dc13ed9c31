/*
 * Declares two parallel families of share-link calls on an object id, read links and invite links,
 * each with create, get and stop. Stopping a link takes a shareId as well. Only createReadLink
 * takes an objectType, and guest members are looked up by project id.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Member;
import com.lanvaza.model.response.ShareLinkRes;

import java.util.List;

import rx.Observable;

public interface ShareContentRepo {
    Observable<ShareLinkRes> createReadLink(String objectId, String objectType);

    Observable<List<ShareLinkRes>> getReadLink(String objectId);

    Observable<Void> stopReadShare(String objectId, String shareId);

    /**
     * The new read setting is passed as a String, not a boolean.
     */
    Observable<ShareLinkRes> changeReadLink(String objectId, String shareId, String read);

    Observable<ShareLinkRes> createInviteLink (String objectId);

    Observable<List<ShareLinkRes>> getInviteLink(String objectId);

    Observable<Void> stopInviteShare(String objectId, String shareId);

    Observable<List<Member>> getGuestMembers(String projectId);
}
