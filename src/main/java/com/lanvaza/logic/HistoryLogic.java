/*
 * Passes history operations straight to a HistoryRepo from RepoFactory: adding or updating a
 * record, deleting one, and fetching at most a given number of records in sorted order. Each
 * method returns the repository's Observable unchanged.
 */
package com.lanvaza.logic;

import com.lanvaza.model.History;
import com.lanvaza.repo.HistoryRepo;
import com.lanvaza.repo.RepoFactory;

import java.util.List;

import rx.Observable;

public class HistoryLogic {

    private HistoryRepo repo = RepoFactory.createHistoryRepo();

    public Observable<Void> addOrUpdateHistory(History history) {
        return repo.addOrUpdate(history);
    }

    /**
     * 删除一条历史记录
     *
     * @param history 待删除记录
     * @return void
     */
    public Observable<Void> deleteHistory(History history) {
        return repo.delete(history);
    }

    /**
     * 查询历史记录
     *
     * @param limit 限制返回条数
     * @return 排序后的历史列表
     */
    public Observable<List<History>> getSortedHistories(int limit) {
        return repo.get(limit);
    }
}
