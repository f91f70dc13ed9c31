/*
 * Converts a User model to and from its RealmUser storage form through the RealmMapping contract,
 * copying fields one by one with no state shared between calls. Writing turns each Date into epoch
 * milliseconds and copies the nested LastEntered into a new RealmLastEntered. Reading reverses
 * both steps and treats a stored 0 as a missing date. Strings, flags and the badge pass through
 * unchanged in both directions.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.User;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmLastEntered;
import com.lanvaza.realm.objects.RealmUser;

import io.realm.RealmObject;

import java.util.Date;

public class UserMapping implements RealmMapping<User> {

    /**
     * Fills a new RealmUser from the User. The object must not be null, since its getters are
     * called without a check.
     */
    @Override
    public RealmObject createRealmObject(User object) {
        RealmUser realmUser = new RealmUser();
        realmUser.set_id(object.get_id());
        // Only non-null dates are written, as milliseconds since the epoch, so a birthday 86400000
        // ms after the epoch is stored as 86400000. A null date leaves the setter uncalled.
        if (object.getActived() != null) realmUser.setActived(object.getActived().getTime());
        realmUser.setAvatarUrl(object.getAvatarUrl());
        if (object.getBirthday() != null) realmUser.setBirthday(object.getBirthday().getTime());
        realmUser.setEmail(object.getEmail());
        realmUser.setFirstName(object.getFirstName());
        realmUser.setIsOnline(object.isOnline());
        realmUser.setName(object.getName());
        realmUser.setPhone(object.getPhone());
        realmUser.setPhoneticFirstName(object.getPhoneticFirstName());
        realmUser.setPinyin(object.getPinyin());
        realmUser.setHasLoginOpenRight(object.isHasLoginOpenRight());
        realmUser.setHasLoginTalk(object.isHasLoginTalk());
        realmUser.setHasLoginTodayRight(object.isHasLoginTodayRight());
        if (object.getLatestActived() != null) realmUser.setLatestActived(object.getLatestActived().getTime());
        realmUser.setIsPay(object.isPay());
        realmUser.setIsActive(object.isActive());
        if (object.getUpdated() != null) realmUser.setUpdated(object.getUpdated().getTime());
        if (object.getCreated() != null) realmUser.setCreated(object.getCreated().getTime());
        realmUser.setWebsite(object.getWebsite());
        realmUser.setLocation(object.getLocation());
        realmUser.setTitle(object.getTitle());
        realmUser.setSurname(object.getSurname());
        realmUser.setIsArchived(object.isArchived());
        realmUser.setBadge(object.getBadge());
        realmUser.setCalLink(object.getCalLink());
        // StrikerAuth and SnapperToken are copied as they are, with no transformation on either
        // side of the mapping.
        realmUser.setStrikerAuth(object.getStrikerAuth());
        realmUser.setSnapperToken(object.getSnapperToken());
        // LastEntered is copied field by field into a new RealmLastEntered carrying the android,
        // ios and web values. A null LastEntered leaves the Realm field unset, and the read side
        // then skips it.
        User.LastEntered lastEntered = object.getLastEntered();
        if (null != lastEntered) {
            RealmLastEntered realmLastEntered = new RealmLastEntered();
            realmLastEntered.setAndroid(lastEntered.getAndroid());
            realmLastEntered.setIos(lastEntered.getIos());
            realmLastEntered.setWeb(lastEntered.getWeb());
            realmUser.setLastEntered(realmLastEntered);
        }
        return realmUser;
    }

    /**
     * Returns null for anything that is not a RealmUser, null included; otherwise it builds a new
     * User from the stored fields.
     */
    @Override
    public User createObjectFromRealm(RealmObject realmObject) {
        User object = null;
        if (realmObject instanceof RealmUser) {
            RealmUser realmUser = (RealmUser) realmObject;
            object = new User();
            object.set_id(realmUser.get_id());
            // A stored 0 reads as no date. Together with the null check on write, a null date goes
            // out unset and comes back null whenever that field holds 0. Any other value, such as
            // 86400000, becomes a Date with that millisecond count.
            object.setActived(realmUser.getActived() != 0 ? new Date(realmUser.getActived()) : null);
            object.setAvatarUrl(realmUser.getAvatarUrl());
            object.setBirthday(realmUser.getBirthday() != 0 ? new Date(realmUser.getBirthday()) : null);
            object.setEmail(realmUser.getEmail());
            object.setFirstName(realmUser.getFirstName());
            object.setOnline(realmUser.isOnline());
            object.setName(realmUser.getName());
            object.setPhone(realmUser.getPhone());
            object.setPhoneticFirstName(realmUser.getPhoneticFirstName());
            object.setPinyin(realmUser.getPinyin());
            object.setHasLoginOpenRight(realmUser.isHasLoginOpenRight());
            object.setHasLoginTalk(realmUser.isHasLoginTalk());
            object.setHasLoginTodayRight(realmUser.isHasLoginTodayRight());
            object.setLatestActived(realmUser.getLatestActived() != 0 ? new Date(realmUser.getLatestActived()) : null);
            object.setPay(realmUser.isPay());
            object.setActive(realmUser.isActive());
            object.setUpdated(realmUser.getUpdated() != 0 ? new Date(realmUser.getUpdated()) : null);
            object.setCreated(realmUser.getCreated() != 0 ? new Date(realmUser.getCreated()) : null);
            object.setWebsite(realmUser.getWebsite());
            object.setLocation(realmUser.getLocation());
            object.setTitle(realmUser.getTitle());
            object.setSurname(realmUser.getSurname());
            object.setArchived(realmUser.isArchived());
            object.setBadge(realmUser.getBadge());
            object.setCalLink(realmUser.getCalLink());
            object.setStrikerAuth(realmUser.getStrikerAuth());
            object.setSnapperToken(realmUser.getSnapperToken());
            // The nested record is rebuilt as a new User.LastEntered only when one was stored,
            // copying the same three values back.
            RealmLastEntered lastEntered = realmUser.getLastEntered();
            if (null != lastEntered) {
                User.LastEntered realmLastEntered = new User.LastEntered();
                realmLastEntered.setAndroid(lastEntered.getAndroid());
                realmLastEntered.setIos(lastEntered.getIos());
                realmLastEntered.setWeb(lastEntered.getWeb());
                object.setLastEntered(realmLastEntered);
            }
        }
        return object;
    }
}
