/*
 * Declares tag calls scoped to a project, where add, update and delete each emit a single Tag.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Tag;

import java.util.List;

import rx.Observable;

public interface TagRepo {
    Observable<List<Tag>> getList(String projectId);

    Observable<Tag> add(String projectId, String name, String color);

    Observable<Tag> delete(String tagId);

    Observable<Tag> update(String tagId, String name, String color);

    void cache(Tag tag);

    /**
     * A bare null argument does not compile, because both cache overloads would match it.
     */
    void cache(List<Tag> tags);

    void deleteProjectTags(String projectId);
}
