/*
 * Converts raw socket text into bus events and encodes replies. verify parses the text into a
 * JsonRPCRequest, decode turns each of that request's params into event objects, and encode writes
 * a JsonRPCResponse back as JSON; SnapperMessenger calls them in that order. All three share one
 * static Gson that uses PlantSocketParamDeserializer for params, and decode also checks event
 * names against a static set of known prefixes. None of them throws on bad input: verify yields
 * null, and decode returns whatever events it built before the failure.
 */
package com.lanvaza.plant.snapper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvaza.plant.common.event.AcceptContactInvitationEvent;
import com.lanvaza.plant.common.event.RemoveContactEvent;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.adapter.PlantSocketParamDeserializer;
import com.lanvaza.plant.snapper.event.ChangePlanEvent;
import com.lanvaza.plant.snapper.event.ChangePlanGroupEvent;
import com.lanvaza.plant.snapper.event.NewMessageEvent;
import com.lanvaza.plant.snapper.event.NewPlanEvent;
import com.lanvaza.plant.snapper.event.PlantSocketEvent;
import com.lanvaza.plant.snapper.event.RemovePlanEvent;
import com.lanvaza.plant.snapper.event.RemovePlanGroupEvent;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PlantSocketParser {
    /**
     * Known event values; decode compares the part of an event name up to and including its last
     * slash against this set.
     */
    private static final Set<String> socketEvent;
    private static Gson gson;

    static {
        socketEvent = new HashSet<>();
        socketEvent.add(PlantSocketEvent.NEW_MESSAGE.value);
        socketEvent.add(PlantSocketEvent.CHANGE_MESSAGE.value);
        socketEvent.add(PlantSocketEvent.REMOVE_MESSAGE.value);
        socketEvent.add(PlantSocketEvent.NEW_PLAN.value);
        socketEvent.add(PlantSocketEvent.CHANGE_PLAN.value);
        socketEvent.add(PlantSocketEvent.REMOVE_PLAN.value);
        socketEvent.add(PlantSocketEvent.CHANGE_PLAN_GROUP.value);
        socketEvent.add(PlantSocketEvent.REMOVE_PLAN_GROUP.value);
        socketEvent.add(PlantSocketEvent.NEW_CONTACTS.value);
        socketEvent.add(PlantSocketEvent.REMOVE_CONTACTS.value);
        // Registering the deserializer here means every PlantSocketParam parsed in decode goes
        // through PlantSocketParamDeserializer rather than Gson's default field mapping.
        gson = new GsonBuilder().registerTypeAdapter(PlantSocketParam.class, new PlantSocketParamDeserializer())
                                .create();
    }

    /**
     * Returns null when Gson throws, so callers must null-check before reading the method or id.
     */
    static JsonRPCRequest verify(String content) {
        JsonRPCRequest jRPCReq = null;

        try {
            jRPCReq = gson.fromJson(content, JsonRPCRequest.class);
        } catch (Exception e) {
            // malformed messages are treated as not a request
        }

        return jRPCReq;
    }

    static List<Object> decode(JsonRPCRequest jRPCReq) {
        List<Object> events = new ArrayList<>();

        try {
            // Each param is read as a String and parsed again into a PlantSocketParam; a param of
            // another type fails the cast and lands in the catch below.
            Iterator iterator = jRPCReq.getParams()
                                       .iterator();

            while (true) {
                PlantSocketParam param;
                String id;
                while (iterator.hasNext()) {
                    String p = (String) iterator.next();
                    param = gson.fromJson(p, PlantSocketParam.class);
                    // The greedy pattern matches from the start of e to its last slash; for an
                    // event a/b/c the match is a/b/.
                    Pattern pattern = Pattern.compile(".*/");
                    Matcher matcher = pattern.matcher(param.getE());
                    // A name whose prefix is not in socketEvent ends decoding at once, returning
                    // the events so far and skipping every later param. A name with no slash skips
                    // this check and goes straight to the switch.
                    if (matcher.find() && !socketEvent.contains(matcher.group())) {
                        return events;
                    }

                    Logger.i("snapper", PlantSocketEvent.match(param.getE()));
                    Logger.i("snapper", param.getD());
                    // Event kinds without a case here, such as CHANGE_MESSAGE and REMOVE_MESSAGE,
                    // pass the prefix check but add no event.
                    switch (PlantSocketEvent.match(param.getE())) {
                        case NEW_MESSAGE:
                            Message message = gson.fromJson(param.getD(), Message.class);
                            NewMessageEvent newMessageEvent = new NewMessageEvent(message);
                            events.add(newMessageEvent);
                            break;
                        case NEW_PLAN:
                            Plan plan = gson.fromJson(param.getD(), Plan.class);
                            NewPlanEvent newPlanEvent = new NewPlanEvent(plan);
                            events.add(newPlanEvent);
                            break;
                        case CHANGE_PLAN:
                            // The event value is stripped from e to leave the target id; for an
                            // event value x/ and e x/42, the id is 42. replace removes every
                            // occurrence, not only the prefix.
                            id = param.getE()
                                      .replace(PlantSocketEvent.CHANGE_PLAN.value, "");
                            // Stays -1 when the payload has none of the checked keys. The checks
                            // run in a fixed order and the first hit wins, so a payload with both
                            // title and note is reported as TYPE_CHANGE_TITLE.
                            int changeType = -1;
                            JsonElement jsonElement = param.getD();
                            // The same payload is read twice: as a partial Plan for the event, and
                            // as a raw JsonObject to see which keys it carries. getAsJsonObject
                            // throws for a non-object payload, which the outer catch handles.
                            Plan updatePlan = gson.fromJson(jsonElement, Plan.class);
                            JsonObject json = jsonElement.getAsJsonObject();
                            // change type is derived from the changed field
                            if (json.has("title")) {
                                changeType = ChangePlanEvent.TYPE_CHANGE_TITLE;
                            } else if (json.has("note")) {
                                changeType = ChangePlanEvent.TYPE_CHANGE_NOTE;
                            } else if (json.has("dueDate")) {
                                changeType = ChangePlanEvent.TYPE_CHANGE_DUE_DATE;
                            } else if (json.has("isDone")) {
                                changeType = ChangePlanEvent.TYPE_CHANGE_IS_DONE;
                            } else if (json.has("remind")) {
                                changeType = ChangePlanEvent.TYPE_CHANGE_REMIND;
                            } else if (json.has("participants")) {
                                changeType = ChangePlanEvent.TYPE_CHANGE_PARTICIPANTS;
                            } else if (json.has("pos")) {
                                changeType = ChangePlanEvent.TYPE_CHANGE_POS;
                            }

                            ChangePlanEvent changePlanEvent = new ChangePlanEvent(updatePlan, id, changeType);
                            events.add(changePlanEvent);
                            break;
                        case REMOVE_PLAN:
                            id = param.getE()
                                      .replace(PlantSocketEvent.REMOVE_PLAN.value, "");
                            RemovePlanEvent removePlanEvent = new RemovePlanEvent(id);
                            events.add(removePlanEvent);
                            break;
                        case CHANGE_PLAN_GROUP:
                            id = param.getE()
                                      .replace(PlantSocketEvent.CHANGE_PLAN_GROUP.value, "");
                            // Same first-match rule as for plans, but only over title, logo and
                            // participants; any other payload leaves the type at -1.
                            int type = -1;
                            JsonElement data = param.getD();
                            JsonObject object = data.getAsJsonObject();
                            if (object.has("title")) {
                                type = ChangePlanGroupEvent.TYPE_CHANGE_TITLE;
                            } else if (object.has("logo")) {
                                type = ChangePlanGroupEvent.TYPE_CHANGE_LOGO;
                            } else if (object.has("participants")) {
                                type = ChangePlanGroupEvent.TYPE_CHANGE_PARTICIPANTS;
                            }

                            PlanGroup planGroup = gson.fromJson(data, PlanGroup.class);
                            ChangePlanGroupEvent changePlanGroupEvent = new ChangePlanGroupEvent(planGroup, id, type);
                            events.add(changePlanGroupEvent);
                            break;
                        case REMOVE_PLAN_GROUP:
                            id = param.getE()
                                      .replace(PlantSocketEvent.REMOVE_PLAN_GROUP.value, "");
                            RemovePlanGroupEvent removePlanGroupEvent = new RemovePlanGroupEvent(id);
                            events.add(removePlanGroupEvent);
                            break;
                        case NEW_CONTACTS:
                            id = param.getE()
                                      .replace(PlantSocketEvent.NEW_CONTACTS.value, "");
                            // NEW_CONTACTS is posted as an AcceptContactInvitationEvent carrying
                            // the id taken from the event name.
                            AcceptContactInvitationEvent contactEvent = new AcceptContactInvitationEvent(id);
                            events.add(contactEvent);
                            break;
                        case REMOVE_CONTACTS:
                            id = param.getE()
                                      .replace(PlantSocketEvent.REMOVE_CONTACTS.value, "");
                            RemoveContactEvent removeContactEvent = new RemoveContactEvent(id);
                            events.add(removeContactEvent);
                    }
                }

                return events;
            }
        } catch (Exception e) {
            // Any failure, including a null event name, a non-string param or a bad payload, is
            // logged with its message and cause and returns the events already built. The failing
            // param and all params after it are dropped.
            Logger.e("TBSocketDecoder", e.getMessage(), e.getCause());
            return events;
        }
    }

    static String encode(JsonRPCResponse response) {
        // A null response encodes to an empty string rather than the text null.
        return response != null ? gson.toJson(response) : "";
    }
}
