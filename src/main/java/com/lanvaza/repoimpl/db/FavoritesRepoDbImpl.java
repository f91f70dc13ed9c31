/*
 * Database-side favorites source that keeps no favorites: each page query, whether for all kinds
 * or for tasks, posts, works, events or entries, completes empty whatever the page number.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.response.FavoritesResponse;
import com.lanvaza.repo.FavoritesRepo;

import java.util.List;

import rx.Observable;

public class FavoritesRepoDbImpl implements FavoritesRepo {
    @Override
    public Observable<FavoritesResponse> getFavorites(int pageIndex) {
        return Observable.empty();
    }

    @Override
    public Observable<FavoritesResponse> getTaskFavorites(int page) {
        return Observable.empty();
    }

    @Override
    public Observable<FavoritesResponse> getPostFavorites(int page) {
        return Observable.empty();
    }

    @Override
    public Observable<FavoritesResponse> getWorkFavorites(int page) {
        return Observable.empty();
    }

    @Override
    public Observable<FavoritesResponse> getEventFavorites(int page) {
        return Observable.empty();
    }

    @Override
    public Observable<FavoritesResponse> getEntryFavorites(int nextPageIndex) {
        return Observable.empty();
    }

    /**
     * Cancelling one or all favorites likewise completes without the list of affected ids, so a
     * subscriber that updates its view from those ids sees no change.
     */
    @Override
    public Observable<List<String>> cancelFavorites(String ids) {
        return Observable.empty();
    }

    @Override
    public Observable<List<String>> cancelAllFavorites() {
        return Observable.empty();
    }
}
