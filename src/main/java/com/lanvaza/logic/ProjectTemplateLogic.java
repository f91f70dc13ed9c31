/*
 * Loads project templates and previews through a ProjectTemplateRepo and reshapes them for
 * display. getProjectTemplates groups templates under each of their category names into
 * ProjectTemplateCategory objects, ordered by TemplateNameType.getCategoryOrdinal.
 * getProjectTemplatePreview regroups a preview's applications using PowerUpLogic's type codes.
 * createTemplateProject passes its request straight to the repo.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Project;
import com.lanvaza.model.Project.Applications;
import com.lanvaza.model.ProjectTemplate;
import com.lanvaza.model.ProjectTemplateCategory;
import com.lanvaza.model.ProjectTemplatePreview;
import com.lanvaza.model.request.AddTemplateProjectReq;
import com.lanvaza.repo.ProjectTemplateRepo;
import com.lanvaza.repo.RepoFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ProjectTemplateLogic {
    private ProjectTemplateRepo projectTemplateRepo;

    public ProjectTemplateLogic() {
        projectTemplateRepo = RepoFactory.createProjectTemplateRepo();
    }

    public Observable<List<ProjectTemplateCategory>> getProjectTemplates() {
        return projectTemplateRepo.getProjectTemplates().map(new Func1<List<ProjectTemplate>, List<ProjectTemplateCategory>>() {
            @Override
            public List<ProjectTemplateCategory> call(List<ProjectTemplate> projectTemplates) {

                List<ProjectTemplateCategory> mList = new ArrayList<>();
                // LinkedHashMap keeps categories in the order each name is first seen. That is the
                // order before sorting, and the tie order after it, because Collections.sort is
                // stable.
                LinkedHashMap<String/*categoryName*/, List<ProjectTemplate>> map = new LinkedHashMap<String, List<ProjectTemplate>>();

                // A template with several categories is added to each of their lists, so one
                // object can appear in more than one category. A category it lists twice gets it
                // twice.
                for (ProjectTemplate projectTemplate : projectTemplates) {
                    List<String> keyValues = projectTemplate.getCategories();
                    for (String keyValue : keyValues) {
                        if (map.containsKey(keyValue)) {
                            List<ProjectTemplate> keyList = map.get(keyValue);
                            keyList.add(projectTemplate);
                        } else {
                            List<ProjectTemplate> keyList = new ArrayList<ProjectTemplate>();
                            keyList.add(projectTemplate);
                            map.put(keyValue, keyList);
                        }
                    }
                }

                Set<String> categories = map.keySet();

                for (String category : categories) {
                    ProjectTemplateCategory projectTemplateCategory = new ProjectTemplateCategory();
                    projectTemplateCategory.setName(category);
                    projectTemplateCategory.setProjectTemplates(map.get(category));
                    mList.add(projectTemplateCategory);
                }

                // Sorts ascending by the ordinal TemplateNameType gives each name; for example,
                // ordinals 2 and 0 put the second category first.
                Collections.sort(mList, new Comparator<ProjectTemplateCategory>() {
                    @Override
                    public int compare(ProjectTemplateCategory lhs, ProjectTemplateCategory rhs) {
                        int leftOrdinal = ProjectTemplate.TemplateNameType.getCategoryOrdinal(lhs.getName());
                        int rightOrdinal = ProjectTemplate.TemplateNameType.getCategoryOrdinal(rhs.getName());
                        return leftOrdinal < rightOrdinal ? -1 : leftOrdinal == rightOrdinal ? 0 : 1;
                    }
                });

                return mList;
            }
        });
    }

    public Observable<Project> createTemplateProject(AddTemplateProjectReq request) {
        return projectTemplateRepo.addProjectFromTemplates(request);
    }

    public Observable<ProjectTemplatePreview> getProjectTemplatePreview(String projectTemplateId) {
        // doOnNext replaces the applications on the emitted preview object itself before
        // subscribers see it.
        return projectTemplateRepo.getProjectTemplatePreview(projectTemplateId).doOnNext(new Action1<ProjectTemplatePreview>() {
            @Override
            public void call(ProjectTemplatePreview projectTemplatePreview) {
                projectTemplatePreview.setApplications(sortApplications(projectTemplatePreview.getApplications()));
            }
        });
    }

    /**
     * Returns a new list of navigation entries sorted by ascending order, then common and
     * enterprise integrations in incoming order. Entries of any other type are left out. For
     * example, types [0,1,2,1], with navigation orders 5 and 3, come out as the order-3
     * navigation, the order-5 navigation, the type-0 entry, then the type-2 entry.
     */
    private List<Applications> sortApplications(List<Applications> applications) {
        List<Applications> sortApplications = new ArrayList<>();
        List<Applications> navigation = new ArrayList<>();
        List<Applications> commonIntegration = new ArrayList<>();
        List<Applications> enterpriseIntegration = new ArrayList<>();
        for (Applications mApplications : applications) {
            if (mApplications.getType() == PowerUpLogic.COMMON_INTEGRATION_TYPE) {
                commonIntegration.add(mApplications);
            }
            if (mApplications.getType() == PowerUpLogic.NAVIGATION_TYPE) {
                navigation.add(mApplications);
            }
            if (mApplications.getType() == PowerUpLogic.ENTERPRISE_INTEGRATION_TYPE) {
                enterpriseIntegration.add(mApplications);
            }
        }

        // Only navigation entries are sorted; equal orders keep their incoming order because the
        // sort is stable.
        Collections.sort(navigation, new Comparator<Applications>() {
            @Override
            public int compare(Applications lhs, Applications rhs) {
                int leftOrder = lhs.getOrder();
                int rightOrder = rhs.getOrder();
                return leftOrder < rightOrder ? -1 : leftOrder == rightOrder ? 0 : 1;
            }
        });

        sortApplications.addAll(navigation);
        sortApplications.addAll(commonIntegration);
        sortApplications.addAll(enterpriseIntegration);

        return sortApplications;
    }
}
