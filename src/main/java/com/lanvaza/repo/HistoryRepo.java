/*
 * Declares a history store that reads up to limit records, deletes one History, or adds or updates
 * one; both writes emit Void.
 */
package com.lanvaza.repo;

import com.lanvaza.model.History;

import java.util.List;

import rx.Observable;

public interface HistoryRepo {

    Observable<List<History>> get(int limit);

    Observable<Void> delete(History history);

    Observable<Void> addOrUpdate(History history);

}
