/*
 * Defines the stored shape of a post as a Realm model, with one row per post keyed by the
 * non-null, unique string _id. It holds scalar content and state fields, and link lists for
 * involved members, tags, attachments and likes. The owning project and the creator are kept as
 * plain id strings rather than object links. The public string constants repeat field names
 * exactly, so queries can filter or sort on them without literal strings. Renaming a field means
 * changing its constant too. Accessors are plain get/set pairs with no validation.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmPost extends RealmObject {


    /**
     * Matches the _projectId field name character for character; Realm resolves query field names
     * at runtime and throws if a name does not exist, so the two must change together.
     */
    public static final String PROJECT_ID = "_projectId";

    public static final String ID = "_id";

    public static final String UPDATED = "updated";

    public static final String VISIBLE = "visible";

    public static final String PIN = "pin";
    @PrimaryKey
    @Required
    private String _id;

    private String postMode;
    /**
     * Stored as free text rather than a boolean, so filtering through VISIBLE compares string
     * values; no set of allowed values is enforced here.
     */
    private String visible;
    private boolean isArchived;
    private String type;
    /**
     * Raw long values with no unit or range check; a new instance holds 0 until set.
     */
    private long updated;
    private long created;
    private String content;
    private boolean pin;
    private String title;
    private String html;
    /**
     * On an unmanaged instance these list fields stay null until a setter assigns one; a managed
     * instance returns its stored list from the getter.
     */
    private RealmList<RealmString> involveMembers;
    private RealmList<RealmString> tagIds;
    private RealmList<RealmString> attachments;
    /**
     * Held as id strings rather than links, so nothing ties them to existing rows, and removing a
     * project leaves these values in place.
     */
    private String _creatorId;
    private String _projectId;

    private boolean isLike;
    /**
     * Stored apart from likesGroup, so nothing here keeps the count equal to the list size; code
     * that changes one must update the other.
     */
    private int likesCount;
    private RealmList<RealmString> likesGroup;
    private boolean isFavorite;



    public String get_id() {
        return _id;
    }

    /**
     * Once the post is managed by a Realm, this setter and every other setter here must run inside
     * a write transaction.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPostMode() {
        return postMode;
    }

    public void setPostMode(String postMode) {
        this.postMode = postMode;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPin() {
        return pin;
    }

    public void setPin(boolean pin) {
        this.pin = pin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public RealmList<RealmString> getInvolveMembers() {
        return involveMembers;
    }

    public void setInvolveMembers(RealmList<RealmString> involveMembers) {
        this.involveMembers = involveMembers;
    }

    public RealmList<RealmString> getTagIds() {
        return tagIds;
    }

    public void setTagIds(RealmList<RealmString> tagIds) {
        this.tagIds = tagIds;
    }

    public RealmList<RealmString> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<RealmString> attachments) {
        this.attachments = attachments;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public String get_projectId() {
        return _projectId;
    }

    public void set_projectId(String _projectId) {
        this._projectId = _projectId;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public RealmList<RealmString> getLikesGroup() {
        return likesGroup;
    }

    public void setLikesGroup(RealmList<RealmString> likesGroup) {
        this.likesGroup = likesGroup;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

}
