/*
 * Builds a query for the pinned posts of the stored project.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmPost;

import io.realm.Realm;
import io.realm.RealmQuery;

public class PostProjectIdPinnedCondition implements Condition<RealmPost> {
    private String projectId;

    public PostProjectIdPinnedCondition(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public RealmQuery<RealmPost> getQuery(Realm realm) {
        // Both filters are ANDed, so only posts with pin true in that project match.
        return realm.where(RealmPost.class)
                .equalTo("_projectId", this.projectId)
                .equalTo("pin", true);
    }
}
