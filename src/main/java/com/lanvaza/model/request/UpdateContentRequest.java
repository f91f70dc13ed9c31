/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.lanvaza.model.request;

public class UpdateContentRequest {
}
