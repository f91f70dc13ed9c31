/*
 * Declares project templates: a cache/fetch pair for the template list, a cache/fetch pair for one
 * template's preview keyed by id, and creating a project from an AddTemplateProjectReq.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Project;
import com.lanvaza.model.ProjectTemplate;
import com.lanvaza.model.ProjectTemplatePreview;
import com.lanvaza.model.request.AddTemplateProjectReq;

import java.util.List;

import rx.Observable;

public interface ProjectTemplateRepo {
    void cacheProjectTemplates(List<ProjectTemplate> templates);

    Observable<List<ProjectTemplate>> getProjectTemplates();

    /**
     * The preview cache takes the preview first and its id second, the reverse of the argument
     * order in getProjectTemplatePreview.
     */
    void cacheProjectTemplatePreview(ProjectTemplatePreview templatePreview, String id);

    Observable<ProjectTemplatePreview> getProjectTemplatePreview(String id);

    Observable<Project> addProjectFromTemplates(AddTemplateProjectReq req);
}
