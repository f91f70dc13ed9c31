/*
 * Routes comment creation and activity listing to the repository method that matches the kind of
 * object the activity is bound to. Each typed method converts the type string with
 * BoundToObjectType.fromString and then picks one of five repository calls: entry, work, post,
 * event or task. Any other value yields an empty observable. Deleting and editing need only the
 * activity id and pass straight through. All methods share one repository that is created with the
 * instance.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Activity;
import com.lanvaza.model.BoundToObjectType;
import com.lanvaza.model.request.CommentActivityRequest;
import com.lanvaza.repo.ActivityRepo;
import com.lanvaza.repo.RepoFactory;

import java.util.List;

import rx.Observable;

public class ActivityLogic {
    /**
     * Obtained from RepoFactory when the instance is built; every method below goes through this
     * one repository.
     */
    private ActivityRepo activityRepo = RepoFactory.createActivityRepo();

    /**
     * The type string chooses which send*Comment call gets the object id and request. Both are
     * passed on unchanged.
     */
    public Observable<Activity> createActivity(String _objectId, String type, CommentActivityRequest request) {
        Observable<Activity> observable;
        switch (BoundToObjectType.fromString(type)) {
            case entry:
                observable = activityRepo.sendEntryComment(_objectId, request);
                break;
            case work:
                observable = activityRepo.sendWorkComment(_objectId, request);
                break;
            case post:
                observable = activityRepo.sendPostComment(_objectId, request);
                break;
            case event:
                observable = activityRepo.sendEventComment(_objectId, request);
                break;
            case task:
                observable = activityRepo.sendTaskComment(_objectId, request);
                break;
            // For a type outside the five cases, Observable.empty() completes without emitting
            // anything, so a subscriber's onNext is never called.
            default:
                observable = Observable.empty();
                break;
        }
        return observable;
    }

    /**
     * Uses the same type dispatch as createActivity. The count and createdField values go to the
     * repository as given, with no checks here.
     */
    public Observable<List<Activity>> getActivities(String _objectId, String type, int count, String createdField) {
        Observable<List<Activity>> observable;
        switch (BoundToObjectType.fromString(type)) {
            case entry:
                observable = activityRepo.getEntryActivities(_objectId, count, createdField);
                break;
            case work:
                observable = activityRepo.getWorkActivities(_objectId, count, createdField);
                break;
            case post:
                observable = activityRepo.getPostActivities(_objectId, count, createdField);
                break;
            case event:
                observable = activityRepo.getEventActivities(_objectId, count, createdField);
                break;
            case task:
                observable = activityRepo.getTaskActivities(_objectId, count, createdField);
                break;
            default:
                observable = Observable.empty();
                break;
        }
        return observable;
    }

    /**
     * Mirrors getActivities, but calls the getLater* repository methods with the same three
     * arguments.
     */
    public Observable<List<Activity>> getLaterActivities(String _objectId, String type, int count, String createdField) {
        Observable<List<Activity>> observable;
        switch (BoundToObjectType.fromString(type)) {
            case entry:
                observable = activityRepo.getLaterEntryActivities(_objectId, count, createdField);
                break;
            case work:
                observable = activityRepo.getLaterWorkActivities(_objectId, count, createdField);
                break;
            case post:
                observable = activityRepo.getLaterPostActivities(_objectId, count, createdField);
                break;
            case event:
                observable = activityRepo.getLaterEventActivities(_objectId, count, createdField);
                break;
            case task:
                observable = activityRepo.getLaterTaskActivities(_objectId, count, createdField);
                break;
            default:
                observable = Observable.empty();
                break;
        }
        return observable;
    }

    /**
     * Deleting and editing are keyed by the activity's own id, so no bound object type is needed.
     */
    public Observable<Activity> deleteActivity(String _id) {
        return activityRepo.deleteActivity(_id);
    }

    public Observable<Void> editActivity(String _id, String body) {
        return activityRepo.editActivity(_id, body);
    }

}
