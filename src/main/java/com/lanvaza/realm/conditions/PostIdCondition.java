/*
 * Builds a query for the RealmPost whose _id equals the stored id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmPost;

import io.realm.Realm;
import io.realm.RealmQuery;

public class PostIdCondition implements Condition<RealmPost> {
    private String id;

    public PostIdCondition(String id) {
        this.id = id;
    }

    @Override
    public RealmQuery<RealmPost> getQuery(Realm realm) {
        // Exact, case-sensitive match, and the query is returned without being run.
        return realm.where(RealmPost.class).equalTo("_id", id);
    }
}
