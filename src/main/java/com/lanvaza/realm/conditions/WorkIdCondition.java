/*
 * Builds a Realm query that selects RealmWork rows whose "_id" field equals the id given at
 * construction, for use wherever a Condition is accepted.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmWork;

import io.realm.Realm;
import io.realm.RealmQuery;

public class WorkIdCondition implements Condition<RealmWork> {

    private String workId;

    public WorkIdCondition(String workId) {
        this.workId = workId;
    }

    @Override
    public RealmQuery<RealmWork> getQuery(Realm realm) {
        return realm.where(RealmWork.class).equalTo("_id", workId);
    }
}
