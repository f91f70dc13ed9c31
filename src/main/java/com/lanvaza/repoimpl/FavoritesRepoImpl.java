/*
 * Serves paged favorites lists, one overall and one for each kind of content, and cancels one
 * favorite or all of them. Each call is delegated to the network-backed FavoritesRepo, and its
 * Observable is returned unchanged.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.response.FavoritesResponse;
import com.lanvaza.repo.FavoritesRepo;
import com.lanvaza.repoimpl.db.FavoritesRepoDbImpl;
import com.lanvaza.repoimpl.network.FavoritesRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class FavoritesRepoImpl implements FavoritesRepo {
    private FavoritesRepo mNetworkImpl;
    private FavoritesRepo mDbImpl;

    public FavoritesRepoImpl() {
        mNetworkImpl = new FavoritesRepoNetworkImpl();
        mDbImpl = new FavoritesRepoDbImpl();
    }

    @Override
    public Observable<FavoritesResponse> getFavorites(int page) {
        return mNetworkImpl.getFavorites(page);
    }

    @Override
    public Observable<FavoritesResponse> getTaskFavorites(int page) {
        return mNetworkImpl.getTaskFavorites(page);
    }

    @Override
    public Observable<FavoritesResponse> getPostFavorites(int page) {
        return mNetworkImpl.getPostFavorites(page);
    }

    @Override
    public Observable<FavoritesResponse> getWorkFavorites(int page) {
        return mNetworkImpl.getWorkFavorites(page);
    }

    @Override
    public Observable<FavoritesResponse> getEventFavorites(int page) {
        return mNetworkImpl.getEventFavorites(page);
    }

    @Override
    public Observable<FavoritesResponse> getEntryFavorites(int page) {
        return mNetworkImpl.getEntryFavorites(page);
    }

    /**
     * Both cancel calls emit the network result, a list of strings, without changing it.
     */
    @Override
    public Observable<List<String>> cancelFavorites(String id){
        return mNetworkImpl.cancelFavorites(id);
    }


    @Override
    public Observable<List<String>> cancelAllFavorites() {
        return mNetworkImpl.cancelAllFavorites();
    }
}
