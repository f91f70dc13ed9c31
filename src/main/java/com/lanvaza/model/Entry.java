/*
 * Holds one bookkeeping record as a plain serializable bean: ids linking it to its project,
 * creator and category, the amount and date, member and tag id lists, like and favorite state, and
 * per-service counts of linked objects. Every accessor only reads or writes its own field. Nothing
 * is computed, validated or kept in step between fields, so callers must fill related values such
 * as likesCount and likesGroup together.
 */
package com.lanvaza.model;

import com.lanvaza.account.model.SimpleUser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Entry implements Serializable {
    private String _id;// 记账 ID。
    private String _projectId;// 记账所属的项目 ID。
    private String _creatorId;// 记账创建者 ID。
    private String _entryCategoryId;// 记账所属的分类 ID。
    private String content;// 记账关联的内容。
    private String note;// 记账的说明。
    /**
     * The amount is held as text, so no parsing, arithmetic or rounding happens in this class;
     * callers convert it when they need a number.
     */
    private String amount;// 金额。
    /**
     * No set of allowed values is defined here; the int is stored and returned unchanged.
     */
    private int type;
    private Date date;// 记账日期。
    private List<String> involveMembers;// 记账成员 ID 集。
    private List<String> tagIds;// 标签 ID 集合。
    private String visible;// 记账可见性。
    private Date created;// 记账创建时间。
    private boolean isArchived;// 记账是否归档。
    private boolean isLike;// 记账是否赞过。
    private int likesCount;// 赞的数量。
    /**
     * Stored separately from likesCount, so an entry can report, say, likesCount 5 with only 3
     * users in this array; nothing here reconciles them.
     */
    private SimpleUser[] likesGroup;// 赞过该记账的用户信息。
    private String status; // 记账状态。
    /**
     * Set on its own rather than summed from the per-service counts below, so it need not equal
     * their total.
     */
    private int objectlinksCount;// 关联对象的数量。
    private int weiboCount;// 关联的微博数量。
    private int githubCount;// 关联的 GitHub 数量。
    private int gitlabCount;// 关联的 GitLab 数量。
    private int zendeskCount; // 关联的 Zendesk 数量。
    private int evernoteCount;// 关联的 Evernote 数量。
    private boolean isFavorite;// 记账信息是否被收藏。
    /**
     * An embedded project object kept beside _projectId; setting one does not update the other.
     */
    private Project project;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_projectId() {
        return _projectId;
    }

    public void set_projectId(String _projectId) {
        this._projectId = _projectId;
    }

    public String get_creatorId() {
        return _creatorId;
    }

    public void set_creatorId(String _creatorId) {
        this._creatorId = _creatorId;
    }

    public String get_entryCategoryId() {
        return _entryCategoryId;
    }

    public void set_entryCategoryId(String _entryCategoryId) {
        this._entryCategoryId = _entryCategoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the held Date itself, so mutating the result changes this entry's date; getCreated
     * behaves the same way.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Returns the list held by the entry, not a copy, so adding or removing ids through it alters
     * the entry; it is null until set. getTagIds behaves the same way.
     */
    public List<String> getInvolveMembers() {
        return involveMembers;
    }

    public void setInvolveMembers(List<String> involveMembers) {
        this.involveMembers = involveMembers;
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * The field is isArchived but the accessors are isArchived/setArchived, so bean introspection
     * names the property archived while field-based JSON mapping uses isArchived; isLike/setLike
     * and isFavorite/setFavorite follow the same split.
     */
    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public SimpleUser[] getLikesGroup() {
        return likesGroup;
    }

    public void setLikesGroup(SimpleUser[] likesGroup) {
        this.likesGroup = likesGroup;
    }

    /**
     * Setter for isLike, placed apart from its getter; it only flips the flag and leaves
     * likesCount and likesGroup untouched.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public int getObjectlinksCount() {
        return objectlinksCount;
    }

    public void setObjectlinksCount(int objectlinksCount) {
        this.objectlinksCount = objectlinksCount;
    }

    public int getWeiboCount() {
        return weiboCount;
    }

    public void setWeiboCount(int weiboCount) {
        this.weiboCount = weiboCount;
    }

    public int getGithubCount() {
        return githubCount;
    }

    public void setGithubCount(int githubCount) {
        this.githubCount = githubCount;
    }

    public int getGitlabCount() {
        return gitlabCount;
    }

    public void setGitlabCount(int gitlabCount) {
        this.gitlabCount = gitlabCount;
    }

    public int getZendeskCount() {
        return zendeskCount;
    }

    public void setZendeskCount(int zendeskCount) {
        this.zendeskCount = zendeskCount;
    }

    public int getEvernoteCount() {
        return evernoteCount;
    }

    public void setEvernoteCount(int evernoteCount) {
        this.evernoteCount = evernoteCount;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }
}
