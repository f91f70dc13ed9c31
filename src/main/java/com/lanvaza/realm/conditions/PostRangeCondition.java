/*
 * Builds a query for the posts of firstPost's project whose updated time lies between lastPost's
 * and firstPost's, inclusive at both ends. Whether pinned or unpinned posts are allowed depends on
 * the pin flags of the two bounding posts. A null updated on either bound is read as 0.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.model.Post;
import com.lanvaza.realm.objects.RealmPost;

import io.realm.Realm;
import io.realm.RealmQuery;

public class PostRangeCondition implements Condition<RealmPost> {
    private Post firstPost;
    private Post lastPost;

    public PostRangeCondition(Post firstPost, Post lastPost) {
        this.firstPost = firstPost;
        this.lastPost = lastPost;
    }

    @Override
    public RealmQuery<RealmPost> getQuery(Realm realm) {
        // If either bound is missing, every filter is dropped, including the project one, so the
        // query covers all RealmPost rows.
        if (firstPost == null || lastPost == null)
            return realm.where(RealmPost.class);
        // Both pinned: last <= updated <= first, so both ends are kept. E.g. first 100, last
        // 40 keeps 40..100.
        if (firstPost.isPin() && lastPost.isPin()) {
            return realm.where(RealmPost.class)
                    .equalTo("_projectId", this.firstPost.get_projectId())
                    .lessThanOrEqualTo("updated", this.firstPost.getUpdated() != null ? this.firstPost.getUpdated().getTime() : 0)
                    .greaterThanOrEqualTo("updated", this.lastPost.getUpdated() != null ? this.lastPost.getUpdated().getTime() : 0)
                    .equalTo("pin", true);
        }
        // Here the range crosses from pinned to unpinned posts. It keeps pinned posts updated at
        // or before firstPost, plus unpinned posts updated at or after lastPost. With first at 100
        // (pinned) and last at 40 (unpinned), a pinned post at 10 and an unpinned post at 70
        // match, but an unpinned post at 30 does not.
        if (firstPost.isPin() && !lastPost.isPin()) {
            // The outer group wraps the OR so that the project filter applies to both branches.
            return realm.where(RealmPost.class)
                    .equalTo("_projectId", this.firstPost.get_projectId())
                    .beginGroup()
                    .beginGroup()
                    .lessThanOrEqualTo("updated", this.firstPost.getUpdated() != null ? this.firstPost.getUpdated().getTime() : 0)
                    .equalTo("pin", true)
                    .endGroup()
                    .or()
                    .beginGroup()
                    .greaterThanOrEqualTo("updated", this.lastPost.getUpdated() != null ? this.lastPost.getUpdated().getTime() : 0)
                    .equalTo("pin", false)
                    .endGroup()
                    .endGroup();
        }
        // This covers the remaining cases, where neither post is pinned or only lastPost is. Both
        // take only unpinned posts with lastPost's time <= updated <= firstPost's time.
        return realm.where(RealmPost.class)
                .equalTo("_projectId", this.firstPost.get_projectId())
                .lessThanOrEqualTo("updated", this.firstPost.getUpdated() != null ? this.firstPost.getUpdated().getTime() : 0)
                .greaterThanOrEqualTo("updated", this.lastPost.getUpdated() != null ? this.lastPost.getUpdated().getTime() : 0)
                .equalTo("pin", false);
    }
}
