/*
 * Adds to the base history store one sorted read capped by a caller-given limit.
 */
package com.lanvaza.db;

import com.lanvaza.model.History;

import java.util.List;

public interface HistoryDb extends BaseDb<History> {
    List<History> getSorted(int limit);
}
