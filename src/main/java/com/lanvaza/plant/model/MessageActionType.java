/*
 * Maps message action strings to constants. Each constant holds its string, fromString compares
 * the input against every constant ignoring case, and toString gives that string back. Blank, null
 * or unknown input maps to none.
 */
package com.lanvaza.plant.model;

import com.lanvaza.utils.StringUtil;

public enum MessageActionType {
    removePlanGroup("action_remove_plangroup"),
    removeUserFromPlanGroup("action_remove_user_from_plangroup"),
    inviteToPlanGroup("action_invite_to_plangroup"),
    inviteToContacts("action_invite_to_contacts"),
    acceptAnInvitationToPlanGroup("action_accept_an_invitation_to_plangroup"),
    addPlanGroup("action_add_plangroup"),

    addPlan("action_add_plan"),
    removePlan("action_remove_plan"),
    addRemind("action_add_remind"),
    addDuedate("action_add_duedate"),
    removeRemind("action_remove_remind"),
    removeDuedate("action_remove_duedate"),
    changeRemind("action_change_remind"),
    addNote("action_add_note"),
    removeNote("action_remove_note"),
    changeNote("action_change_note"),
    changeDuedate("action_change_duedate"),
    changeTitle("action_change_title"),
    addUsersToPlan("action_add_users_to_plan"),
    removeUsersFromPlan("action_remove_users_from_plan"),
    joinPlan("action_join_plan"),
    leavePlan("action_leave_plan"),
    finishPlan("action_finish_plan"),
    redoPlan("action_redo_plan"),

    commentWithTextOnPlan("action_comment_with_text_on_plan"),
    commentWithImageOnPlan("action_comment_with_image_on_plan"),
    joinPlant("action_join_plant"),
    /**
     * Holds "". A non-blank input never equals it, so fromString returns none only as the
     * fallback.
     */
    none("");

    String actionType;

    MessageActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Example: "ACTION_ADD_PLAN" matches addPlan's string ignoring case and returns addPlan.
     * "foo", null or spaces return none. Each call scans the constants in order.
     */
    public static MessageActionType fromString(String actionType) {
        if (StringUtil.isNotBlank(actionType)) {
            for (MessageActionType a : MessageActionType.values()) {
                if (actionType.equalsIgnoreCase(a.actionType)) {
                    return a;
                }
            }
        }
        return none;
    }

    /**
     * Returns the action string, not the constant name. valueOf(toString()) therefore fails; use
     * name() for the Java name.
     */
    @Override
    public String toString() {
        return actionType;
    }

}
