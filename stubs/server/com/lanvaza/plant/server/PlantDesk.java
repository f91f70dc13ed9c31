/*
 * Part of the backend stand-in (see BackendStandIn), not the real plant server: the plant API
 * under /api/, as the app's PlantApi calls it. Every answer is computed from the state the
 * requests built; changes are published on the realtime sockets (see Realtime).
 */
package com.lanvaza.plant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.server.Store.Group;
import com.lanvaza.plant.server.Store.Logo;
import com.lanvaza.plant.server.Store.Message;
import com.lanvaza.plant.server.Store.Plan;
import com.lanvaza.plant.server.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.lanvaza.plant.model.MessageActionType.*;
import static com.lanvaza.plant.server.ApiCall.fail;
import static com.lanvaza.plant.server.Store.GSON;

final class PlantDesk {
    /**
     * The answer to calls whose result the app does not read: 204 with no body.
     */
    static final JsonElement NONE = JsonNull.INSTANCE;
    /**
     * The onboarding template groups by index: title, then its plans.
     */
    private static final String[][] TEMPLATES = {
            {"Travel", "Book the tickets", "Pack the bags", "Plan the route"},
            {"Shopping", "Groceries", "Things for the home", "Gifts"},
            {"Work", "Weekly report", "Team meeting", "Answer the clients"},
            {"Personal", "Exercise", "Read a book", "Call the family"}};
    private static final Comparator<Plan> BY_POS = Comparator.comparing(plan -> plan.pos);
    private static final Comparator<Plan> BY_DUE_DATE =
            Comparator.comparing(plan -> plan.dueDate, Comparator.nullsLast(Comparator.naturalOrder()));
    private static final Comparator<Plan> BY_ACCOMPLISHED =
            Comparator.comparing((Plan plan) -> plan.accomplished, Comparator.nullsLast(Comparator.reverseOrder()));

    private final Store mStore;
    private final Realtime mRealtime;
    /**
     * Invite codes: code to {kind, id, sign}.
     */
    private final Map<String, String[]> mCodes = new HashMap<>();

    PlantDesk(Store store, Realtime realtime) {
        mStore = store;
        mRealtime = realtime;
    }

    JsonElement handle(ApiCall c) {
        String auth = c.request.getHeader("Authorization");
        String userId = auth != null && auth.startsWith("OAuth2 ") ? mStore.tokens.get(auth.substring(7)) : null;
        if (userId == null) {
            throw fail(401, "InvalidAccessToken", "The access token is missing or no longer valid");
        }
        User me = mStore.users.get(userId);
        JsonElement answer = users(c, me);
        answer = answer != null ? answer : groups(c, me);
        answer = answer != null ? answer : plans(c, me);
        answer = answer != null ? answer : contacts(c, me);
        if (answer == null) {
            throw fail(404, "NotFound", "No such endpoint: " + c.request.getMethod() + " " + c.url.encodedPath());
        }
        return answer;
    }

    private JsonElement users(ApiCall c, User me) {
        if (c.is("GET", "users/me")) {
            return me(me);
        }
        if (c.is("PUT", "users/me")) {
            if (c.body().has("name")) {
                me.setName(c.required("name"));
            }
            me.avatarUrl = c.body().has("avatarUrl") ? c.str("avatarUrl") : me.avatarUrl;
            me.email = c.body().has("email") ? c.str("email") : me.email;
            me.phone = c.body().has("phone") ? c.str("phone") : me.phone;
            return me(me);
        }
        if (c.is("GET", "users/basic")) {
            JsonArray users = new JsonArray();
            for (String id : c.url.queryParameterValues("_userId")) {
                if (mStore.users.containsKey(id)) {
                    users.add(mStore.user(mStore.users.get(id)));
                }
            }
            return users;
        }
        if (c.is("GET", "users/me/notifications")) {
            return messages(inbox(c, me, null), me);
        }
        if (c.is("PUT", "users/me/notifications/*/read")) {
            return read(inboxMessage(c.arg(0), me, null), me);
        }
        if (c.is("POST", "devicetokens")) {
            me.deviceTokens.add(c.required("token"));
            return NONE;
        }
        if (c.is("DELETE", "devicetokens")) {
            me.deviceTokens.remove(c.query("token"));
            return NONE;
        }
        if (c.is("GET", "preference")) {
            return me.preference;
        }
        if (c.is("PUT", "preference/plangroups-sequence")) {
            me.preference.add("planGroupSequence", GSON.toJsonTree(c.strings("planGroupSequence")));
            return NONE;
        }
        if (c.is("PUT", "preference/notification")) {
            if (!c.body().has("notification") || !c.body().get("notification").isJsonObject()) {
                throw fail(400, "BadRequest", "notification is required");
            }
            me.preference.add("notification", c.body().get("notification"));
            return me.preference;
        }
        return null;
    }

    private JsonElement groups(ApiCall c, User me) {
        if (c.is("GET", "plangroups/logos")) {
            return GSON.toJsonTree(mStore.logos);
        }
        if (c.is("GET", "plangroups")) {
            JsonArray groups = new JsonArray();
            for (Group group : mStore.groups.values()) {
                if (group.participants.contains(me._id)) {
                    groups.add(mStore.group(group, me._id));
                }
            }
            return groups;
        }
        if (c.is("POST", "plangroups")) {
            return mStore.group(newGroup(me, c.required("title"), logo(c.body())), me._id);
        }
        if (c.is("POST", "plangroups/onboarding")) {
            return onBoard(c, me);
        }
        if (c.is("POST", "plangroups/subscribe-all")) {
            List<String> mine = new ArrayList<>();
            for (Group group : mStore.groups.values()) {
                if (group.participants.contains(me._id)) {
                    mine.add(group._id);
                }
            }
            mRealtime.subscribe(c.str("consumerId"), me._id, mine);
            return NONE;
        }
        if (c.is("GET", "plangroups/invitations")) {
            return messages(inbox(c, me, inviteToPlanGroup), me);
        }
        if (c.is("PUT", "plangroups/invitations/*/read")) {
            return read(inboxMessage(c.arg(0), me, inviteToPlanGroup), me);
        }
        if (c.is("POST", "plangroups/invitations/*/accept")) {
            Message invitation = inboxMessage(c.arg(0), me, inviteToPlanGroup);
            invitation.readBy.add(me._id);
            join(group(invitation._boundToObjectId, me, true), me);
            return NONE;
        }
        if (c.is("DELETE", "plangroups/invitations/*")) {
            mStore.messages.remove(inboxMessage(c.arg(0), me, inviteToPlanGroup)._id);
            return NONE;
        }
        if (c.is("POST", "plangroups/invite-code/join")) {
            Group group = mStore.groups.get(redeem(c, "plangroup"));
            if (group == null) {
                throw fail(404, "NotFound", "The plan group no longer exists");
            }
            join(group, me);
            return mStore.group(group, me._id);
        }
        if (c.is("GET", "plangroups/*")) {
            return mStore.group(group(c.arg(0), me, true), me._id);
        }
        if (c.is("PUT", "plangroups/*") || c.is("PUT", "plangroups/*/logo")) {
            return updateGroup(c, group(c.arg(0), me, false), me);
        }
        if (c.is("DELETE", "plangroups/*")) {
            return deleteGroup(group(c.arg(0), me, false), me);
        }
        if (c.is("DELETE", "plangroups/*/participants/*")) {
            return removeMember(group(c.arg(0), me, false), c.arg(1), me);
        }
        if (c.is("GET", "plangroups/*/plans")) {
            Group group = group(c.arg(0), me, true);
            boolean done = "true".equals(c.query("isDone"));
            List<Plan> plans = plansWhere(plan -> plan._planGroupId.equals(group._id) && plan.isDone == done);
            plans.sort(done ? BY_ACCOMPLISHED : BY_POS);
            return GSON.toJsonTree(page(plans, c));
        }
        if (c.is("POST", "plangroups/*/invite-code")) {
            return inviteCode("plangroup", group(c.arg(0), me, false)._id);
        }
        if (c.is("POST", "plangroups/*/invitations")) {
            return invite(c, group(c.arg(0), me, false), me);
        }
        if (c.is("POST", "plangroups/*/subscribe")) {
            mRealtime.subscribe(c.str("consumerId"), me._id, Collections.singleton(group(c.arg(0), me, true)._id));
            return NONE;
        }
        if (c.is("DELETE", "plangroups/*/subscribe")) {
            mRealtime.unsubscribe(c.query("consumerId"), me._id, c.arg(0));
            return NONE;
        }
        return null;
    }

    private JsonElement plans(ApiCall c, User me) {
        if (c.is("GET", "plans/me")) {
            List<Plan> plans = myPlans(me);
            plans.sort("updated".equals(c.query("sort"))
                    ? Comparator.comparing((Plan plan) -> plan.updated).reversed() : BY_DUE_DATE);
            return GSON.toJsonTree(page(plans, c));
        }
        if (c.is("GET", "plans/me/next")) {
            List<Plan> plans = myPlans(me);
            plans.removeIf(plan -> plan.isDone || plan.dueDate == null);
            plans.sort(BY_DUE_DATE);
            return GSON.toJsonTree(plans);
        }
        if (c.is("POST", "plans")) {
            Group group = group(c.required("_planGroupId"), me, false);
            return GSON.toJsonTree(newPlan(me, group, c.required("title"), date(c, "dueDate")));
        }
        if (c.is("GET", "plans/*")) {
            return GSON.toJsonTree(plan(c.arg(0), me, true));
        }
        if (c.is("PUT", "plans/*")) {
            return updatePlan(c, plan(c.arg(0), me, false), me);
        }
        if (c.is("DELETE", "plans/*")) {
            Plan plan = plan(c.arg(0), me, false);
            if (!me._id.equals(plan._creatorId) && !me._id.equals(mStore.groups.get(plan._planGroupId)._creatorId)) {
                throw fail(403, "Forbidden", "Only the creator of the plan or of its group can delete it");
            }
            mStore.plans.remove(plan._id);
            publish(plan, ":remove:plans/" + plan._id, new JsonObject());
            log(me, plan, removePlan, new JsonObject());
            return NONE;
        }
        if (c.is("PUT", "plans/*/move")) {
            return move(plan(c.arg(0), me, false), c.str("_nextId"));
        }
        if (c.is("PUT", "plans/*/participants")) {
            return updateParticipants(c, plan(c.arg(0), me, false), me);
        }
        if (c.is("PUT", "plans/*/comment")) {
            Plan plan = plan(c.arg(0), me, false);
            JsonElement attachment = c.body().get("attachment");
            boolean image = attachment != null && attachment.isJsonObject();
            JsonObject entities = new JsonObject();
            if (image) {
                entities.add("attachment", attachment);
            } else {
                entities.addProperty("text", c.required("text"));
            }
            Message message = post(me, plan, image ? commentWithImageOnPlan : commentWithTextOnPlan, "comment",
                    entities, c.str("localUniqueId"));
            return mStore.message(message, me._id);
        }
        if (c.is("GET", "plans/*/messages")) {
            List<Message> thread = thread(plan(c.arg(0), me, true));
            int limit = c.number("limit", 30);
            int to = Math.max(0, thread.size() - (c.number("page", 1) - 1) * limit);
            return messages(thread.subList(Math.max(0, to - limit), to), me);
        }
        if (c.is("PUT", "plans/*/messages/read-all")) {
            for (Message message : thread(plan(c.arg(0), me, true))) {
                message.readBy.add(me._id);
            }
            return NONE;
        }
        return null;
    }

    private JsonElement contacts(ApiCall c, User me) {
        if (c.is("GET", "contacts")) {
            JsonArray contacts = new JsonArray();
            for (String id : me.contacts) {
                contacts.add(contact(mStore.users.get(id), me));
            }
            return contacts;
        }
        if (c.is("GET", "contacts/recommend-users")) {
            Set<String> ids = new LinkedHashSet<>();
            for (Group group : mStore.groups.values()) {
                if (group.participants.contains(me._id)) {
                    ids.addAll(group.participants);
                }
            }
            ids.remove(me._id);
            ids.removeAll(me.contacts);
            JsonArray users = new JsonArray();
            for (String id : ids) {
                users.add(mStore.user(mStore.users.get(id)));
            }
            return users;
        }
        if (c.is("GET", "contacts/users/register-state")) {
            return registerState(c.query("email"), c.query("phone"), me);
        }
        if (c.is("GET", "contacts/users/*/info")) {
            return contact(other(c.arg(0)), me);
        }
        if (c.is("GET", "contacts/users/*/co-plans")) {
            return donePage(coPlans(me, other(c.arg(0))), c);
        }
        if (c.is("GET", "contacts/users/*/co-plangroups")) {
            JsonArray groups = new JsonArray();
            for (Group group : page(coGroups(me, other(c.arg(0))), c)) {
                groups.add(mStore.group(group, me._id));
            }
            return groups;
        }
        if (c.is("GET", "contacts/users/*/personal-plans")) {
            return donePage(personalPlans(me, other(c.arg(0))), c);
        }
        if (c.is("GET", "contacts/users/*/recent")) {
            String userId = other(c.arg(0))._id;
            List<Message> recent = new ArrayList<>();
            for (Message message : mStore.messages.values()) {
                Group group = message.groupId == null ? null : mStore.groups.get(message.groupId);
                if (userId.equals(message._creatorId) && group != null && group.participants.contains(me._id)) {
                    recent.add(0, message);
                }
            }
            return messages(page(recent, c), me);
        }
        if (c.is("DELETE", "contacts/users/*")) {
            User other = other(c.arg(0));
            me.contacts.remove(other._id);
            other.contacts.remove(me._id);
            mRealtime.toUser(other._id, ":remove:contacts/" + me._id, new JsonObject());
            return NONE;
        }
        if (c.is("POST", "contacts/invite-code")) {
            JsonObject code = inviteCode("user", me._id);
            JsonObject info = new JsonObject();
            info.addProperty("plangroup", coGroups(me, me).size());
            info.addProperty("plan", myPlans(me).size());
            info.addProperty("contacts", me.contacts.size());
            code.add("inviterInfo", info);
            return code;
        }
        if (c.is("POST", "contacts/invite-code/invite")) {
            User inviter = other(redeem(c, "user"));
            befriend(me, inviter);
            return mStore.user(inviter);
        }
        if (c.is("GET", "contacts/invitations")) {
            return messages(inbox(c, me, inviteToContacts), me);
        }
        if (c.is("PUT", "contacts/invitations/read-all")) {
            for (Message message : inbox(null, me, inviteToContacts)) {
                message.readBy.add(me._id);
            }
            return NONE;
        }
        if (c.is("POST", "contacts/invitations")) {
            User other = other(c.required("_userId"));
            if (other == me || me.contacts.contains(other._id)) {
                throw fail(409, "AlreadyContacts", "You are contacts already");
            }
            JsonObject entities = new JsonObject();
            entities.add("user", mStore.user(me));
            return mStore.message(send(mStore.newMessage(me, inviteToContacts, "invitation", "user", me._id, entities),
                    other._id), me._id);
        }
        if (c.is("POST", "contacts/invitations/*/accept")) {
            Message invitation = inboxMessage(c.arg(0), me, inviteToContacts);
            invitation.readBy.add(me._id);
            befriend(me, other(invitation._creatorId));
            return NONE;
        }
        if (c.is("DELETE", "contacts/invitations/*")) {
            mStore.messages.remove(inboxMessage(c.arg(0), me, inviteToContacts)._id);
            return NONE;
        }
        return null;
    }

    private JsonObject me(User me) {
        JsonObject json = mStore.user(me);
        json.addProperty("snapperToken", me.snapperToken);
        json.addProperty("strikerAuth", me.strikerAuth);
        int unreadComments = 0;
        for (Message message : mStore.messages.values()) {
            Plan plan = "plan".equals(message.boundToObjectType) ? mStore.plans.get(message._boundToObjectId) : null;
            if (message.groupId != null && plan != null && plan.participants.contains(me._id)
                    && !message.readBy.contains(me._id)) {
                unreadComments++;
            }
        }
        JsonObject badges = new JsonObject();
        badges.addProperty("unReadPlanGroupCount", unread(inbox(null, me, inviteToPlanGroup), me));
        badges.addProperty("unReadMessageCount", unreadComments);
        badges.addProperty("unReadContactsCount", unread(inbox(null, me, inviteToContacts), me));
        json.add("badges", badges);
        return json;
    }

    private JsonObject contact(User other, User me) {
        JsonObject json = mStore.user(other);
        json.addProperty("phoneForLogin", other.account != null && !other.account.contains("@") ? other.account : null);
        Message invitation = null;
        for (Message message : inbox(null, me, inviteToContacts)) {
            invitation = message._creatorId.equals(other._id) ? message : invitation;
        }
        JsonObject relation = new JsonObject();
        relation.addProperty("relation", me.contacts.contains(other._id) ? 2 : invitation != null ? 1 : 0);
        relation.addProperty("_msgId", invitation != null ? invitation._id : null);
        json.add("relationInfo", relation);
        JsonObject co = new JsonObject();
        co.addProperty("plangroups", coGroups(me, other).size());
        co.add("plans", counts(coPlans(me, other)));
        co.add("personalPlans", counts(personalPlans(me, other)));
        json.add("coItems", co);
        return json;
    }

    private JsonObject registerState(String email, String phone, User me) {
        User found = null;
        for (User user : mStore.users.values()) {
            boolean match = email != null ? email.equalsIgnoreCase(user.email) || email.equalsIgnoreCase(user.account)
                    : samePhone(phone, user.phone) || samePhone(phone, user.account);
            found = found == null && match ? user : found;
        }
        JsonObject json = new JsonObject();
        json.addProperty("isRegistered", found != null);
        json.addProperty("isInContacts", found != null && me.contacts.contains(found._id));
        json.add("user", found != null ? mStore.user(found) : null);
        return json;
    }

    /**
     * Whether a phone number searched for, possibly without the country code, is this one.
     */
    private static boolean samePhone(String searched, String phone) {
        String digits = searched == null ? "" : searched.replaceAll("\\D", "");
        return phone != null && digits.length() >= 5 && phone.replaceAll("\\D", "").endsWith(digits);
    }

    private JsonElement onBoard(ApiCall c, User me) {
        me.isOnBoarded = true;
        String index = c.str("idx");
        if (index == null) {
            return NONE;
        }
        if (!index.matches("[0-9]+") || Integer.parseInt(index) >= TEMPLATES.length) {
            throw fail(400, "BadRequest", "No onboarding template " + index);
        }
        String[] template = TEMPLATES[Integer.parseInt(index)];
        Group group = newGroup(me, template[0], mStore.logos.get(Integer.parseInt(index) % mStore.logos.size()));
        for (int i = 1; i < template.length; i++) {
            newPlan(me, group, template[i], null);
        }
        return mStore.group(group, me._id);
    }

    private Group newGroup(User me, String title, Logo logo) {
        Group group = new Group();
        group._id = Store.newId();
        group.title = title;
        group.logo = logo;
        group._creatorId = me._id;
        group.participants.add(me._id);
        mStore.groups.put(group._id, group);
        JsonObject entities = new JsonObject();
        entities.add("plangroup", mStore.group(group, me._id));
        mStore.newMessage(me, addPlanGroup, "system", "plangroup", group._id, entities).groupId = group._id;
        return group;
    }

    /**
     * The logo a request names, from an uploaded attachment or a recommended logo; the default
     * logo when it names none.
     */
    private Logo logo(JsonObject body) {
        for (String key : new String[]{"attachment", "logo"}) {
            if (body.has(key) && body.get(key).isJsonObject()) {
                Logo logo = GSON.fromJson(body.get(key), Logo.class);
                logo.thumbnailUrl = logo.thumbnailUrl != null ? logo.thumbnailUrl : logo.downloadUrl;
                if (logo.thumbnailUrl != null) {
                    return logo;
                }
            }
        }
        return mStore.logos.get(0);
    }

    private JsonElement updateGroup(ApiCall c, Group group, User me) {
        JsonObject changed = new JsonObject();
        if (c.str("title") != null) {
            group.title = c.required("title");
            changed.addProperty("title", group.title);
        }
        if (c.body().has("attachment") && c.body().get("attachment").isJsonObject()) {
            group.logo = logo(c.body());
            changed.add("logo", GSON.toJsonTree(group.logo));
        }
        if (changed.entrySet().isEmpty()) {
            throw fail(400, "BadRequest", "Nothing to change");
        }
        mRealtime.toGroup(group._id, group.participants, ":change:plangroups/" + group._id, changed);
        return mStore.group(group, me._id);
    }

    private JsonElement deleteGroup(Group group, User me) {
        if (!me._id.equals(group._creatorId)) {
            throw fail(403, "Forbidden", "Only the creator can delete the plan group");
        }
        mStore.groups.remove(group._id);
        mStore.plans.values().removeIf(plan -> plan._planGroupId.equals(group._id));
        mStore.messages.values().removeIf(m -> group._id.equals(m.groupId) || group._id.equals(m._boundToObjectId));
        mRealtime.toGroup(group._id, group.participants, ":remove:plangroups/" + group._id, new JsonObject());
        for (String userId : group.participants) {
            if (!userId.equals(me._id)) {
                notify(me, userId, removePlanGroup, group);
            }
        }
        return NONE;
    }

    private JsonElement removeMember(Group group, String userId, User me) {
        boolean leaving = userId.equals(me._id);
        if (leaving ? userId.equals(group._creatorId) : !me._id.equals(group._creatorId)) {
            throw fail(403, "Forbidden", leaving ? "The creator cannot leave the plan group"
                    : "Only the creator can remove members");
        }
        if (!group.participants.contains(userId)) {
            throw fail(404, "NotFound", "Not a member of the plan group");
        }
        List<String> audience = new ArrayList<>(group.participants);
        group.participants.remove(userId);
        for (Plan plan : plansWhere(plan -> plan._planGroupId.equals(group._id))) {
            plan.participants.remove(userId);
        }
        JsonObject changed = new JsonObject();
        changed.add("participants", GSON.toJsonTree(group.participants));
        mRealtime.toGroup(group._id, audience, ":change:plangroups/" + group._id, changed);
        if (!leaving) {
            notify(me, userId, removeUserFromPlanGroup, group);
        }
        return new JsonObject();
    }

    private void join(Group group, User me) {
        if (!group.participants.contains(me._id)) {
            group.participants.add(me._id);
            JsonObject changed = new JsonObject();
            changed.add("participants", GSON.toJsonTree(group.participants));
            mRealtime.toGroup(group._id, group.participants, ":change:plangroups/" + group._id, changed);
        }
    }

    private JsonElement invite(ApiCall c, Group group, User me) {
        JsonArray ids = new JsonArray();
        for (String userId : c.strings("_userIds")) {
            if (!group.participants.contains(other(userId)._id)) {
                JsonObject entities = new JsonObject();
                entities.add("plangroup", mStore.group(group, userId));
                ids.add(send(mStore.newMessage(me, inviteToPlanGroup, "invitation", "plangroup", group._id, entities),
                        userId)._id);
            }
        }
        return ids;
    }

    private void notify(User me, String userId, MessageActionType action, Group group) {
        JsonObject entities = new JsonObject();
        entities.add("plangroup", mStore.group(group, userId));
        send(mStore.newMessage(me, action, "system", "plangroup", group._id, entities), userId);
    }

    /**
     * Addresses a message to one user and publishes it to their sockets.
     */
    private Message send(Message message, String userId) {
        message.to = userId;
        mRealtime.toUser(userId, ":new:messages/" + message._id, mStore.message(message, userId));
        return message;
    }

    private JsonObject inviteCode(String kind, String id) {
        JsonObject json = new JsonObject();
        String code = Store.hex(8);
        mCodes.put(code, new String[]{kind, id, Store.hex(16)});
        json.addProperty("inviteCode", code);
        json.addProperty("sign", mCodes.get(code)[2]);
        return json;
    }

    /**
     * The id an invite code and its sign stand for.
     */
    private String redeem(ApiCall c, String kind) {
        String[] code = mCodes.get(c.required("inviteCode"));
        if (code == null || !code[0].equals(kind) || !code[2].equals(c.str("sign"))) {
            throw fail(400, "InvalidInviteCode", "The invite code is wrong");
        }
        return code[1];
    }

    private void befriend(User me, User other) {
        if (other == me) {
            throw fail(400, "BadRequest", "You cannot be your own contact");
        }
        if (me.contacts.add(other._id) | other.contacts.add(me._id)) {
            mRealtime.toUser(other._id, ":new:contacts/" + me._id, new JsonObject());
        }
    }

    private Plan newPlan(User me, Group group, String title, Date dueDate) {
        Plan plan = new Plan();
        plan._id = Store.newId();
        plan.title = title;
        plan.dueDate = dueDate;
        plan._planGroupId = group._id;
        plan._creatorId = me._id;
        plan.participants.add(me._id);
        for (Plan other : plansWhere(other -> other._planGroupId.equals(group._id))) {
            plan.pos = Math.max(plan.pos, other.pos);
        }
        plan.pos += 1;
        mStore.plans.put(plan._id, plan);
        publish(plan, ":new:plans/" + plan._id, GSON.toJsonTree(plan));
        log(me, plan, addPlan, new JsonObject());
        return plan;
    }

    /**
     * Applies the fields the body holds; the change event carries only those, under the keys by
     * which the app's PlantSocketParser tells the kind of change.
     */
    private JsonElement updatePlan(ApiCall c, Plan plan, User me) {
        JsonObject body = c.body();
        JsonObject changed = new JsonObject();
        List<MessageActionType> actions = new ArrayList<>();
        if (body.has("title")) {
            plan.title = c.required("title");
            actions.add(changeTitle);
        }
        if (body.has("note")) {
            actions.add(change(plan.note, c.str("note"), addNote, changeNote, removeNote));
            plan.note = c.str("note");
        }
        if (body.has("dueDate")) {
            actions.add(change(plan.dueDate, date(c, "dueDate"), addDuedate, changeDuedate, removeDuedate));
            plan.dueDate = date(c, "dueDate");
        }
        if (body.has("remind")) {
            actions.add(change(plan.remind, date(c, "remind"), addRemind, changeRemind, removeRemind));
            plan.remind = date(c, "remind");
        }
        for (String key : new String[]{"title", "note", "dueDate", "remind"}) {
            if (body.has(key)) {
                changed.add(key, body.get(key));
            }
        }
        if (body.has("isDone") && body.get("isDone").getAsBoolean() != plan.isDone) {
            plan.isDone = !plan.isDone;
            plan.accomplished = plan.isDone ? new Date() : null;
            changed.addProperty("isDone", plan.isDone);
            changed.add("accomplished", GSON.toJsonTree(plan.accomplished));
            actions.add(plan.isDone ? finishPlan : redoPlan);
        }
        plan.updated = new Date();
        if (!changed.entrySet().isEmpty()) {
            publish(plan, ":change:plans/" + plan._id, changed);
        }
        for (MessageActionType action : actions) {
            log(me, plan, action, new JsonObject());
        }
        return GSON.toJsonTree(plan);
    }

    private static MessageActionType change(Object before, Object after, MessageActionType add,
                                            MessageActionType change, MessageActionType remove) {
        return after == null || after.toString().isEmpty() ? remove
                : before == null || before.toString().isEmpty() ? add : change;
    }

    /**
     * Puts the plan among its group's unfinished plans just before {@code nextId}, or last when
     * that is null, halfway between its new neighbours.
     */
    private JsonElement move(Plan plan, String nextId) {
        List<Plan> plans = plansWhere(other -> other._planGroupId.equals(plan._planGroupId) && !other.isDone && other != plan);
        plans.sort(BY_POS);
        int at = plans.size();
        for (int i = 0; i < plans.size(); i++) {
            at = plans.get(i)._id.equals(nextId) ? i : at;
        }
        if (nextId != null && at == plans.size()) {
            throw fail(404, "NotFound", "No unfinished plan " + nextId + " in the plan group");
        }
        float before = at > 0 ? plans.get(at - 1).pos : at < plans.size() ? plans.get(at).pos - 2 : 0;
        float after = at < plans.size() ? plans.get(at).pos : before + 2;
        plan.pos = (before + after) / 2;
        JsonObject changed = new JsonObject();
        changed.addProperty("pos", plan.pos);
        publish(plan, ":change:plans/" + plan._id, changed);
        return GSON.toJsonTree(plan);
    }

    private JsonElement updateParticipants(ApiCall c, Plan plan, User me) {
        List<String> add = c.strings("add");
        List<String> del = c.strings("del");
        for (String userId : add) {
            if (!mStore.groups.get(plan._planGroupId).participants.contains(userId)) {
                throw fail(400, "BadRequest", "Not a member of the plan group: " + userId);
            }
            if (!plan.participants.contains(userId)) {
                plan.participants.add(userId);
            }
        }
        plan.participants.removeAll(del);
        plan.updated = new Date();
        JsonObject changed = new JsonObject();
        changed.add("participants", GSON.toJsonTree(plan.participants));
        publish(plan, ":change:plans/" + plan._id, changed);
        logParticipants(me, plan, add, joinPlan, addUsersToPlan);
        logParticipants(me, plan, del, leavePlan, removeUsersFromPlan);
        return changed;
    }

    private void logParticipants(User me, Plan plan, List<String> userIds, MessageActionType self,
                                 MessageActionType others) {
        if (!userIds.isEmpty()) {
            JsonArray users = new JsonArray();
            for (String userId : userIds) {
                users.add(mStore.user(other(userId)));
            }
            JsonObject entities = new JsonObject();
            entities.add("users", users);
            log(me, plan, userIds.equals(Collections.singletonList(me._id)) ? self : others, entities);
        }
    }

    private void log(User me, Plan plan, MessageActionType action, JsonObject entities) {
        post(me, plan, action, "system", entities, null);
    }

    /**
     * Records a message on a plan, seen by its group, and publishes it there.
     */
    private Message post(User me, Plan plan, MessageActionType action, String type, JsonObject entities,
                         String localId) {
        entities.add("plan", GSON.toJsonTree(plan));
        Message message = mStore.newMessage(me, action, type, "plan", plan._id, entities);
        message.groupId = plan._planGroupId;
        message.display.addProperty("localUniqId", localId);
        publish(plan, ":new:messages/" + message._id, mStore.message(message, null));
        return message;
    }

    /**
     * Publishes an event about a plan to the sockets subscribed to its group, the actor's too:
     * the app counts its own new plans and finds its own comments by their local id this way.
     */
    private void publish(Plan plan, String event, JsonElement data) {
        mRealtime.toGroup(plan._planGroupId, mStore.groups.get(plan._planGroupId).participants, event, data);
    }

    private Group group(String id, User me, boolean asGuest) {
        Group group = mStore.groups.get(id);
        if (group == null || !group.participants.contains(me._id) && !(asGuest && invited(me, group))) {
            throw fail(404, "NotFound", "No such plan group");
        }
        return group;
    }

    private boolean invited(User me, Group group) {
        for (Message message : inbox(null, me, inviteToPlanGroup)) {
            if (group._id.equals(message._boundToObjectId)) {
                return true;
            }
        }
        return false;
    }

    private Plan plan(String id, User me, boolean asGuest) {
        Plan plan = mStore.plans.get(id);
        if (plan == null) {
            throw fail(404, "NotFound", "No such plan");
        }
        group(plan._planGroupId, me, asGuest);
        return plan;
    }

    private User other(String id) {
        User user = id == null ? null : mStore.users.get(id);
        if (user == null) {
            throw fail(404, "NotFound", "No such user");
        }
        return user;
    }

    private List<Plan> plansWhere(Predicate<Plan> test) {
        List<Plan> plans = new ArrayList<>();
        for (Plan plan : mStore.plans.values()) {
            if (test.test(plan)) {
                plans.add(plan);
            }
        }
        return plans;
    }

    /**
     * The plans {@code me} takes part in, in groups they are a member of.
     */
    private List<Plan> myPlans(User me) {
        return plansWhere(plan -> plan.participants.contains(me._id)
                && mStore.groups.get(plan._planGroupId).participants.contains(me._id));
    }

    private List<Plan> coPlans(User me, User other) {
        List<Plan> plans = myPlans(me);
        plans.removeIf(plan -> !plan.participants.contains(other._id));
        return plans;
    }

    /**
     * The other user's plans that {@code me} sees in shared groups without taking part.
     */
    private List<Plan> personalPlans(User me, User other) {
        return plansWhere(plan -> plan.participants.contains(other._id) && !plan.participants.contains(me._id)
                && mStore.groups.get(plan._planGroupId).participants.contains(me._id));
    }

    private List<Group> coGroups(User me, User other) {
        List<Group> groups = new ArrayList<>();
        for (Group group : mStore.groups.values()) {
            if (group.participants.contains(me._id) && group.participants.contains(other._id)) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * The finished (most recent first) or unfinished plans, as the isDone query asks, paged.
     */
    private JsonElement donePage(List<Plan> plans, ApiCall c) {
        boolean done = "true".equals(c.query("isDone"));
        plans.removeIf(plan -> plan.isDone != done);
        plans.sort(done ? BY_ACCOMPLISHED : BY_POS);
        return GSON.toJsonTree(page(plans, c));
    }

    private static JsonObject counts(List<Plan> plans) {
        int finished = 0;
        for (Plan plan : plans) {
            finished += plan.isDone ? 1 : 0;
        }
        JsonObject json = new JsonObject();
        json.addProperty("total", plans.size());
        json.addProperty("finished", finished);
        return json;
    }

    /**
     * The messages of a plan, oldest first.
     */
    private List<Message> thread(Plan plan) {
        List<Message> thread = new ArrayList<>();
        for (Message message : mStore.messages.values()) {
            if (message.groupId != null && plan._id.equals(message._boundToObjectId)) {
                thread.add(message);
            }
        }
        return thread;
    }

    /**
     * Messages to {@code me} with this action (notifications when null), newest first, filtered
     * by the isRead query when {@code c} has one.
     */
    private List<Message> inbox(ApiCall c, User me, MessageActionType action) {
        String isRead = c == null ? null : c.query("isRead");
        List<Message> inbox = new ArrayList<>();
        for (Message message : mStore.messages.values()) {
            if (me._id.equals(message.to)
                    && (action == null ? "system".equals(message.type) : action.name().equals(message.action))
                    && (isRead == null || Boolean.parseBoolean(isRead) == message.readBy.contains(me._id))) {
                inbox.add(0, message);
            }
        }
        return inbox;
    }

    private Message inboxMessage(String id, User me, MessageActionType action) {
        for (Message message : inbox(null, me, action)) {
            if (message._id.equals(id)) {
                return message;
            }
        }
        throw fail(404, "NotFound", "No such message");
    }

    private JsonElement read(Message message, User me) {
        message.readBy.add(me._id);
        return mStore.message(message, me._id);
    }

    private static int unread(List<Message> messages, User me) {
        int unread = 0;
        for (Message message : messages) {
            unread += message.readBy.contains(me._id) ? 0 : 1;
        }
        return unread;
    }

    private JsonArray messages(List<Message> messages, User me) {
        JsonArray json = new JsonArray();
        for (Message message : messages) {
            json.add(mStore.message(message, me._id));
        }
        return json;
    }

    private static Date date(ApiCall c, String key) {
        return GSON.fromJson(c.body().get(key), Date.class);
    }

    private static <T> List<T> page(List<T> list, ApiCall c) {
        int limit = c.number("limit", 30);
        int from = Math.min(list.size(), Math.max(0, c.number("page", 1) - 1) * limit);
        return list.subList(from, Math.min(list.size(), from + limit));
    }
}
