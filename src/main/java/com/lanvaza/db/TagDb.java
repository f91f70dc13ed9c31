/*
 * Tag store adding per-project reads and deletes, plus lookup and deletion of a single tag by id.
 */
package com.lanvaza.db;

import com.lanvaza.model.Tag;

import java.util.List;

public interface TagDb extends BaseDb<Tag> {
    List<Tag> getTagsInProject(String projectId);

    Tag getTagById(String tagId);

    void deleteTagsInProject(String projectId);

    void deleteTagById(String tagId);
}
