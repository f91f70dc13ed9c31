package com.lanvaza.logic;

import com.lanvaza.model.response.FavoritesResponse;
import com.lanvaza.repo.FavoritesRepo;
import com.lanvaza.repo.RepoFactory;

import java.util.List;

import rx.Observable;

/**
 * 收藏相关
 */
public class FavoritesLogic {

    /**
     * Each FavoritesLogic gets its own repo from RepoFactory; the methods below only forward to
     * it.
     */
    private FavoritesRepo favoritesRepo = RepoFactory.createFavoritesRepo();

    /**
     * 获取所有类型收藏内容
     * @param page page
     * @return    favorites
     */
    public Observable<FavoritesResponse> getFavorites(int page) {
        // page is forwarded as given; no range check is done here, and the same holds for the
        // other page methods.
        return favoritesRepo.getFavorites(page);
    }

    /**
     * 获取 Task 的收藏
     *
     * @param page page
     * @return favorites
     */
    public Observable<FavoritesResponse> getTaskFavorites(int page) {
        return favoritesRepo.getTaskFavorites(page);
    }

    /**
     * 获取 Post 的收藏
     *
     * @param page page
     * @return favorites
     */
    public Observable<FavoritesResponse> getPostFavorites(int page) {
        return favoritesRepo.getPostFavorites(page);
    }

    /**
     * 获取 Work 的收藏
     *
     * @param page page
     * @return favorites
     */
    public Observable<FavoritesResponse> getWorkFavorites(int page) {
        return favoritesRepo.getWorkFavorites(page);
    }

    /**
     * 获取 Event 的收藏
     *
     * @param page page
     * @return favorites
     */
    public Observable<FavoritesResponse> getEventFavorites(int page) {
        return favoritesRepo.getEventFavorites(page);
    }

    /**
     * 获取 Entry 收藏
     * @param page  page
     * @return    favorites
     */
    public Observable<FavoritesResponse> getEntryFavorites(int page) {
        return favoritesRepo.getEntryFavorites(page);
    }

    /**
     * 取消单个或者多个收藏
     *
     * @param idsJoinedByComma 待取消的收藏的 id 列表，用逗号分隔开
     * @return    ids
     */
    public Observable<List<String>> cancelFavorites(String idsJoinedByComma) {
        // The comma-joined string goes to the repo unchanged; nothing splits or checks it here.
        return favoritesRepo.cancelFavorites(idsJoinedByComma);
    }

    /**
     * 清空所有收藏
     *
     * @return ids
     */
    public Observable<List<String>> cancelAllFavorites() {
        // Takes no ids, so the repo decides what counts as all favorites.
        return favoritesRepo.cancelAllFavorites();
    }
}
