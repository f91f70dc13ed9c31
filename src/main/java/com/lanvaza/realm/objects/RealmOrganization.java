/*
 * Describes one organization: identity, name and description, created and updated times, project
 * and member counts, activeness, logo, role id, a linked RealmPlan, a linked RealmChange and two
 * lists, dividers and project ids. Public getters and setters delegate to the realmGet$/realmSet$
 * accessors, which read or write the private fields. The list accessors use raw RealmList types,
 * so the typed getters rely on an unchecked conversion. The ID constant names the primary key for
 * queries.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmOrganizationRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 组织的用户组信息
 */

public class RealmOrganization extends RealmObject implements RealmOrganizationRealmProxyInterface {

    @PrimaryKey
    @Required
    private String _id;

    private String name;

    private String description;

    /**
     * created and updated are plain long values, zero until set; nothing here orders them or
     * checks that updated is not before created.
     */
    private long created;

    private long updated;

    /**
     * These counts are stored, not computed: projectsCount is not derived from projectIds.size(),
     * and membersCount is separate from plan.getMembersCount(). Any of them can disagree unless
     * callers update them together.
     */
    private int projectsCount;

    private int membersCount;

    private float activeness; // 活跃度

    private String logo;

    /**
     * Links to single RealmPlan and RealmChange objects; either can be null, and a managed link
     * points at a stored row rather than holding a copy.
     */
    private RealmPlan plan;

    private RealmChange change;

    /**
     * Realm lists keep insertion order and allow duplicates; on an unmanaged organization these
     * fields stay null until a setter assigns a list.
     */
    private RealmList<RealmDivider> dividers;

    /**
     * Project ids are held as RealmString wrappers, one per entry, rather than as plain strings.
     */
    private RealmList<RealmString> projectIds;

    private String _roleId; // 角色的id

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public long getUpdated() {
        return realmGet$updated();
    }

    public void setUpdated(long updated) {
        realmSet$updated(updated);
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public RealmPlan getPlan() {
        return realmGet$plan();
    }

    public void setPlan(RealmPlan plan) {
        realmSet$plan(plan);
    }

    public RealmList<RealmString> getProjectIds() {
        return realmGet$projectIds();
    }

    public void setProjectIds(RealmList<RealmString> projectIds) {
        realmSet$projectIds(projectIds);
    }

    public RealmChange getChange() {
        return realmGet$change();
    }

    public void setChange(RealmChange change) {
        realmSet$change(change);
    }

    public int getProjectsCount() {
        return realmGet$projectsCount();
    }

    public void setProjectsCount(int projectsCount) {
        realmSet$projectsCount(projectsCount);
    }

    public int getMembersCount() {
        return realmGet$membersCount();
    }

    public void setMembersCount(int membersCount) {
        realmSet$membersCount(membersCount);
    }

    public float getActiveness() {
        return realmGet$activeness();
    }

    public void setActiveness(float activeness) {
        realmSet$activeness(activeness);
    }

    public RealmList<RealmDivider> getDividers() {
        return realmGet$dividers();
    }

    public void setDividers(RealmList<RealmDivider> dividers) {
        realmSet$dividers(dividers);
    }

    public String get_roleId() {
        return realmGet$_roleId();
    }

    public void set_roleId(String _roleId) {
        realmSet$_roleId(_roleId);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$_roleId() {
        return _roleId;
    }

    @Override
    public float realmGet$activeness() {
        return activeness;
    }

    @Override
    public RealmChange realmGet$change() {
        return change;
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    /**
     * Returns a raw RealmList; getDividers hands it back as RealmList<RealmDivider> through an
     * unchecked conversion, so the element type is not verified here.
     */
    @Override
    public RealmList realmGet$dividers() {
        return dividers;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public int realmGet$membersCount() {
        return membersCount;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmPlan realmGet$plan() {
        return plan;
    }

    @Override
    public RealmList realmGet$projectIds() {
        return projectIds;
    }

    @Override
    public int realmGet$projectsCount() {
        return projectsCount;
    }

    @Override
    public long realmGet$updated() {
        return updated;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$_roleId(String _roleId) {
        this._roleId = _roleId;
    }

    @Override
    public void realmSet$activeness(float activeness) {
        this.activeness = activeness;
    }

    @Override
    public void realmSet$change(RealmChange change) {
        this.change = change;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$dividers(RealmList dividers) {
        this.dividers = dividers;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$membersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$plan(RealmPlan plan) {
        this.plan = plan;
    }

    /**
     * Accepts any RealmList without checking its element type; getProjectIds assumes the list
     * holds RealmString entries.
     */
    @Override
    public void realmSet$projectIds(RealmList projectIds) {
        this.projectIds = projectIds;
    }

    @Override
    public void realmSet$projectsCount(int projectsCount) {
        this.projectsCount = projectsCount;
    }

    @Override
    public void realmSet$updated(long updated) {
        this.updated = updated;
    }

    public static final String ID = "_id";
}
