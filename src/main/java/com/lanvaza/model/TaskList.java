/*
 * Declares a class body with no members, so instances carry nothing.
 */
package com.lanvaza.model;

public class TaskList {
}
