/*
 * Implements ProjectTemplateRepo over the network: listing templates, previewing one, and creating
 * a project from a template each call TbApi on RxJava's IO scheduler. Neither cache method makes a
 * request.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectTemplate;
import com.lanvaza.model.ProjectTemplatePreview;
import com.lanvaza.model.request.AddTemplateProjectReq;
import com.lanvaza.repo.ProjectTemplateRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ProjectTemplateNetworkImpl implements ProjectTemplateRepo {

    @Override
    public Observable<List<ProjectTemplate>> getProjectTemplates() {
        return getApi().getProjectTemplates().subscribeOn(Schedulers.io());
    }

    /**
     * Does nothing, so callers can pass templates here without error, unlike
     * cacheProjectTemplatePreview, which throws.
     */
    @Override
    public void cacheProjectTemplates(List<ProjectTemplate> projectTemplates) {
    }

    @Override
    public Observable<Project> addProjectFromTemplates(AddTemplateProjectReq req) {
        // The request object is passed through untouched; the caller builds it.
        return getApi().addProjectFromTemplates(req).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ProjectTemplatePreview> getProjectTemplatePreview(String projectTemplateId) {
        return getApi().getProjectTemplatePreview(projectTemplateId).subscribeOn(Schedulers.io());
    }

    @Override
    public void cacheProjectTemplatePreview(ProjectTemplatePreview projectTemplatePreview, String projectTemplateId) {
        throw new UnsupportedOperationException("Network repo is not in charge of such thing");
    }

    /**
     * Fetches a TbApi from the default factory on each call; no instance is kept.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }
}
