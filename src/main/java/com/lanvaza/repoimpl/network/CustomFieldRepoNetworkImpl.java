/*
 * Network-backed CustomFieldRepo: it reads a project's custom fields and sets one field's option
 * values on a task. Both calls go through TbApi on the I/O scheduler.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.CustomField;
import com.lanvaza.model.Task;
import com.lanvaza.model.request.UpdateCustomFieldValueRequest;
import com.lanvaza.repo.CustomFieldRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CustomFieldRepoNetworkImpl implements CustomFieldRepo {
    @Override
    public Observable<List<CustomField>> getCustomFields(String _projectId) {
        return getApi().getCustomFields(_projectId).subscribeOn(Schedulers.io());
    }

    /**
     * The field id and its option list are packed into one UpdateCustomFieldValueRequest, and the
     * updated Task is emitted.
     */
    @Override
    public Observable<Task> updateCustomFieldValue(String taskId, String _customFieldId, List<String> _customOptions) {
        return getApi().updateCustomFieldValue(taskId, new UpdateCustomFieldValueRequest(_customFieldId, _customOptions))
                .subscribeOn(Schedulers.io());
    }

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }
}
