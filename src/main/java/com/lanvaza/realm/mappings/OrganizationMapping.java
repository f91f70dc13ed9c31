/*
 * Converts an Organization, including its nested plan, change values and divider list, to a
 * RealmOrganization and back. Scalars are copied directly, dates become epoch milliseconds, and
 * project ids become RealmString entries. Each nested Plan, Change and Divider is rebuilt as its
 * own Realm object on write and as a fresh model object on read. A nested object that is null on
 * the Organization is left unset on write, and on read a missing plan or change stays null on the
 * result.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.Organization;
import com.lanvaza.model.Plan;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmChange;
import com.lanvaza.realm.objects.RealmDivider;
import com.lanvaza.realm.objects.RealmOrganization;
import com.lanvaza.realm.objects.RealmPlan;
import com.lanvaza.realm.objects.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;

public class OrganizationMapping implements RealmMapping<Organization> {
    /**
     * Builds a fresh RealmOrganization and returns it without saving it; the caller handles
     * persistence.
     */
    @Override
    public RealmObject createRealmObject(Organization object) {
        RealmOrganization realmOrganization = new RealmOrganization();
        realmOrganization.set_id(object.get_id());
        realmOrganization.setName(object.getName());
        realmOrganization.setDescription(object.getDescription());
        if (object.getCreated() != null) {
            realmOrganization.setCreated(object.getCreated().getTime());
        }
        if (object.getUpdated() != null) {
            realmOrganization.setUpdated(object.getUpdated().getTime());
        }
        realmOrganization.setLogo(object.getLogo());
        // Project ids are copied one string per RealmString, keeping order; a null array skips the
        // setter.
        if (object.getProjectIds() != null) {
            RealmList<RealmString> projectIds = new RealmList<>();
            for (String str : object.getProjectIds()) {
                projectIds.add(new RealmString(str));
            }
            realmOrganization.setProjectIds(projectIds);
        }
        // The plan is copied into a new RealmPlan. Its expiry follows the same rule as the other
        // dates: epoch milliseconds, skipped when null.
        if (object.getPlan() != null) {
            Plan plan = object.getPlan();
            RealmPlan realmPlan = new RealmPlan();
            realmPlan.setObjectType(plan.getObjectType());
            realmPlan.setStatus(plan.getStatus());
            realmPlan.setMembersCount(plan.getMembersCount());
            if (plan.getExpired() != null) {
                realmPlan.setExpired(plan.getExpired().getTime());
            }
            realmOrganization.setPlan(realmPlan);
        }
        // The activeness, member and project values of the change are copied one to one into a new
        // RealmChange.
        if (object.getChange() != null) {
            Organization.Change change = object.getChange();
            RealmChange realmChange = new RealmChange();
            realmChange.setActiveness(change.getActiveness());
            realmChange.setMember(change.getMember());
            realmChange.setProject(change.getProject());
            realmOrganization.setChange(realmChange);
        }
        realmOrganization.setProjectsCount(object.getProjectsCount());
        realmOrganization.setMembersCount(object.getMembersCount());
        realmOrganization.setActiveness(object.getActiveness());
        // Each divider keeps its name and position and gets its own RealmDivider, in list order.
        if (object.getDividers() != null) {
            RealmList<RealmDivider> dividers = new RealmList<>();
            for (Organization.Divider divider : object.getDividers()) {
                RealmDivider realmDivider = new RealmDivider();
                realmDivider.setName(divider.getName());
                realmDivider.setPos(divider.getPos());
                dividers.add(realmDivider);
            }
            realmOrganization.setDividers(dividers);
        }
        realmOrganization.set_roleId(object.get_roleId());
        return realmOrganization;
    }

    /**
     * Returns null for anything other than a RealmOrganization. The project id array and divider
     * list are produced even when the stored lists are empty, as an empty array or an empty list.
     */
    @Override
    public Organization createObjectFromRealm(RealmObject realmObject) {
        Organization organization = null;
        if (realmObject instanceof RealmOrganization) {
            RealmOrganization realmOrganization = (RealmOrganization) realmObject;
            organization = new Organization();
            organization.set_id(realmOrganization.get_id());
            organization.setName(realmOrganization.getName());
            organization.setDescription(realmOrganization.getDescription());
            organization.setCreated(realmOrganization.getCreated() != 0 ? new Date(realmOrganization.getCreated()) : null);
            organization.setUpdated(realmOrganization.getUpdated() != 0 ? new Date(realmOrganization.getUpdated()) : null);
            organization.setLogo(realmOrganization.getLogo());
            // The array is sized from the realm list, and the loop runs to the array length, which
            // equals the list size, so index i maps to entry i.
            String[] projectIds = new String[realmOrganization.getProjectIds().size()];
            for (int i = 0; i < projectIds.length; i++) {
                projectIds[i] = realmOrganization.getProjectIds().get(i).getValue();
            }
            organization.setProjectIds(projectIds);
            if (realmOrganization.getPlan() != null) {
                RealmPlan realmPlan = realmOrganization.getPlan();
                Plan plan = new Plan();
                plan.setObjectType(realmPlan.getObjectType());
                plan.setStatus(realmPlan.getStatus());
                plan.setMembersCount(realmPlan.getMembersCount());
                // A stored expiry of 0 means no expiry and becomes null.
                plan.setExpired(realmPlan.getExpired() != 0 ? new Date(realmPlan.getExpired()) : null);
                organization.setPlan(plan);
            }
            if (realmOrganization.getChange() != null) {
                RealmChange realmChange = realmOrganization.getChange();
                Organization.Change change = new Organization.Change();
                change.setProject(realmChange.getProject());
                change.setActiveness(realmChange.getActiveness());
                change.setMember(realmChange.getMember());
                organization.setChange(change);
            }
            organization.setProjectsCount(realmOrganization.getProjectsCount());
            organization.setMembersCount(realmOrganization.getMembersCount());
            organization.setActiveness(realmOrganization.getActiveness());
            // Dividers come back as an ArrayList in stored order, each rebuilt from name and
            // position.
            ArrayList<Organization.Divider> dividers = new ArrayList<>();
            for (RealmDivider realmDivider : realmOrganization.getDividers()) {
                Organization.Divider divider = new Organization.Divider();
                divider.setName(realmDivider.getName());
                divider.setPos(realmDivider.getPos());
                dividers.add(divider);
            }
            organization.setDividers(dividers);
            organization.set_roleId(realmOrganization.get_roleId());
        }
        return organization;
    }
}
