/*
 * Builds a query for every RealmTag whose _projectId equals the stored project id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTag;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TagProjectIdCondition implements Condition<RealmTag> {
    private String projectId;

    public TagProjectIdCondition(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public RealmQuery<RealmTag> getQuery(Realm realm) {
        // The match is exact and case-sensitive, so it may return many tags.
        return realm.where(RealmTag.class).equalTo("_projectId", projectId);
    }
}
