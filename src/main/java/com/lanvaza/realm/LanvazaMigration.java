/*
 * Upgrades the on-disk Realm schema one version step at a time, inside a single migrate call. Each
 * block matches the current oldVersion, applies that version's changes and advances oldVersion, so
 * later blocks run in the same call; a version-0 database passes through every step. newVersion is
 * never read, so the blocks that run are chosen only by oldVersion. One shared instance comes from
 * getInstance, and equals makes any two instances compare equal.
 */
package com.lanvaza.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Realm 数据库升级
 */
public class LanvazaMigration implements RealmMigration {
    /**
     * Eager singleton; the private constructor means getInstance is the only way to get a
     * migration.
     */
    private static final LanvazaMigration migration = new LanvazaMigration();

    private LanvazaMigration() {

    }

    public static LanvazaMigration getInstance() {
        return migration;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // The early steps test for one exact version. For example, a database at version 2 skips
        // the first two blocks, enters the version-3 block, becomes 3, and then falls into the
        // version-4 and version-5 blocks.
        if (oldVersion == 0) { // migrate to version 1
            // schema 变更
            schema.create("RealmSimpleCache")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class)
                    .addField("expiredAt", long.class);

            // Incrementing, rather than returning, lets the next block pick up in the same pass.
            oldVersion++;
        }

        if (oldVersion == 1) { // migrate to version 2
            // This step adds a field to an existing class, so RealmProject must already be in the
            // schema.
            RealmObjectSchema realmProjectSchema = schema.get("RealmProject");
            realmProjectSchema.addField("barePinyin", String.class);

            oldVersion++;
        }

        // Order matters here. RealmVoice, RealmShare and RealmChatAttachment are created before
        // RealmChatMessage links to them, and RealmChatMessage before RealmChatLog lists it.
        // RealmSimpleUser and RealmString are looked up, not created, so they must already exist.
        if (oldVersion == 2) { // migrate to version 3
            // schema 变更
            schema.create("RealmVoice")
                    .addField("fileCategory", String.class)
                    .addField("fileKey", String.class)
                    .addField("fileName", String.class)
                    .addField("fileType", String.class)
                    .addField("downloadUrl", String.class)
                    .addField("previewUrl", String.class)
                    .addField("fileSize", long.class)
                    .addField("duration", float.class);

            schema.create("RealmShare")
                    .addField("title", String.class)
                    .addField("description", String.class)
                    .addField("type", String.class)
                    .addField("url", String.class)
                    .addField("imgUrl", String.class);

            schema.create("RealmChatAttachment")
                    .addField("fileName", String.class)
                    .addField("downloadUrl", String.class)
                    .addField("fileKey", String.class)
                    .addField("fileSize", long.class)
                    .addField("thumbnailUrl", String.class)
                    .addField("isArchived", boolean.class)
                    .addField("fileType", String.class)
                    .addField("fileCategory", String.class)
                    .addField("imageWidth", int.class)
                    .addField("imageHeight", int.class);

            schema.create("RealmChatMessage")
                    .addField("_id", String.class)
                    .addField("action", String.class)
                    .addField("_creatorId", String.class)
                    .addField("created", Date.class)
                    .addField("_boundToObjectId", String.class)
                    .addField("boundToObjectType", String.class)
                    .addRealmObjectField("creator", schema.get("RealmSimpleUser"))
                    .addRealmListField("attachments", schema.get("RealmChatAttachment"))
                    .addField("comment", String.class)
                    .addField("creatorName", String.class)
                    .addRealmObjectField("voice", schema.get("RealmVoice"))
                    .addRealmObjectField("share", schema.get("RealmShare"))
                    .addField("title", String.class);

            // One chat log per room, keyed by roomId, holding that room's messages as a list.
            schema.create("RealmChatLog")
                    .addField("roomId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("chatLog", schema.get("RealmChatMessage"));

            schema.create("RealmRoom")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("created", String.class)
                    .addField("updated", String.class)
                    .addField("userChannel", String.class)
                    .addRealmListField("userIds", schema.get("RealmString"))
                    .addRealmListField("users", schema.get("RealmSimpleUser"))
                    .addField("projectId", String.class)
                    .addField("projectName", String.class)
                    .addField("projectLogo", String.class)
                    .addField("isMute", boolean.class)
                    .addField("noReply", boolean.class);

            // 更新 schema
            schema.get("RealmProject")
                    .removeField("hasRight")
                    .removeField("hasOrgRight")
                    .removeField("canQuit")
                    .removeField("canArchive");
            // Permission flags are dropped from both RealmProject and RealmMemberInfo in the same
            // step.
            schema.get("RealmMemberInfo")
                    .removeField("hasRight");
            oldVersion++;
        }

        // RealmMessage is created first because RealmChatMessagePage lists it, and it links
        // RealmSimpleUser as its creator.
        if (oldVersion == 3) { // migrate to version 4
            // schema 变更
            schema.create("RealmMessage")
                    .addField("id", String.class)
                    .addField("userId", String.class)
                    .addRealmObjectField("creator", schema.get("RealmSimpleUser"))
                    .addField("type", String.class)
                    .addField("title", String.class)
                    .addField("subtitle", String.class)
                    .addField("body", String.class)
                    .addField("objectId", String.class)
                    .addField("objectType", String.class)
                    .addField("isRead", boolean.class)
                    .addField("isAted", boolean.class)
                    .addField("unreadActivitiesCount", int.class)
                    .addField("updated", Date.class)
                    .addField("boundToObjectUpdated", Date.class)
                    .addField("latestActivityAction", String.class)
                    .addField("projectId", String.class)
                    .addField("projectName", String.class)
                    .addField("projectLogo", String.class)
                    .addField("organizationId", String.class)
                    .addField("organizationName", String.class)
                    .addField("groupId", String.class)
                    .addField("groupName", String.class)
                    .addField("reminderUpdated", Date.class)
                    .addField("reminderDate", Date.class)
                    .addField("isMute", boolean.class)
                    .addField("isLater", boolean.class);

            // Pages are keyed by their integer page number, so each page number maps to at most
            // one stored list of messages.
            schema.create("RealmChatMessagePage")
                    .addField("page", int.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("messageList", schema.get("RealmMessage"));
            oldVersion++;
        }

        if (oldVersion == 4L) { // v5
            // history recent view
            schema.create("RealmHistory")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("type", String.class)
                    .addField("objectId", String.class)
                    .addField("title", String.class)
                    .addField("projectTitle", String.class)
                    .addField("lastVisited", long.class);

            oldVersion++;
        }

        // Unlike earlier steps, this one matches any version up to 5 and also checks that the
        // field is missing, so it is skipped when RealmRoom already has boundToObjectType. If it
        // is skipped, oldVersion keeps its value and the next block still runs.
        if (oldVersion <= 5L && !schema.get("RealmRoom").hasField("boundToObjectType")) { // v6
            RealmObjectSchema room = schema.get("RealmRoom");
            room.addField("boundToObjectType", String.class)
                    .addField("boundToObjectId", String.class)
                    .addField("groupId", String.class)
                    .addField("groupName", String.class)
                    .addField("groupLogo", String.class);
            // Set directly to 6 instead of incremented, because this block can be entered from any
            // version at or below 5.
            oldVersion = 6L;
        }

        // Last step. Both the null check and the hasField check make it a no-op when
        // RealmOrganization is absent or already lacks hasRight.
        if (oldVersion <= 6L) {
            RealmObjectSchema organization = schema.get("RealmOrganization");

            if (organization != null && organization.hasField("hasRight")) {
                organization.removeField("hasRight");
            }
        }

    }

    /**
     * Every LanvazaMigration compares equal, so configurations built with it compare equal when
     * Realm checks them against each other.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LanvazaMigration;
    }
}
