/*
 * Caches the project template list and per-template previews as Gson JSON strings in the key/value
 * SimpleCacheDb, each entry stamped to expire one day after it is written. The readers look the
 * entry up synchronously when called. They return an empty Observable if it is missing or expired,
 * and otherwise an Observable of the single decoded value. The cache methods refill an entry by
 * overwriting it under the same key with a fresh expiry.
 */
package com.lanvaza.repoimpl.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvaza.db.DbFactory;
import com.lanvaza.db.SimpleCacheDb;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectTemplate;
import com.lanvaza.model.ProjectTemplatePreview;
import com.lanvaza.model.SimpleCache;
import com.lanvaza.model.request.AddTemplateProjectReq;
import com.lanvaza.repo.ProjectTemplateRepo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ProjectTemplateDbImpl implements ProjectTemplateRepo {

    private static final String KEY_PROJECT_TEMPLATE_INFO = "Project_Template_Info";
    /**
     * Preview entries append the template id to this prefix, giving each template its own cache
     * row and its own expiry.
     */
    private static final String KEY_PROJECT_TEMPLATE_PREVIEW_INFO = "Project_Template_PreView_Info";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long EXPIRY = TimeUnit.DAYS.toMillis(1);

    private final SimpleCacheDb simpleCacheDb;
    private final Gson mGson;

    public ProjectTemplateDbImpl() {
        simpleCacheDb = DbFactory.createSimpleCacheDb();
        mGson = new Gson();
    }

    @Override
    public Observable<List<ProjectTemplate>> getProjectTemplates() {
        Observable<List<ProjectTemplate>> emptyObservable = Observable.empty();
        // The lookup happens here, at call time, not on subscription, so the cache state is fixed
        // when the Observable is built.
        SimpleCache projectTemplatesSimpleCache = simpleCacheDb.getSimpleCacheByKey(KEY_PROJECT_TEMPLATE_INFO);
        // With <=, an entry written at time t counts as expired at exactly t + 86,400,000 as well
        // as after it.
        if (projectTemplatesSimpleCache == null || projectTemplatesSimpleCache.getExpiredAt() <= System.currentTimeMillis()) {
            return emptyObservable;
        }
        // A TypeToken keeps the ArrayList<ProjectTemplate> element type past erasure, so Gson
        // builds ProjectTemplate objects rather than generic maps.
        Type type = new TypeToken<ArrayList<ProjectTemplate>>() { }.getType();
        List<ProjectTemplate> result = mGson.fromJson(projectTemplatesSimpleCache.getValue(), type);
        return Observable.just(result);
    }

    @Override
    public void cacheProjectTemplates(final List<ProjectTemplate> projectTemplates) {
        // A null or empty list is ignored, so an existing cached list is never overwritten with
        // nothing.
        if (projectTemplates == null || projectTemplates.isEmpty()) {
            return;
        }

        SimpleCache simpleCache = new SimpleCache(KEY_PROJECT_TEMPLATE_INFO);
        simpleCache.setValue(mGson.toJson(projectTemplates));
        // Each write restarts the one-day window from now, whether or not an entry already
        // existed.
        simpleCache.setExpiredAt(System.currentTimeMillis() + EXPIRY);
        simpleCacheDb.insertOrUpdateAsync(simpleCache);
    }

    @Override
    public Observable<Project> addProjectFromTemplates(AddTemplateProjectReq addTemplateProjectRequest) {
        return null;
    }

    @Override
    public Observable<ProjectTemplatePreview> getProjectTemplatePreview(String projectTemplateId) {
        Observable<ProjectTemplatePreview> emptyObservable = Observable.empty();
        SimpleCache projectTemplatePreviewSimpleCache = simpleCacheDb.getSimpleCacheByKey(KEY_PROJECT_TEMPLATE_PREVIEW_INFO + projectTemplateId);
        // Same expiry rule as the template list, applied to this template's own entry.
        if (projectTemplatePreviewSimpleCache == null || projectTemplatePreviewSimpleCache.getExpiredAt() <= System.currentTimeMillis()) {
            return emptyObservable;
        }
        ProjectTemplatePreview projectTemplatePreview = mGson.fromJson(projectTemplatePreviewSimpleCache.getValue(), ProjectTemplatePreview.class);
        return Observable.just(projectTemplatePreview);
    }

    @Override
    public void cacheProjectTemplatePreview(ProjectTemplatePreview projectTemplatePreview, String projectTemplateId) {
        // A null preview is not stored, so any existing entry for this id is kept until it
        // expires.
        if (projectTemplatePreview == null) {
            return;
        }
        SimpleCache simpleCache = new SimpleCache(KEY_PROJECT_TEMPLATE_PREVIEW_INFO + projectTemplateId);
        simpleCache.setValue(mGson.toJson(projectTemplatePreview));
        simpleCache.setExpiredAt(System.currentTimeMillis() + EXPIRY);
        simpleCacheDb.insertOrUpdateAsync(simpleCache);
    }
}
