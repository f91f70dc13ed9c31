/*
 * Builds a query for the RealmMemberUser whose _id equals the stored id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmMemberUser;

import io.realm.Realm;
import io.realm.RealmQuery;

public class MemberIdCondition implements Condition<RealmMemberUser> {
    private String id;

    public MemberIdCondition(String id) {
        this.id = id;
    }

    @Override
    public RealmQuery<RealmMemberUser> getQuery(Realm realm) {
        // Exact, case-sensitive match on _id, and the query is returned unexecuted.
        return realm.where(RealmMemberUser.class).equalTo("_id", id);
    }
}
