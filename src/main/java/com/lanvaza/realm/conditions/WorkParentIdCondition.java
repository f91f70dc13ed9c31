/*
 * Builds a Realm query that matches all RealmWork rows whose "_parentId" equals the id given at
 * construction, so one query reaches every child of that parent.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmWork;

import io.realm.Realm;
import io.realm.RealmQuery;

public class WorkParentIdCondition implements Condition<RealmWork>{

    private String parentId;

    public WorkParentIdCondition(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public RealmQuery<RealmWork> getQuery(Realm realm) {
        return realm.where(RealmWork.class).equalTo("_parentId", parentId);
    }
}
