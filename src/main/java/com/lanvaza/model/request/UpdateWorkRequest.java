/*
 * Declares a class body with no members, so instances carry nothing.
 */
package com.lanvaza.model.request;

public class UpdateWorkRequest {
}
