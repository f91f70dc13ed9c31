/*
 * Declares listing a project's custom fields and setting one field's value on a task; the update
 * emits the whole resulting Task.
 */
package com.lanvaza.repo;

import com.lanvaza.model.CustomField;
import com.lanvaza.model.Task;

import java.util.List;

import rx.Observable;

public interface CustomFieldRepo {

    Observable<List<CustomField>> getCustomFields(String projectId);

    /**
     * The value is passed as a list of strings together with the task id and the field id.
     */
    Observable<Task> updateCustomFieldValue(String taskId, String customFieldId, List<String> value);
}
