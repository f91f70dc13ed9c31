/*
 * Holds one project's data as a mutable, serializable bean: ids for its creator, organization,
 * roles and collections, display fields, flags and counters, plus nested Navigation counters and a
 * list of Applications entries. Each getter returns its field as stored and each setter replaces
 * it. The two exceptions are derived reads: isPublic tests visibility against VISIBILITY_ALL, and
 * isCanDelete tests _roleId. No method checks its input, so null and out-of-range values are kept
 * as given, and dates, lists and nested objects are shared by reference with the caller.
 */
package com.lanvaza.model;

import com.lanvaza.account.model.SimpleUser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization writes every non-null reference field along with the project. The objects
 * held in creator, organization, plan, role, projectActivity and the applications list must
 * therefore be serializable at runtime, or writing throws NotSerializableException.
 */
public class Project implements Serializable {

    /**
     * isPublic compares against this value only. Visibility is a free String, so these three
     * constants are the expected values, but setVisibility accepts any other, including null.
     */
    public static final String VISIBILITY_ALL = "all";

    public static final String VISIBILITY_ORGANIZATION = "organization";

    public static final String VISIBILITY_PROJECT = "project";
    /**
     * One shared instance built by the implicit no-argument constructor: strings, dates and object
     * fields are null, numbers 0, flags false, and navigation is a fresh all-zero Navigation. Its
     * setters still work, so any write to EMPTY changes it for every holder. Project inherits
     * Object.equals, so a comparison with EMPTY matches only this exact object and never another
     * blank Project.
     */
    public static final Project EMPTY = new Project();

    private String _id;
    private String name;
    private String logo;
    private String description;
    private String _creatorId;
    private String _organizationId;
    private String _rootCollectionId;
    private String _defaultCollectionId;
    private ProjectActivity projectActivity;
    @Deprecated
    private String signCode;
    @Deprecated
    private String mobileInviteLink;
    @Deprecated
    private int tasksCount;
    @Deprecated
    private int postsCount;
    @Deprecated
    private int eventsCount;
    @Deprecated
    private int worksCount;
    private Date updated;
    private Date created;
    private String category;
    private String py;
    private String pinyin;

    private boolean pushStatus;
    private String visibility;
    private boolean isArchived;
    private boolean isStar;
    @Deprecated
    private boolean canArchive;
    private boolean canSetAdminRole;
    /**
     * Kept apart from unreadMessageCount: each has its own accessors, and setting one leaves the
     * other as it was.
     */
    private int unreadCount;

    private SimpleUser creator;
    private Organization organization;
    private Plan plan;
    private String _orgRoleId;
    private String _roleId;
    private Role role;
    @Deprecated
    private boolean canDelete;
    @Deprecated
    private boolean canTransfer;
    private int unreadMessageCount;
    /**
     * Starts as a fresh all-zero Navigation, so getNavigation on a new Project is non-null until
     * setNavigation stores null. Each instance gets its own object, so counters changed on one
     * project do not carry over to another.
     */
    private Navigation navigation = new Navigation();
    /**
     * Null until setApplications runs, so callers of getApplications must handle null as well as
     * an empty list.
     */
    private List<Applications> applications;

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(boolean pushStatus) {
        this.pushStatus = pushStatus;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public SimpleUser getCreator() {
        return creator;
    }

    public void setCreator(SimpleUser creator) {
        this.creator = creator;
    }

    @Deprecated
    public String getMobileInviteLink() {
        return mobileInviteLink;
    }

    @Deprecated
    public void setMobileInviteLink(String mobileInviteLink) {
        this.mobileInviteLink = mobileInviteLink;
    }

    @Deprecated
    public String getSignCode() {
        return signCode;
    }

    @Deprecated
    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    @Deprecated
    public int getTasksCount() {
        return tasksCount;
    }

    @Deprecated
    public void setTasksCount(int tasksCount) {
        this.tasksCount = tasksCount;
    }

    @Deprecated
    public int getPostsCount() {
        return postsCount;
    }

    @Deprecated
    public void setPostsCount(int postsCount) {
        this.postsCount = postsCount;
    }

    @Deprecated
    public int getEventsCount() {
        return eventsCount;
    }

    @Deprecated
    public void setEventsCount(int eventsCount) {
        this.eventsCount = eventsCount;
    }

    @Deprecated
    public int getWorksCount() {
        return worksCount;
    }

    @Deprecated
    public void setWorksCount(int worksCount) {
        this.worksCount = worksCount;
    }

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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the result with setTime changes this
     * project's updated value. setUpdated and the created accessors share objects the same way.
     */
    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean isStar) {
        this.isStar = isStar;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Calls equals on the constant rather than on visibility, so a null visibility returns false
     * instead of throwing. Example: "all" gives true, while "organization", "project", "All" with
     * a capital letter, or null all give false.
     */
    public boolean isPublic() {
        return VISIBILITY_ALL.equals(visibility);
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

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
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

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    /**
     * Derives the answer from _roleId alone, with an exact string comparison against "2": _roleId
     * "2" gives true, while "02", null or any other id gives false. The canDelete field written by
     * setCanDelete is not read here.
     */
    public boolean isCanDelete() {
        return "2".equals(_roleId);
    }

    @Deprecated
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Deprecated
    public boolean isCanTransfer() {
        return canTransfer;
    }

    @Deprecated
    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public ProjectActivity getProjectActivity() {
        return projectActivity;
    }

    public void setProjectActivity(ProjectActivity projectActivity) {
        this.projectActivity = projectActivity;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    /**
     * Replaces the default Navigation outright; passing null makes later getNavigation calls
     * return null.
     */
    public void setNavigation(Navigation navigation) {
        this.navigation = navigation;
    }

    public List<Applications> getApplications() {
        return applications;
    }

    public void setApplications(List<Applications> applications) {
        this.applications = applications;
    }

    /**
     * Static, so an Applications entry holds no reference to an enclosing Project and can be
     * built, stored or serialized on its own. order is only stored; nothing in this class sorts a
     * list by it.
     */
    public static class Applications implements Serializable {
        private String _id;
        private String name;
        private int type;
        private int order;

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getOrder() {
            return order;
        }
    }

    /**
     * Static for the same reason as Applications. Every counter is an int defaulting to 0, and
     * each setter stores its value with no range check, so negative numbers are kept as given.
     */
    public static class Navigation implements Serializable {
        private int tasks;
        private int posts;
        private int files;
        private int events;
        private int tags;
        private int bookkeeping;
        private int home;
        private int groupchat; //群聊
        private int review; //审阅

        public int getTasks() {
            return tasks;
        }

        public void setTasks(int tasks) {
            this.tasks = tasks;
        }

        public int getPosts() {
            return posts;
        }

        public void setPosts(int posts) {
            this.posts = posts;
        }

        public int getFiles() {
            return files;
        }

        public void setFiles(int files) {
            this.files = files;
        }

        public int getEvents() {
            return events;
        }

        public void setEvents(int events) {
            this.events = events;
        }

        public int getTags() {
            return tags;
        }

        public void setTags(int tags) {
            this.tags = tags;
        }

        public int getBookkeeping() {
            return bookkeeping;
        }

        public void setBookkeeping(int bookkeeping) {
            this.bookkeeping = bookkeeping;
        }

        public int getHome() {
            return home;
        }

        public void setHome(int home) {
            this.home = home;
        }

        public int getGroupchat() {
            return groupchat;
        }

        public void setGroupchat(int groupchat) {
            this.groupchat = groupchat;
        }

        public int getReview() {
            return review;
        }

        public void setReview(int review) {
            this.review = review;
        }
    }
}
