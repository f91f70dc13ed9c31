/*
 * Reads a project's custom fields and sets one field's values on a task, passing both calls
 * unchanged to a network implementation built in the constructor.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.CustomField;
import com.lanvaza.model.Task;
import com.lanvaza.repo.CustomFieldRepo;
import com.lanvaza.repoimpl.db.CustomFieldRepoDbImpl;
import com.lanvaza.repoimpl.network.CustomFieldRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class CustomFieldRepoImpl implements CustomFieldRepo{

    private CustomFieldRepo mNetworkImpl;
    private CustomFieldRepo mDbImpl;

    public CustomFieldRepoImpl() {
        mNetworkImpl = new CustomFieldRepoNetworkImpl();
        mDbImpl = new CustomFieldRepoDbImpl();
    }

    @Override
    public Observable<List<CustomField>> getCustomFields(String projectId) {
        return mNetworkImpl.getCustomFields(projectId);
    }

    /**
     * The emitted Task is the delegate's result. values is forwarded as given, with no check here
     * for null or empty lists.
     */
    @Override
    public Observable<Task> updateCustomFieldValue(String taskId, String customFieldId, List<String> values) {
        return mNetworkImpl.updateCustomFieldValue(taskId, customFieldId, values);
    }
}
