/*
 * Translates Project models to RealmProject objects and back for the local Realm store. Most
 * fields are copied one to one. Dates are stored as epoch milliseconds, and the navigation and the
 * applications list become nested Realm objects. On write, a copy of the pinyin with its spaces
 * removed is also stored. Reading returns null for anything that is not a RealmProject.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.Project;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmApplication;
import com.lanvaza.realm.objects.RealmNavigation;
import com.lanvaza.realm.objects.RealmProject;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectMapping implements RealmMapping<Project> {

    @Override
    public RealmObject createRealmObject(Project project) {
        // The RealmProject is created with new, so it is not attached to any Realm until it is
        // saved into one.
        RealmProject realmProject = new RealmProject();
        realmProject.set_id(project.get_id());
        realmProject.set_creatorId(project.get_creatorId());
        realmProject.set_organizationId(project.get_organizationId());
        realmProject.setDescription(project.getDescription());
        realmProject.setName(project.getName());
        realmProject.setPy(project.getPy());
        realmProject.setPinyin(project.getPinyin());
        // barePinyin holds the pinyin with every space character removed, so "zhang san" becomes
        // "zhangsan". It is only derived here and is not copied back when reading.
        if (project.getPinyin() != null) {
            realmProject.setBarePinyin(project.getPinyin().replace(" ", ""));
        }
        realmProject.setCategory(project.getCategory());
        // A null Date stores nothing, so the Realm field keeps its default. createObjectFromRealm
        // turns a stored 0 back into null, so missing dates come back as null. A date of
        // 1500000000000 ms is stored as that long and rebuilt with new Date.
        if (project.getUpdated() != null) {
            realmProject.setUpdated(project.getUpdated().getTime());
        }
        if (project.getCreated() != null) {
            realmProject.setCreated(project.getCreated().getTime());
        }
        realmProject.setIsArchived(project.isArchived());
        realmProject.setIsStar(project.isStar());
        realmProject.setLogo(project.getLogo());
        realmProject.set_rootCollectionId(project.get_rootCollectionId());
        realmProject.set_defaultCollectionId(project.get_defaultCollectionId());
        realmProject.setTasksCount(project.getTasksCount());
        realmProject.setPostsCount(project.getPostsCount());
        realmProject.setEventsCount(project.getEventsCount());
        realmProject.setWorksCount(project.getWorksCount());
        realmProject.setUnreadCount(project.getUnreadCount());
        realmProject.setSignCode(project.getSignCode());
        realmProject.setMobileInviteLink(project.getMobileInviteLink());
        realmProject.setPushStatus(project.isPushStatus());
        realmProject.setCanDelete(project.isCanDelete());
        realmProject.setCanTransfer(project.isCanTransfer());
        realmProject.set_roleId(project.get_roleId());
        realmProject.set_orgRoleId(project.get_orgRoleId());
        realmProject.setVisibility(project.getVisibility());
        // Only the groupchat value of the navigation is carried over, through the RealmNavigation
        // constructor.
        if (project.getNavigation() != null) {
            realmProject.setNavigation(new RealmNavigation(project.getNavigation().getGroupchat()));
        }
        // Each application becomes a new RealmApplication with its type, order, id and name, and
        // the list order is kept. A null list leaves the Realm applications unset, while an empty
        // list stores an empty RealmList.
        if (project.getApplications() != null) {
            RealmList<RealmApplication> applicationList = new RealmList<>();
            for (Project.Applications application : project.getApplications()) {
                RealmApplication realmApplication = new RealmApplication();
                realmApplication.setType(application.getType());
                realmApplication.setOrder(application.getOrder());
                realmApplication.set_id(application.get_id());
                realmApplication.setName(application.getName());
                applicationList.add(realmApplication);
            }
            realmProject.setApplications(applicationList);
        }
        return realmProject;
    }

    @Override
    public Project createObjectFromRealm(RealmObject realmObject) {
        Project project = null;
        // instanceof also rejects null, so a null or mismatched object yields null rather than an
        // exception.
        if (realmObject instanceof RealmProject) {
            RealmProject realmProject = (RealmProject) realmObject;
            project = new Project();
            project.set_id(realmProject.get_id());
            project.set_creatorId(realmProject.get_creatorId());
            project.set_organizationId(realmProject.get_organizationId());
            project.setDescription(realmProject.getDescription());
            project.setName(realmProject.getName());
            project.setPy(realmProject.getPy());
            project.setPinyin(realmProject.getPinyin());
            project.setCategory(realmProject.getCategory());
            // Zero is read as "no date" and mapped to null, mirroring how the write side skips
            // null Dates.
            project.setUpdated(realmProject.getUpdated() != 0 ? new Date(realmProject.getUpdated()) : null);
            project.setCreated(realmProject.getCreated() != 0 ? new Date(realmProject.getCreated()) : null);
            project.setArchived(realmProject.isArchived());
            project.setStar(realmProject.isStar());
            project.setLogo(realmProject.getLogo());
            project.setVisibility(realmProject.getVisibility());
            project.set_rootCollectionId(realmProject.get_rootCollectionId());
            project.set_defaultCollectionId(realmProject.get_defaultCollectionId());
            project.setTasksCount(realmProject.getTasksCount());
            project.setPostsCount(realmProject.getPostsCount());
            project.setEventsCount(realmProject.getEventsCount());
            project.setWorksCount(realmProject.getWorksCount());
            project.setUnreadCount(realmProject.getUnreadCount());
            project.setSignCode(realmProject.getSignCode());
            project.setMobileInviteLink(realmProject.getMobileInviteLink());
            project.setPushStatus(realmProject.isPushStatus());
            project.setCanDelete(realmProject.isCanDelete());
            project.setCanTransfer(realmProject.isCanTransfer());
            project.set_roleId(realmProject.get_roleId());
            project.set_orgRoleId(realmProject.get_orgRoleId());
            // Navigation and applications are rebuilt only when they were stored. Otherwise those
            // fields keep the new Project's defaults.
            if (realmProject.getNavigation() != null) {
                Project.Navigation navigation = new Project.Navigation();
                navigation.setGroupchat(realmProject.getNavigation().getGroupchat());
                project.setNavigation(navigation);
            }
            if (realmProject.getApplications() != null) {
                // The Realm list is copied into a plain ArrayList with one new
                // Project.Applications per entry, so the returned model holds no RealmApplication
                // instances.
                List<Project.Applications> applicationList = new ArrayList<>();
                for (RealmApplication realmApplication : realmProject.getApplications()) {
                    Project.Applications application = new Project.Applications();
                    application.setName(realmApplication.getName());
                    application.set_id(realmApplication.get_id());
                    application.setOrder(realmApplication.getOrder());
                    application.setType(realmApplication.getType());
                    applicationList.add(application);
                }
                project.setApplications(applicationList);
            }
        }
        return project;
    }
}
