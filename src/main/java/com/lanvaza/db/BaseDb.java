/*
 * Generic storage contract for one entity type: insert-or-update and delete, singly or by list,
 * each paired with an Async-named variant, plus clearDb.
 */
package com.lanvaza.db;

import java.util.List;

public interface BaseDb<T> {

    void insertOrUpdate(T t);

    void insertOrUpdateAsync(T t);

    void deleteSingle(T t);

    void deleteSingleAsync(T t);

    void batchInsertOrUpdate(List<T> list);

    void batchInsertOrUpdateAsync(List<T> list);

    void batchDelete(List<T> list);

    void batchDeleteAsync(List<T> list);

    void clearDb();

}
