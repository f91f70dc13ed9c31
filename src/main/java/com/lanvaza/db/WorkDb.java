/*
 * Work store adding lookup and deletion by id, and reads or deletes of all works sharing a parent
 * id.
 */
package com.lanvaza.db;

import com.lanvaza.model.Work;

import java.util.List;

public interface WorkDb extends BaseDb<Work> {
    Work getWorkById(String workId);

    List<Work> getWorksByParentId(String parentId);

    void deleteWorkById(String workId);

    void deleteWorksByParentId(String parentId);
}
