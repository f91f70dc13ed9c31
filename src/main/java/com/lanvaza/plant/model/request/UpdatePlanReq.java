/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.lanvaza.plant.model.request;

public class UpdatePlanReq {
}
