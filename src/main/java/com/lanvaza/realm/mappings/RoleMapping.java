/*
 * Maps Role models to RealmRole objects and back. Permission strings are stored as a RealmList of
 * RealmString wrappers, and dates as epoch milliseconds. The write time is not copied from the
 * role; it is set from the clock at the moment of conversion.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.Role;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmRole;
import com.lanvaza.realm.objects.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class RoleMapping implements RealmMapping<Role> {

    @Override
    public RealmObject createRealmObject(Role role) {
        RealmRole realmRole = new RealmRole();
        realmRole.set_id(role.get_id());
        realmRole.set_creatorId(role.get_creatorId());
        realmRole.setName(role.getName());
        // Each permission becomes one RealmString, in array order. A null array leaves permissions
        // unset.
        if (role.getPermissions() != null) {
            RealmList<RealmString> realmStrings = new RealmList<>();
            for (String permission : role.getPermissions()) {
                realmStrings.add(new RealmString(permission));
            }
            realmRole.setPermissions(realmStrings);
        }
        realmRole.set_organizationId(role.get_organizationId());
        if (role.getCreated() != null) {
            realmRole.setCreated(role.getCreated().getTime());
        }
        // Stamps the current System.currentTimeMillis() value, so writeTime records when the role
        // was mapped for storage, whatever writeTime the Role carried.
        realmRole.setWriteTime(System.currentTimeMillis());
        return realmRole;
    }

    @Override
    public Role createObjectFromRealm(RealmObject realmObject) {
        Role role = null;
        if (realmObject instanceof RealmRole) {
            RealmRole realmRole = (RealmRole) realmObject;
            role = new Role();
            role.set_id(realmRole.get_id());
            role.set_creatorId(realmRole.get_creatorId());
            role.setName(realmRole.getName());
            // Copies the permissions back into an array of exactly the list's size. For example,
            // two stored permissions yield a two-element array in the same order.
            String[] strings = new String[realmRole.getPermissions().size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = realmRole.getPermissions().get(i).getValue();
            }
            role.setPermissions(strings);
            role.set_organizationId(realmRole.get_organizationId());
            role.setCreated(realmRole.getCreated() != 0 ? new Date(realmRole.getCreated()) : null);
            // A stored write time of 0 becomes null, the same way created does.
            role.setWriteTime(realmRole.getWriteTime() != 0 ? new Date(realmRole.getWriteTime()) : null);
        }
        return role;
    }
}
