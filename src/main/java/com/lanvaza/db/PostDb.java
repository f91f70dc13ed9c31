/*
 * Post store adding lookup and deletion by id, pinned posts per project, and reads or deletes
 * bounded by given posts.
 */
package com.lanvaza.db;

import com.lanvaza.model.Post;

import java.util.List;

public interface PostDb extends BaseDb<Post> {

    Post getPostById(String postId);

    List<Post> getPostsInProjectNoLaterThan(String projectId, Post post);

    List<Post> getPinnedPostInProject(String projectId);

    void deletePostById(String postId);

    void deleteRangeOfPosts(Post startPost, Post endPost);
}
