/*
 * Converts Room models to RealmRoom objects and back through the realmSet$ and realmGet$
 * accessors. Project and group are flattened into id, name and logo columns on the room. User ids
 * become a RealmList of RealmString, and the user list becomes RealmSimpleUser entries holding id,
 * name and avatar URL. Reading rebuilds the nested objects from those columns and returns null for
 * anything that is not a RealmRoom.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Room;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmRoom;
import com.lanvaza.realm.objects.RealmSimpleUser;
import com.lanvaza.realm.objects.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class RoomMapping implements RealmMapping<Room> {

    @Override
    public RealmObject createRealmObject(Room room) {
        // Built with new, so the RealmRoom is unmanaged until it is saved to a Realm.
        RealmRoom realmRoom = new RealmRoom();
        realmRoom.realmSet$id(room.get_id());
        // created and updated are passed through unchanged, with no conversion.
        realmRoom.realmSet$created(room.getCreated());
        realmRoom.realmSet$updated(room.getUpdated());
        realmRoom.realmSet$userChannel(room.getUserChannel());
        // Project name, logo and id are flattened onto the room. When the room has no project,
        // these columns stay unset.
        if (room.getProject() != null) {
            realmRoom.realmSet$projectName(room.getProject().getName());
            realmRoom.realmSet$projectLogo(room.getProject().getLogo());
            realmRoom.realmSet$projectId(room.getProject().get_id());
        }
        if (room.getGroup() != null) {
            realmRoom.realmSet$groupId(room.getGroup().get_id());
            realmRoom.realmSet$groupLogo(room.getGroup().getLogo());
            realmRoom.realmSet$groupName(room.getGroup().getName());
        }
        realmRoom.realmSet$boundToObjectId(room.get_boundToObjectId());
        realmRoom.realmSet$boundToObjectType(room.getBoundToObjectType());
        realmRoom.realmSet$isMute(room.isMute());
        realmRoom.realmSet$noReply(room.isNoReply());
        // Each id becomes one RealmString, in array order. A null array leaves userIds unset.
        String[] ids = room.get_usersIds();
        if (ids != null) {
            RealmList<RealmString> strings = new RealmList<>();
            for (String id: ids) {
                strings.add(new RealmString(id));
            }
            realmRoom.realmSet$userIds(strings);
        }
        List<SimpleUser> users = room.getUsers();
        if (users != null) {
            RealmList<RealmSimpleUser> simpleUserList = new RealmList<>();
            // Only each user's id, name and avatar URL are kept, in list order.
            for (SimpleUser simpleUser : users) {
                RealmSimpleUser realmSimpleUser = new RealmSimpleUser();
                realmSimpleUser.set_id(simpleUser.get_id());
                realmSimpleUser.setName(simpleUser.getName());
                realmSimpleUser.setAvatarUrl(simpleUser.getAvatarUrl());
                simpleUserList.add(realmSimpleUser);
            }
            realmRoom.realmSet$users(simpleUserList);
        }
        return realmRoom;
    }

    @Override
    public Room createObjectFromRealm(RealmObject realmObject) {
        Room room = null;
        if (realmObject instanceof RealmRoom) {
            RealmRoom realmRoom = (RealmRoom) realmObject;
            room = new Room();
            room.set_id(realmRoom.realmGet$id());
            room.setCreated(realmRoom.realmGet$created());
            room.setUpdated(realmRoom.realmGet$updated());
            room.setMute(realmRoom.realmGet$isMute());
            room.setNoReply(realmRoom.realmGet$noReply());
            room.setUserChannel(realmRoom.realmGet$userChannel());
            // Project and group objects are always created here, even when the source room had
            // none. A room read back therefore has a non-null project and group, whose fields may
            // all be unset.
            Room.Project project = new Room.Project();
            project.set_id(realmRoom.realmGet$projectId());
            project.setName(realmRoom.realmGet$projectName());
            project.setLogo(realmRoom.realmGet$projectLogo());
            room.setProject(project);
            Room.Group group = new Room.Group();
            group.set_id(realmRoom.realmGet$groupId());
            group.setLogo(realmRoom.realmGet$groupLogo());
            group.setName(realmRoom.realmGet$groupName());
            room.setGroup(group);
            room.set_boundToObjectId(realmRoom.realmGet$boundToObjectId());
            room.setBoundToObjectType(realmRoom.realmGet$boundToObjectType());
            RealmList<RealmString> realmStrings = realmRoom.realmGet$userIds();
            // A missing list leaves the model's user ids unset. Otherwise the array has one entry
            // per stored string, so three RealmStrings give a three-element array.
            if (realmStrings != null) {
                String[] strings = new String[realmStrings.size()];
                for (int i = 0; i < realmStrings.size(); i++) {
                    strings[i] = realmStrings.get(i).getValue();
                }
                room.set_usersIds(strings);
            }
            RealmList<RealmSimpleUser> realmSimpleUsers = realmRoom.realmGet$users();
            if (realmSimpleUsers != null) {
                // Users come back as new SimpleUser objects with the same three fields, in stored
                // order.
                List<SimpleUser> simpleUserList = new ArrayList<>();
                for (RealmSimpleUser realmSimpleUser : realmSimpleUsers) {
                    SimpleUser simpleUser = new SimpleUser();
                    simpleUser.set_id(realmSimpleUser.get_id());
                    simpleUser.setName(realmSimpleUser.getName());
                    simpleUser.setAvatarUrl(realmSimpleUser.getAvatarUrl());
                    simpleUserList.add(simpleUser);
                }
                room.setUsers(simpleUserList);
            }
        }
        return room;
    }
}
