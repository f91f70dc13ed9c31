/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.lanvaza.model.response;

public class WebOnlineResponse {
}
