/*
 * Stores Post objects through a DataManager built with PostMapping. Reads build a condition from a
 * project and sometimes an anchor post, then sort on the "updated" field, newest first. Deletes
 * work by id, or over a range given by two posts. The remaining methods pass straight through to
 * the manager.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.PostDb;
import com.lanvaza.model.Post;
import com.lanvaza.realm.conditions.PostIdCondition;
import com.lanvaza.realm.conditions.PostLatestByPostCondition;
import com.lanvaza.realm.conditions.PostProjectIdPinnedCondition;
import com.lanvaza.realm.conditions.PostRangeCondition;
import com.lanvaza.realm.mappings.PostMapping;

import io.realm.Sort;

import java.util.List;

final class PostDbImpl implements PostDb {
    /**
     * Shared by every read, delete and pass-through write below.
     */
    private DataManager<Post> manager;

    public PostDbImpl() {
        manager = new DataManager<>(new PostMapping());
    }

    @Override
    public Post getPostById(String postId) {
        return manager.querySingle(new PostIdCondition(postId));
    }

    @Override
    public List<Post> getPinnedPostInProject(String projectId) {
        // Sort.DESCENDING on "updated" puts the most recently updated pinned post first.
        return manager.query(new PostProjectIdPinnedCondition(projectId), "updated", Sort.DESCENDING);
    }

    @Override
    public List<Post> getPostsInProjectNoLaterThan(String projectId, Post post) {
        // The whole anchor post is handed to PostLatestByPostCondition, which decides which of its
        // fields bound the result. The fully qualified io.realm.Sort is the same class as the
        // imported Sort used above, so both reads order the same way.
        return manager.query(new PostLatestByPostCondition(projectId, post), "updated", io.realm.Sort.DESCENDING);
    }

    @Override
    public void deletePostById(String postId) {
        // Uses the same PostIdCondition as getPostById.
        manager.delete(new PostIdCondition(postId));
    }

    @Override
    public void deleteRangeOfPosts(Post tail, Post head) {
        // The tail post is passed first and the head post second; PostRangeCondition takes them in
        // that order.
        manager.delete(new PostRangeCondition(tail, head));
    }

    @Override
    public void insertOrUpdate(Post object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Post object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Post> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Post> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Post object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Post object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Post> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Post> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
