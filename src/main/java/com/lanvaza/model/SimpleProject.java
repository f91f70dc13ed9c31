/*
 * Defines a stateless class; only the implicit no-argument constructor exists.
 */
package com.lanvaza.model;

public class SimpleProject {
}
