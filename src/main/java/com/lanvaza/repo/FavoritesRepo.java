/*
 * Declares paged listing of favorites, either for one object kind or across all kinds, with each
 * page emitted as a FavoritesResponse, plus calls that cancel favorites.
 */
package com.lanvaza.repo;

import com.lanvaza.model.response.FavoritesResponse;

import java.util.List;

import rx.Observable;

public interface FavoritesRepo {

    Observable<FavoritesResponse> getTaskFavorites(int page);

    Observable<FavoritesResponse> getEntryFavorites(int page);

    Observable<FavoritesResponse> getWorkFavorites(int page);

    Observable<FavoritesResponse> getEventFavorites(int page);

    Observable<FavoritesResponse> getPostFavorites(int page);

    Observable<FavoritesResponse> getFavorites(int page);

    /**
     * favoriteIds is a single String rather than a list, and both cancel calls emit a list of id
     * strings.
     */
    Observable<List<String>> cancelFavorites(String favoriteIds);

    Observable<List<String>> cancelAllFavorites();

}
