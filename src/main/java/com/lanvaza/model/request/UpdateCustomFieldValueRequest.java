/*
 * Pairs a custom field id with a list of string values. The list is kept by reference, not copied.
 */
package com.lanvaza.model.request;

import java.util.List;

public class UpdateCustomFieldValueRequest {
    private String _customfieldId;
    private List<String> values;

    public UpdateCustomFieldValueRequest(String customFieldId, List<String> values) {
        this._customfieldId = customFieldId;
        this.values = values;
    }

}
