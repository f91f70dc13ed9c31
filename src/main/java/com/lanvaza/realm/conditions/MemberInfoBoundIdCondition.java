/*
 * Builds a query for RealmMemberInfo rows whose _boundToObjectId equals the stored id.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmMemberInfo;

import io.realm.Realm;
import io.realm.RealmQuery;

public class MemberInfoBoundIdCondition implements Condition<RealmMemberInfo> {
    private String boundId;

    public MemberInfoBoundIdCondition(String boundId) {
        this.boundId = boundId;
    }

    @Override
    public RealmQuery<RealmMemberInfo> getQuery(Realm realm) {
        // Matches on the bound object's id, not on the row's own _id, so several rows may share
        // one boundId.
        return realm.where(RealmMemberInfo.class).equalTo("_boundToObjectId", boundId);
    }
}
