/*
 * Builds a query for a project's unpinned posts, optionally limited to those updated strictly
 * before a reference post.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.model.Post;
import com.lanvaza.realm.objects.RealmPost;

import io.realm.Realm;
import io.realm.RealmQuery;

public class PostLatestByPostCondition implements Condition<RealmPost> {
    private String projectId;
    private Post lastPost;

    public PostLatestByPostCondition(String projectId, Post lastPost) {
        this.projectId = projectId;
        this.lastPost = lastPost;
    }

    @Override
    public RealmQuery<RealmPost> getQuery(Realm realm) {
        RealmQuery<RealmPost> conditions = realm.where(RealmPost.class)
                .equalTo("_projectId", this.projectId)
                .equalTo("pin", false);
        // With no lastPost, no time bound is added. Otherwise the bound is strict, so with
        // lastPost updated at 500, a post at 499 matches and one at 500 does not. A null updated
        // becomes 0, which leaves only updated values below 0.
        if (this.lastPost != null)
            conditions.lessThan("updated", this.lastPost.getUpdated() != null ? this.lastPost.getUpdated().getTime() : 0);
        return conditions;
    }
}
