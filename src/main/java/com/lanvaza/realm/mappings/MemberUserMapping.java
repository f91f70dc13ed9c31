/*
 * Copies a Member's user-profile fields into a RealmMemberUser and back: id, archived and active
 * flags, contact details, website, birthday, avatar, title, and the pinyin and py strings. Only
 * the birthday needs converting, between Date and epoch milliseconds. The membership fields
 * handled by MemberInfoMapping are not touched, so a Member read back here carries none of them.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.Member;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmMemberUser;

import io.realm.RealmObject;

import java.util.Date;

public class MemberUserMapping implements RealmMapping<Member> {
    @Override
    public RealmObject createRealmObject(Member object) {
        RealmMemberUser realmMemberUser = new RealmMemberUser();
        realmMemberUser.set_id(object.get_id());
        realmMemberUser.setIsArchived(object.isArchived());
        realmMemberUser.setName(object.getName());
        realmMemberUser.setLocation(object.getLocation());
        realmMemberUser.setPhone(object.getPhone());
        realmMemberUser.setEmail(object.getEmail());
        realmMemberUser.setIsActive(object.isActive());
        realmMemberUser.setWebsite(object.getWebsite());
        // A null birthday skips the setter; otherwise the birthday is stored as milliseconds since
        // the epoch.
        if (object.getBirthday() != null) {
            realmMemberUser.setBirthday(object.getBirthday().getTime());
        }
        realmMemberUser.setAvatarUrl(object.getAvatarUrl());
        realmMemberUser.setTitle(object.getTitle());
        realmMemberUser.setPinyin(object.getPinyin());
        realmMemberUser.setPy(object.getPy());
        return realmMemberUser;
    }

    /**
     * Returns null unless given a RealmMemberUser. The flags cross from isArchived and isActive
     * into setArchived and setActive with the same values.
     */
    @Override
    public Member createObjectFromRealm(RealmObject realmObject) {
        Member member = null;
        if (realmObject instanceof RealmMemberUser) {
            RealmMemberUser realmMemberUser = (RealmMemberUser) realmObject;
            member = new Member();
            member.set_id(realmMemberUser.get_id());
            member.setArchived(realmMemberUser.isArchived());
            member.setName(realmMemberUser.getName());
            member.setLocation(realmMemberUser.getLocation());
            member.setPhone(realmMemberUser.getPhone());
            member.setEmail(realmMemberUser.getEmail());
            member.setActive(realmMemberUser.isActive());
            member.setWebsite(realmMemberUser.getWebsite());
            // A stored birthday of 0 becomes null, so a birthday exactly at the epoch cannot be
            // told apart from having none.
            member.setBirthday(realmMemberUser.getBirthday() != 0 ? new Date(realmMemberUser.getBirthday()) : null);
            member.setAvatarUrl(realmMemberUser.getAvatarUrl());
            member.setTitle(realmMemberUser.getTitle());
            member.setPinyin(realmMemberUser.getPinyin());
            member.setPy(realmMemberUser.getPy());
        }
        return member;
    }
}
