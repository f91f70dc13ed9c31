/*
 * Provides an empty type; instances hold no data and expose no behaviour.
 */
package com.lanvaza.model;

public class SearchModel {
}
