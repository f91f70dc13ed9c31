/*
 * Part of the backend stand-in (see BackendStandIn), not the real server: the state it keeps in
 * memory, and the JSON shapes of the app's models (plant/model) it answers with.
 */
package com.lanvaza.plant.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.utils.ISODateAdapter;
import com.lanvaza.utils.PinyinUtil;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    /**
     * Writes the app's field names and its dates ("2017-05-01T08:00:00.000Z"); transient fields
     * are the server's own and are never written.
     */
    static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new ISODateAdapter()).create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Plan> plans = new LinkedHashMap<>();
    /**
     * In creation order, oldest first.
     */
    final Map<String, Message> messages = new LinkedHashMap<>();
    /**
     * Access token to user id.
     */
    final Map<String, String> tokens = new HashMap<>();
    /**
     * The recommended plan group logos; the first is the default.
     */
    final List<Logo> logos = new ArrayList<>();

    static String newId() {
        return hex(12);
    }

    static String hex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, random));
    }

    static String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    User newUser(String name) {
        User user = new User();
        user._id = newId();
        user.setName(name);
        user.preference.addProperty("_id", newId());
        JsonObject notification = new JsonObject();
        for (String kind : new String[]{"inviteToContacts", "inviteToPlanGroup", "acceptAnInvitationToContacts",
                "acceptAnInvitationToPlanGroup", "addUsersToPlan"}) {
            notification.addProperty(kind, true);
        }
        user.preference.add("notification", notification);
        user.preference.add("planGroupSequence", new JsonArray());
        users.put(user._id, user);
        return user;
    }

    /**
     * A message by {@code actor}, read by them; the caller binds it to a group or a recipient.
     */
    Message newMessage(User actor, MessageActionType action, String type, String boundType, String boundId,
                       JsonObject entities) {
        Message message = new Message();
        message._id = newId();
        message._creatorId = actor._id;
        message.created = message.updated = new Date();
        message.action = action.name();
        message.type = type;
        message.boundToObjectType = boundType;
        message._boundToObjectId = boundId;
        message.display.addProperty("translationKey", action.toString());
        message.display.add("entities", entities);
        message.readBy.add(actor._id);
        messages.put(message._id, message);
        return message;
    }

    JsonObject user(User user) {
        return GSON.toJsonTree(user).getAsJsonObject();
    }

    /**
     * The {_id, name, avatarUrl} the app reads as SimpleUser.
     */
    JsonObject simple(String userId) {
        User user = users.get(userId);
        JsonObject json = new JsonObject();
        json.addProperty("_id", userId);
        if (user != null) {
            json.addProperty("name", user.name);
            json.addProperty("avatarUrl", user.avatarUrl);
        }
        return json;
    }

    /**
     * A plan group as {@code viewer} sees it: role 1 for a member, 0 for a guest.
     */
    JsonObject group(Group group, String viewer) {
        JsonObject json = GSON.toJsonTree(group).getAsJsonObject();
        json.add("creator", simple(group._creatorId));
        json.addProperty("role", group.participants.contains(viewer) ? 1 : 0);
        int total = 0;
        int finished = 0;
        for (Plan plan : plans.values()) {
            if (plan._planGroupId.equals(group._id)) {
                total++;
                finished += plan.isDone ? 1 : 0;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("total", total);
        count.addProperty("finished", finished);
        json.add("planCount", count);
        return json;
    }

    JsonObject message(Message message, String viewer) {
        JsonObject json = GSON.toJsonTree(message).getAsJsonObject();
        json.add("creator", simple(message._creatorId));
        json.addProperty("isRead", message.readBy.contains(viewer));
        return json;
    }

    /**
     * PlantUser; the rest is what the account server and the plant server keep about the user.
     */
    static final class User {
        String _id;
        String name;
        String avatarUrl;
        String email;
        String phone;
        Date created = new Date();
        String pinyin;
        String py;
        boolean isOnBoarded;
        /**
         * The email or phone number the user signs in with; null for a WeChat account.
         */
        transient String account;
        transient String password;
        transient boolean twoFactor;
        transient String openId;
        transient final String snapperToken = hex(16);
        transient final String strikerAuth = hex(16);
        transient final Set<String> contacts = new LinkedHashSet<>();
        transient final Set<String> deviceTokens = new HashSet<>();
        /**
         * PlantPreference, kept in its JSON shape.
         */
        transient final JsonObject preference = new JsonObject();

        void setName(String name) {
            this.name = name;
            pinyin = PinyinUtil.converterToSpell(name).toLowerCase();
            py = PinyinUtil.converterToFirstSpell(name).toUpperCase();
        }
    }

    static final class Group {
        String _id;
        String title;
        Logo logo;
        String _creatorId;
        Date created = new Date();
        List<String> participants = new ArrayList<>();
    }

    static final class Logo {
        String downloadUrl;
        String thumbnailUrl;
    }

    static final class Plan {
        String _id;
        String title;
        boolean isDone;
        Date dueDate;
        Date remind;
        String note;
        List<String> participants = new ArrayList<>();
        String _planGroupId;
        String _creatorId;
        Date created = new Date();
        Date updated = created;
        Date accomplished;
        float pos;
    }

    static final class Message {
        String _id;
        String _creatorId;
        Date created;
        Date updated;
        String _boundToObjectId;
        String boundToObjectType;
        String action;
        String type;
        /**
         * {translationKey, entities, localUniqId}.
         */
        JsonObject display = new JsonObject();
        /**
         * The plan group whose members see this message, for activity on plans and groups.
         */
        transient String groupId;
        /**
         * The one user who gets this message, for invitations and notifications.
         */
        transient String to;
        transient final Set<String> readBy = new HashSet<>();
    }
}
