/*
 * Exposes entry operations (reading, likes, favorites, archiving, field edits, tags, involved
 * members and categories) as RxJava Observables, each delegating to one EntryRepo taken from
 * RepoFactory when the object is built. Most methods hand back the repository's Observable
 * unchanged. Two methods add behaviour. getEntry marks the entry read once it is fetched. The
 * four-argument setEntryInvolvedMembers can join a visibility update and a member update into one
 * Entry.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Entry;
import com.lanvaza.model.EntryCategory;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.EntryRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.rx.EmptyObserver;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class EntryLogic {

    public static final int CATEGORY_INCOME_TYPE = 1;

    /**
     * Created once per EntryLogic instance. Every method below goes through this repository.
     */
    private EntryRepo entryRepo = RepoFactory.createEntryRepo();

    public Observable<Entry> getEntry(final String entryId) {
        // doOnNext runs for each Entry the repository emits, so a mark-read request is issued
        // every time a subscription delivers an entry. Nothing is marked if the fetch emits
        // nothing or fails.
        return entryRepo.get(entryId).doOnNext(new Action1<Entry>() {
            @Override
            public void call(Entry entry) {
                markRead(entryId);
            }
        });
    }

    public void markRead(String id) {
        // Subscribes at once with an observer that discards the outcome. Unlike the other methods,
        // the request is started here, and its result and errors never reach the caller.
        entryRepo.markRead(id).subscribe(new EmptyObserver());
    }

    public Observable<FavoritesModel> getEntryFavoriteInfo(String id) {
        return entryRepo.verifyFavorite(id);
    }

    public Observable<FavoriteData> cancelFavoriteEntry(String id) {
        return entryRepo.cancelFavorite(id);
    }

    public Observable<LikeData> getEntryLike(String id) {
        return entryRepo.getLike(id);
    }

    public Observable<LikeData> setEntryLike(String id) {
        return entryRepo.setLike(id);
    }

    public Observable<LikeData> setEntryUnLike(String id) {
        return entryRepo.cancelLike(id);
    }

    public Observable<FavoriteData> setFavoriteEntry(String id) {
        return entryRepo.setFavorite(id);
    }

    public Observable<Entry> updateEntryDate(String id, Date date) {
        return entryRepo.updateDate(id, date);
    }


    public Observable<Entry> setEntryInvolvedMembers(String entryId, List<String> memberIds) {
        return entryRepo.setInvolvedMembers(entryId, memberIds);
    }

    public Observable<Entry> setEntryInvolvedMembers(String entryId, boolean needPutVisible, String visible, List<String> memberIds) {
        if (needPutVisible) {
            // zip pairs one item from each call. If either call errors, the combined Observable
            // errors. If either completes without emitting, no Entry is produced.
            return Observable.zip(entryRepo.updateVisible(entryId, visible), entryRepo.setInvolvedMembers(entryId, memberIds), new Func2<Entry, Entry, Entry>() {
                @Override
                public Entry call(Entry updateVisibleResult, Entry setInvolvedMembersResult) {
                    Entry result = null;
                    if (updateVisibleResult != null) {
                        if (setInvolvedMembersResult != null) {
                            // The visibility result is kept as the base and given the member list
                            // from the other response, so the caller sees both changes in one
                            // Entry. Example: both results non-null gives the visibility entry
                            // carrying the members result's involveMembers.
                            updateVisibleResult.setInvolveMembers(setInvolvedMembersResult.getInvolveMembers());
                        }
                        result = updateVisibleResult;
                    } else {
                        // A null visibility result falls back to the members result as is.
                        result = setInvolvedMembersResult;
                    }
                    return result;
                }
            });
        } else {
            // With no visibility change this behaves exactly like the two-argument overload.
            return entryRepo.setInvolvedMembers(entryId, memberIds);
        }
    }

    public Observable<Entry> deleteEntry(String entryId) {
        return entryRepo.delete(entryId);
    }

    public Observable<EntryCategory> getEntryCategory(String organizationId, String categoryId) {
        return entryRepo.getCategory(organizationId, categoryId);
    }

    public Observable<List<EntryCategory>> getAllEntryCategory(String organizationId) {
        return entryRepo.getAllCategory(organizationId);
    }

    public Observable<EntryCategory> createEntryCategory(String organizationId, int type, String name) {
        return entryRepo.createCategory(organizationId, type, name);
    }

    public Observable<Entry> updateEntry(String entryId,
                                         String title,
                                         String amount,
                                         String location,
                                         String categoryId) {
        return entryRepo.update(entryId, title, amount, location, categoryId);
    }

    public Observable<Entry> archiveEntry(final String entryId) {
        return entryRepo.archive(entryId);
    }

    public Observable<Entry> unArchiveEntry(final String entryId) {
        return entryRepo.cancelArchive(entryId);
    }

    public Observable<UpdateTagResponse> updateEntryTags(final String entryId, final String[] tagId) {
        return entryRepo.updateTags(entryId, tagId);
    }
}
