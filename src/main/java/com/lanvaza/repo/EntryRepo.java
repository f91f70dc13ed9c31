/*
 * Declares operations on one entry and on entry categories: fetching, deleting, updating,
 * archiving, liking, favoriting, tagging, and changing members, date and visibility. Most calls
 * emit either the changed Entry or a small response type such as LikeData, FavoriteData or
 * UpdateTagResponse. Categories are looked up per project, either by key or as a full list.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Entry;
import com.lanvaza.model.EntryCategory;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface EntryRepo {

    Observable<Entry> delete(String entryId);

    /**
     * Content, amount, note and category are all sent in one call, and the updated Entry is
     * emitted.
     */
    Observable<Entry> update(String entryId, String content, String amount, String note, String categoryId);

    Observable<Entry> get(String entryId);

    /**
     * cache is the only synchronous method here; it returns nothing, so it gives no signal of
     * success.
     */
    void cache(Entry entry);

    Observable<Entry> archive(String entryId);

    Observable<Entry> cancelArchive(String entryId);

    /**
     * type is an int code chosen by the caller and is passed as-is alongside the project id and
     * the name.
     */
    Observable<EntryCategory> createCategory(String projectId, int type, String name);

    Observable<EntryCategory> getCategory(String projectId, String key);

    Observable<List<EntryCategory>> getAllCategory(String projectId);

    /**
     * Likes and favorites come in set/cancel pairs that emit the resulting state. getLike and
     * verifyFavorite read that state without changing it.
     */
    Observable<LikeData> setLike(String entryId);

    Observable<LikeData> cancelLike(String entryId);

    Observable<LikeData> getLike(String entryId);

    Observable<FavoriteData> setFavorite(String entryId);

    Observable<FavoriteData> cancelFavorite(String entryId);

    Observable<FavoritesModel> verifyFavorite(String entryId);

    Observable<Void> markRead(String entryId);

    /**
     * All tag ids are sent together as one array, and the call emits an UpdateTagResponse rather
     * than the Entry.
     */
    Observable<UpdateTagResponse> updateTags(String entryId, String[] tagIds);

    Observable<Entry> setInvolvedMembers(String entryId, List<String> members);

    /**
     * updateDate and updateVisible each change one field and emit the updated Entry. The visible
     * value is a String, not a boolean.
     */
    Observable<Entry> updateDate(String entryId, Date date);

    Observable<Entry> updateVisible(String entryId, String visible);
}
