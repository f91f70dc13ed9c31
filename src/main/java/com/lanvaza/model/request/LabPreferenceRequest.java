/*
 * Wraps one String-to-String map, stored by reference as the constructor receives it.
 */
package com.lanvaza.model.request;

import java.util.Map;

public class LabPreferenceRequest {
    private Map<String, String> lab;

    public LabPreferenceRequest(Map<String, String> lab) {
        this.lab = lab;
    }
}
