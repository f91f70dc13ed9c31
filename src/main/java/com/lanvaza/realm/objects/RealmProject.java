/*
 * Defines the stored shape of a project as a Realm model keyed by the non-null, unique _id. Beside
 * its descriptive text it keeps the name plus three further name-like strings, five counters,
 * three permission flags and two role ids. It links to one navigation object and to a list of
 * application objects. Owner, organization and collections are kept as id strings rather than
 * links. The string constants mirror field names exactly, so queries and sorts can refer to those
 * fields without literals.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmProject extends RealmObject {

    /**
     * NAME, PY, PINYIN and BARE_PINYIN name the four text fields that queries can match or sort
     * on. Each must keep the exact spelling of its field, or Realm rejects the query at runtime.
     */
    public static final String NAME = "name";

    public static final String PY = "py";

    public static final String PINYIN = "pinyin";

    public static final String BARE_PINYIN = "barePinyin";

    /**
     * Among the id fields only _organizationId, _orgRoleId and _id have constants; queries on
     * _creatorId or _roleId need the literal field name.
     */
    public static final String ORGANIZATION_ID = "_organizationId";

    public static final String ID = "_id";

    public static final String ORG_ROLE_ID = "_orgRoleId";
    /**
     * Unique and non-null; copying in a second project with an existing id fails unless an
     * update-style copy is used.
     */
    @PrimaryKey
    @Required
    private String _id;

    /**
     * Plain strings that are never checked against any user or organization row, so a removed
     * owner leaves a dangling value.
     */
    private String _creatorId;
    private String _organizationId;

    private String description;
    private String name;
    /**
     * Independent of name: setName does not fill py, pinyin or barePinyin. A caller that changes
     * the name must set these as well, or queries through the PY, PINYIN and BARE_PINYIN constants
     * still match the old values.
     */
    private String py;
    private String pinyin;
    private String barePinyin;
    private String category;
    /**
     * Longs with no unit or range enforced; a new instance holds 0 until set.
     */
    private long updated;
    private long created;
    private boolean isArchived;
    private boolean isStar;
    private String logo;
    /**
     * Unlinked strings; nothing here checks that they refer to existing rows or relate to each
     * other.
     */
    private String _rootCollectionId;
    private String _defaultCollectionId;
    /**
     * The five counters are stored values, not computed from related rows, so they change only
     * when a setter runs. An int tops out at 2,147,483,647, and nothing here stops a negative
     * value.
     */
    private int tasksCount;
    private int postsCount;
    private int eventsCount;
    private int worksCount;
    private int unreadCount;
    private String signCode;
    private String mobileInviteLink;
    /**
     * These three flags default to false on a new instance and stay false until set explicitly.
     */
    private boolean pushStatus;
    private boolean canDelete;
    private boolean canTransfer;
    private String _roleId;
    private String _orgRoleId;

    /**
     * Free text, like the post's visible field; no allowed values are enforced.
     */
    private String visibility;

    /**
     * A single link that may be null; if Realm deletes the linked object, this field reads as null
     * afterwards.
     */
    private RealmNavigation navigation;
    /**
     * Null on an unmanaged instance until set. On a managed instance, removing an element from
     * this list unlinks the application object but does not delete it.
     */
    private RealmList<RealmApplication> applications;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public String get_organizationId() {
        return _organizationId;
    }

    public void set_organizationId(String _organizationId) {
        this._organizationId = _organizationId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getBarePinyin() {
        return barePinyin;
    }

    public void setBarePinyin(String barePinyin) {
        this.barePinyin = barePinyin;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setIsStar(boolean isStar) {
        this.isStar = isStar;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String get_rootCollectionId() {
        return _rootCollectionId;
    }

    public void set_rootCollectionId(String _rootCollectionId) {
        this._rootCollectionId = _rootCollectionId;
    }

    public String get_defaultCollectionId() {
        return _defaultCollectionId;
    }

    public void set_defaultCollectionId(String _defaultCollectionId) {
        this._defaultCollectionId = _defaultCollectionId;
    }

    public int getTasksCount() {
        return tasksCount;
    }

    public void setTasksCount(int tasksCount) {
        this.tasksCount = tasksCount;
    }

    public int getPostsCount() {
        return postsCount;
    }

    public void setPostsCount(int postsCount) {
        this.postsCount = postsCount;
    }

    public int getEventsCount() {
        return eventsCount;
    }

    public void setEventsCount(int eventsCount) {
        this.eventsCount = eventsCount;
    }

    public int getWorksCount() {
        return worksCount;
    }

    public void setWorksCount(int worksCount) {
        this.worksCount = worksCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public String getMobileInviteLink() {
        return mobileInviteLink;
    }

    public void setMobileInviteLink(String mobileInviteLink) {
        this.mobileInviteLink = mobileInviteLink;
    }

    public boolean isPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(boolean pushStatus) {
        this.pushStatus = pushStatus;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String get_roleId() {
        return _roleId;
    }

    public void set_roleId(String _roleId) {
        this._roleId = _roleId;
    }

    public String get_orgRoleId() {
        return _orgRoleId;
    }

    public void set_orgRoleId(String _orgRoleId) {
        this._orgRoleId = _orgRoleId;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public RealmNavigation getNavigation() {
        return navigation;
    }

    /**
     * Like every setter in this class, it must run inside a Realm write transaction once the
     * project is managed.
     */
    public void setNavigation(RealmNavigation navigation) {
        this.navigation = navigation;
    }

    public RealmList<RealmApplication> getApplications() {
        return applications;
    }

    public void setApplications(RealmList<RealmApplication> applications) {
        this.applications = applications;
    }

}
