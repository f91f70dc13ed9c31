/*
 * Serves project templates and template previews local-first. The stored copy is used when it
 * emits; only otherwise is the network queried, and its result is written back to the local store.
 * Creating a project from a template goes only to the network.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectTemplate;
import com.lanvaza.model.ProjectTemplatePreview;
import com.lanvaza.model.request.AddTemplateProjectReq;
import com.lanvaza.repo.ProjectTemplateRepo;
import com.lanvaza.repoimpl.db.ProjectTemplateDbImpl;
import com.lanvaza.repoimpl.network.ProjectTemplateNetworkImpl;

import java.util.List;

import rx.Observable;

public class ProjectTemplateRepoImpl implements ProjectTemplateRepo {

    private final ProjectTemplateRepo mNetworkImpl = new ProjectTemplateNetworkImpl();
    private final ProjectTemplateRepo mDbImpl = new ProjectTemplateDbImpl();

    @Override
    public Observable<List<ProjectTemplate>> getProjectTemplates() {
        Observable<List<ProjectTemplate>> src = mNetworkImpl.getProjectTemplates()
                .doOnNext(this::cacheProjectTemplates);
        Observable<List<ProjectTemplate>> cache = mDbImpl.getProjectTemplates();
        // concat subscribes to the network only after the local observable completes empty, and
        // first() takes one list and ends. There is no age check, so a stored list is reused for
        // as long as it stays stored.
        return Observable.concat(cache, src).first();
    }

    @Override
    public void cacheProjectTemplates(List<ProjectTemplate> it) {
        mDbImpl.cacheProjectTemplates(it);
    }

    @Override
    public Observable<Project> addProjectFromTemplates(AddTemplateProjectReq projectReq) {
        return mNetworkImpl.addProjectFromTemplates(projectReq);
    }

    @Override
    public Observable<ProjectTemplatePreview> getProjectTemplatePreview(String projectTemplateId) {
        Observable<ProjectTemplatePreview> src = mNetworkImpl.getProjectTemplatePreview(projectTemplateId)
                .doOnNext(projectTemplatePreview -> cacheProjectTemplatePreview(projectTemplatePreview, projectTemplateId));
        Observable<ProjectTemplatePreview> cache = mDbImpl.getProjectTemplatePreview(projectTemplateId);
        return Observable.concat(cache, src).first();
    }

    @Override
    public void cacheProjectTemplatePreview(ProjectTemplatePreview it, String projectTemplateId) {
        mDbImpl.cacheProjectTemplatePreview(it, projectTemplateId);
    }
}
