/*
 * Copies a Member's membership fields into a RealmMemberInfo and back: member id, type, user id,
 * the id and type of the object it is bound to, and its join time. Profile fields such as name or
 * email are left to MemberUserMapping.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.Member;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmMemberInfo;

import io.realm.RealmObject;

import java.util.Date;

public class MemberInfoMapping implements RealmMapping<Member> {
    @Override
    public RealmObject createRealmObject(Member object) {
        RealmMemberInfo realmInvolveMember = new RealmMemberInfo();
        realmInvolveMember.set_memberId(object.get_memberId());
        realmInvolveMember.setType(object.getType());
        realmInvolveMember.set_userId(object.get_userId());
        realmInvolveMember.set_boundToObjectId(object.get_boundToObjectId());
        realmInvolveMember.setBoundToObjectType(object.getBoundToObjectType());
        // Join time is stored as epoch milliseconds; a null join time skips the setter.
        if (object.getJoined() != null) {
            realmInvolveMember.setJoined(object.getJoined().getTime());
        }
        return realmInvolveMember;
    }

    /**
     * Returns null for any object that is not a RealmMemberInfo. A stored join time of 0 is read
     * as null, so a join exactly at epoch 0 reads the same as no join time.
     */
    @Override
    public Member createObjectFromRealm(RealmObject realmObject) {
        Member member = null;
        if (realmObject instanceof RealmMemberInfo) {
            RealmMemberInfo realmInvolveMember = (RealmMemberInfo) realmObject;
            member = new Member();
            member.set_memberId(realmInvolveMember.get_memberId());
            member.setType(realmInvolveMember.getType());
            member.set_userId(realmInvolveMember.get_userId());
            member.set_boundToObjectId(realmInvolveMember.get_boundToObjectId());
            member.setBoundToObjectType(realmInvolveMember.getBoundToObjectType());
            member.setJoined(realmInvolveMember.getJoined() != 0 ? new Date(realmInvolveMember.getJoined()) : null);
        }
        return member;
    }
}
