/*
 * Builds a query for the RealmTag whose _id equals the stored tag id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTag;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TagIdCondition implements Condition<RealmTag> {
    private String tagId;

    public TagIdCondition(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public RealmQuery<RealmTag> getQuery(Realm realm) {
        // A fresh query is made per call, and the query is returned unexecuted.
        return realm.where(RealmTag.class).equalTo("_id", tagId);
    }
}
