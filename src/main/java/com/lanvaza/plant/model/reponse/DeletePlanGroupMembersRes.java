/*
 * Declares no fields, so only its type is carried forward.
 */
package com.lanvaza.plant.model.reponse;

public class DeletePlanGroupMembersRes {
}
