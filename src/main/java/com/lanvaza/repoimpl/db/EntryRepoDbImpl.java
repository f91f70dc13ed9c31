/*
 * Database-side EntryRepo that holds no entry data. Lookups, likes, category queries and edits all
 * return empty observables that complete without emitting, and cache stores nothing. The favorite
 * and mark-read operations instead throw UnsupportedOperationException as soon as they are called,
 * before any Observable exists, so callers must send those to a repo that implements them.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.Entry;
import com.lanvaza.model.EntryCategory;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.EntryRepo;

import java.util.Date;
import java.util.List;

import rx.Observable;

public class EntryRepoDbImpl implements EntryRepo {

    /**
     * Always completes empty, because cache keeps nothing; a caller concatenating this with
     * another source falls through to that source.
     */
    @Override
    public Observable<Entry> get(String entryId) {
        return Observable.empty();
    }

    /**
     * The body is empty: the entry is discarded, so later get calls still find nothing.
     */
    @Override
    public void cache(Entry entry) {

    }

    /**
     * Throws synchronously. Wrapping the call in a subscription does not turn this into onError,
     * because the exception leaves before an Observable is returned.
     */
    @Override
    public Observable<FavoritesModel> verifyFavorite(String id) {
        throw new UnsupportedOperationException("Db Repository not support verify favorite upon entry");
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String entryId) {
        throw new UnsupportedOperationException("Db Repository not support cancel favorite upon entry");
    }

    /**
     * Like state is not kept locally; getting, setting and cancelling a like all finish with no
     * LikeData.
     */
    @Override
    public Observable<LikeData> getLike(String entryId) {
        return Observable.empty();
    }

    @Override
    public Observable<FavoriteData> setFavorite(String entryId) {
        throw new UnsupportedOperationException("Db Repository not support set favorite upon entry");
    }

    @Override
    public Observable<LikeData> cancelLike(String entryId) {
        return Observable.empty();
    }

    @Override
    public Observable<LikeData> setLike(String entryId) {
        return Observable.empty();
    }

    @Override
    public Observable<Void> markRead(String entryId) {
        throw new UnsupportedOperationException("Db Repository not support mark read upon entry");
    }

    /**
     * This edit and the ones after it complete without an updated Entry, so code waiting for the
     * changed entry from this repo receives only onCompleted.
     */
    @Override
    public Observable<Entry> updateDate(String entryId, Date date) {
        return Observable.empty();
    }

    @Override
    public Observable<Entry> setInvolvedMembers(String entryId, List<String> involvedMembers) {
        return Observable.empty();
    }

    @Override
    public Observable<Entry> updateVisible(String entryId, String visible) {
        return Observable.empty();
    }

    @Override
    public Observable<Entry> delete(String entryId) {
        return Observable.empty();
    }

    @Override
    public Observable<EntryCategory> getCategory(String projectId, String entryCategoriesId) {
        return Observable.empty();
    }

    @Override
    public Observable<List<EntryCategory>> getAllCategory(String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<EntryCategory> createCategory(String projectId, int categoryType, String title) {
        return Observable.empty();
    }

    @Override
    public Observable<Entry> update(String entryId, String content, String amount, String note, String entryCategoryId) {
        return Observable.empty();
    }

    @Override
    public Observable<Entry> archive(String id) {
        return Observable.empty();
    }

    @Override
    public Observable<Entry> cancelArchive(String id) {
        return Observable.empty();
    }

    @Override
    public Observable<UpdateTagResponse> updateTags(String entryId, String[] tagIds) {
        return Observable.empty();
    }
}
