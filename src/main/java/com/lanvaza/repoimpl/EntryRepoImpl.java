/*
 * Routes every entry operation to one network-backed object created with the repository, and
 * returns its RxJava Observable unchanged. It adds no threading, caching or error handling of its
 * own. Entry reads, favorite and like toggles, read marks, date, visibility, member, tag and
 * category edits, deletion and archiving all follow this same one-call path. When a request starts
 * and what its errors look like are therefore decided by the network class. The cache method is
 * the only operation that does not delegate.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Entry;
import com.lanvaza.model.EntryCategory;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.EntryRepo;
import com.lanvaza.repoimpl.network.EntryNetworkImpl;

import java.util.Date;
import java.util.List;

import rx.Observable;

public class EntryRepoImpl implements EntryRepo {

    /**
     * Created once in the constructor and shared by every call on this instance; being final, it
     * is never replaced.
     */
    private final EntryNetworkImpl mNetworkImpl;

    public EntryRepoImpl() {
        mNetworkImpl = new EntryNetworkImpl();
    }

    @Override
    public Observable<Entry> get(String entryId) {
        return mNetworkImpl.get(entryId);
    }

    /**
     * The body is empty, so an entry passed here is not stored anywhere by this class, and later
     * get calls still go to the network object.
     */
    @Override
    public void cache(Entry entry) {

    }

    @Override
    public Observable<FavoritesModel> verifyFavorite(String entryId) {
        return mNetworkImpl.verifyFavorite(entryId);
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String entryId) {
        return mNetworkImpl.cancelFavorite(entryId);
    }

    @Override
    public Observable<LikeData> getLike(String entryId) {
        return mNetworkImpl.getLike(entryId);
    }

    @Override
    public Observable<FavoriteData> setFavorite(String entryId) {
        return mNetworkImpl.setFavorite(entryId);
    }

    @Override
    public Observable<LikeData> cancelLike(String entryId) {
        return mNetworkImpl.cancelLike(entryId);
    }

    @Override
    public Observable<LikeData> setLike(String entryId) {
        return mNetworkImpl.setLike(entryId);
    }

    @Override
    public Observable<Void> markRead(String entryId) {
        return mNetworkImpl.markRead(entryId);
    }

    @Override
    public Observable<Entry> updateDate(String entryId, Date entryDate) {
        return mNetworkImpl.updateDate(entryId, entryDate);
    }

    @Override
    public Observable<Entry> setInvolvedMembers(String entryId, List<String> involvedMembers) {
        return mNetworkImpl.setInvolvedMembers(entryId, involvedMembers);
    }

    @Override
    public Observable<Entry> updateVisible(String entryId, String visible) {
        return mNetworkImpl.updateVisible(entryId, visible);
    }

    @Override
    public Observable<Entry> delete(String entriesId) {
        return mNetworkImpl.delete(entriesId);
    }

    @Override
    public Observable<EntryCategory> getCategory(String organization, String entriesId) {
        return mNetworkImpl.getCategory(organization, entriesId);
    }

    @Override
    public Observable<List<EntryCategory>> getAllCategory(String organization) {
        return mNetworkImpl.getAllCategory(organization);
    }

    /**
     * The int type and the id are passed through without any check in this class.
     */
    @Override
    public Observable<EntryCategory> createCategory(String organization, int type, String id) {
        return mNetworkImpl.createCategory(organization, type, id);
    }

    /**
     * The five strings are forwarded in this exact order, so callers must match the network
     * method's parameter order.
     */
    @Override
    public Observable<Entry> update(String entryId, String content, String amount, String note, String categoryId) {
        return mNetworkImpl.update(entryId, content, amount, note, categoryId);
    }

    @Override
    public Observable<Entry> archive(String taskId) {
        return mNetworkImpl.archive(taskId);
    }

    @Override
    public Observable<Entry> cancelArchive(String taskId) {
        return mNetworkImpl.cancelArchive(taskId);
    }

    public Observable<UpdateTagResponse> updateTags(String entryId, String[] tagIds) {
        return mNetworkImpl.updateTags(entryId, tagIds);
    }
}
