/*
 * Database-side custom field source that keeps no data: fetching a project's fields and updating a
 * task's field values both complete at once without emitting.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.CustomField;
import com.lanvaza.model.Task;
import com.lanvaza.repo.CustomFieldRepo;

import java.util.List;

import rx.Observable;

public class CustomFieldRepoDbImpl implements CustomFieldRepo {
    @Override
    public Observable<List<CustomField>> getCustomFields(String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<Task> updateCustomFieldValue(String taskId, String _customFieldId, List<String> values) {
        return Observable.empty();
    }
}
