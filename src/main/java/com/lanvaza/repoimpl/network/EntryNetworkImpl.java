/*
 * Network-backed EntryRepo for entries and their categories. It covers reading, favorites, likes,
 * marking read, date, members, visibility, tags, archiving, content updates and deletion. Each
 * method builds any request body from its arguments and calls one TbApi endpoint. The result is
 * returned after subscribeOn(Schedulers.io()). cache() always throws, since caching belongs to
 * another EntryRepo. There are no fields, so calls are independent.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Entry;
import com.lanvaza.model.EntryCategory;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.request.CreateEntryCategoryRequest;
import com.lanvaza.model.request.EntryDate;
import com.lanvaza.model.request.EntryRequest;
import com.lanvaza.model.request.InvolveFollowerRequest;
import com.lanvaza.model.request.UpdateTagRequest;
import com.lanvaza.model.request.VisibleRequest;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.EntryRepo;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EntryNetworkImpl implements EntryRepo {

    @Override
    public Observable<Entry> get(String _entryId) {
        return getApi().getEntry(_entryId).subscribeOn(Schedulers.io());
    }

    /**
     * Caching is not supported by this network repo, so calling this always throws.
     */
    @Override
    public void cache(Entry entry) {
        throw new UnsupportedOperationException("Network Repository not support cache Entry");
    }

    @Override
    public Observable<FavoritesModel> verifyFavorite(String _entryId) {
        return getApi().verifyFavoriteEntry(_entryId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> setFavorite(String _entryId) {
        return getApi().favoriteEntry(_entryId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String _entryId) {
        return getApi().cancelFavoriteEntry(_entryId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> getLike(String _entryId) {
        return getApi().getEntriesLikeData(_entryId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> setLike(String _entryId) {
        return getApi().likeEntry(_entryId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> markRead(String _entryId) {
        return getApi().markReadEntry(_entryId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> cancelLike(String _entryId) {
        return getApi().unLikeEntry(_entryId).subscribeOn(Schedulers.io());
    }

    /**
     * The Date is wrapped in an EntryDate body; a null date is set as is.
     */
    @Override
    public Observable<Entry> updateDate(String _entryId, Date date) {
        EntryDate entryDate = new EntryDate();
        entryDate.setDate(date);
        return getApi().updateEntryDate(_entryId, entryDate).subscribeOn(Schedulers.io());
    }

    /**
     * The member ids are sent together in one InvolveFollowerRequest, and the updated Entry is
     * emitted.
     */
    @Override
    public Observable<Entry> setInvolvedMembers(String _entryId, List<String> memberOpenIds) {
        InvolveFollowerRequest involvedRequest = new InvolveFollowerRequest(memberOpenIds);
        return getApi().updateInvolvedMembersOfEntry(_entryId, involvedRequest).subscribeOn(Schedulers.io());
    }

    /**
     * The visible string is wrapped without any check of its value.
     */
    @Override
    public Observable<Entry> updateVisible(String _entryId, String visible) {
        VisibleRequest visibleRequest = new VisibleRequest(visible);
        return getApi().updateVisibleOfEntry(_entryId, visibleRequest).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Entry> delete(String _entryId) {
        return getApi().deleteEntry(_entryId).subscribeOn(Schedulers.io());
    }

    /**
     * The API call takes the category id first and the project id second, the reverse of this
     * method's parameter order.
     */
    @Override
    public Observable<EntryCategory> getCategory(String _projectId, String _categoryId) {
        return getApi().getEntryCategory(_categoryId, _projectId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<EntryCategory>> getAllCategory(String projectId) {
        return getApi().getAllEntryCategory(projectId).subscribeOn(Schedulers.io());
    }

    /**
     * The request constructor takes title, projectId, type in that order, which differs from this
     * method's own order.
     */
    @Override
    public Observable<EntryCategory> createCategory(String projectId, int type, String title) {
        CreateEntryCategoryRequest request = new CreateEntryCategoryRequest(title, projectId, type);
        return getApi().createEntryCategory(request).subscribeOn(Schedulers.io());
    }

    /**
     * All four values go into one EntryRequest; any null is passed on unchanged.
     */
    @Override
    public Observable<Entry> update(String _entryId, String content, String amount, String note, String _categoryId) {
        EntryRequest entryRequest = new EntryRequest(content, amount, note, _categoryId);
        return getApi().updateEntry(_entryId, entryRequest).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Entry> archive(String _entryId) {
        return getApi().archiveEntry(_entryId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Entry> cancelArchive(String _entryId) {
        return getApi().unArchiveEntry(_entryId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UpdateTagResponse> updateTags(String _entryId, String[] _tagIds) {
        // A null tag array becomes an empty array, so the request always holds a non-null array;
        // for example, null is sent as {}.
        if (_tagIds == null) {
            _tagIds = new String[] {};
        }
        UpdateTagRequest request = new UpdateTagRequest(_tagIds);
        return getApi().updateEntryTags(_entryId, request).subscribeOn(Schedulers.io());
    }

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }
}
