/*
 * Defines a Realm record keyed by _id that holds file metadata, creator, parent and project ids,
 * three lists of RealmString objects, like and favourite flags, and image dimensions. Public
 * getters and setters forward to the realmGet$/realmSet$ pair for each field, and only those pairs
 * read or assign the fields. This lets the proxy subclass Realm uses for managed objects
 * substitute stored-row access. Three string constants name fields for use in queries.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmWorkRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmWork extends RealmObject implements RealmWorkRealmProxyInterface {

	/**
	 * These constants must equal the field names exactly, because Realm queries address columns by
	 * field name. Renaming _id, _parentId or fileName without updating them makes queries that use
	 * the constants fail at run time.
	 */
	public static final String ID = "_id";
	public static final String PARENT_ID = "_parentId";
	public static final String FILE_NAME = "fileName";

	/**
	 * Non-null primary key: inserting a second object with the same _id fails, while
	 * copyToRealmOrUpdate overwrites the row with that key.
	 */
	@PrimaryKey @Required
	private String _id;
	private String _creatorId;
	/**
	 * Parent reference kept as a plain id string, not a Realm link, so nothing checks that a row
	 * with that _id exists, and deleting the parent leaves this value unchanged.
	 */
	private String _parentId;
	private String _projectId;
    private String source;
	/**
	 * Primitive long columns; they read as 0 when never set and cannot hold null.
	 */
	private long updated;
	private long created;
	private String description;
	private String thumbnailUrl;
	private String downloadUrl;
	private String fileKey;
	private String fileName;
	private long fileSize;
	private String fileType;
	private String fileCategory;
	/**
	 * Held as a String rather than a boolean, so any text value is stored; nothing in this class
	 * restricts it.
	 */
	private String visible;
	/**
	 * One-to-many list of RealmString objects; on an unmanaged instance it stays null until a
	 * setter assigns a list.
	 */
	private RealmList<RealmString> involveMembers;
	/**
	 * Stored independently of likesGroup; neither setter touches the other, so keeping the count
	 * and the group's size in step is left to callers.
	 */
	private int likesCount;
    private boolean isLike;
	private RealmList<RealmString> likesGroup;
    private RealmList<RealmString> tagIds;
    private String folder;
    private boolean isFavorite;
    private boolean isArchived;
    /**
     * Image dimensions as int columns, defaulting to 0 when unset.
     */
    private int imageHeight;
    private int imageWidth;

	/**
	 * Getters call realmGet$ rather than reading the field so that managed instances return the
	 * stored value supplied by the proxy override.
	 */
	public String get_id() {
		return realmGet$_id();
	}

	/**
	 * Setters forward to realmSet$; on a managed object they must be called inside a write
	 * transaction, or Realm throws.
	 */
	public void set_id(String _id) {
		realmSet$_id(_id);
	}

	public String get_creatorId() {
		return realmGet$_creatorId();
	}

	public void set_creatorId(String _creatorId) {
		realmSet$_creatorId(_creatorId);
	}

	public String get_parentId() {
		return realmGet$_parentId();
	}

	public void set_parentId(String _parentId) {
		realmSet$_parentId(_parentId);
	}

	public String get_projectId() {
		return realmGet$_projectId();
	}

	public void set_projectId(String _projectId) {
		realmSet$_projectId(_projectId);
	}

	public String getDescription() {
		return realmGet$description();
	}

	public void setDescription(String description) {
		realmSet$description(description);
	}

	public String getDownloadUrl() {
		return realmGet$downloadUrl();
	}

	public void setDownloadUrl(String downloadUrl) {
		realmSet$downloadUrl(downloadUrl);
	}

	public String getFileCategory() {
		return realmGet$fileCategory();
	}

	public void setFileCategory(String fileCategory) {
		realmSet$fileCategory(fileCategory);
	}

	public String getFileName() {
		return realmGet$fileName();
	}

	public void setFileName(String fileName) {
		realmSet$fileName(fileName);
	}

	public long getFileSize() {
		return realmGet$fileSize();
	}

	public void setFileSize(long fileSize) {
		realmSet$fileSize(fileSize);
	}

	public String getFileType() {
		return realmGet$fileType();
	}

	public void setFileType(String fileType) {
		realmSet$fileType(fileType);
	}

	public String getFileKey() {
		return realmGet$fileKey();
	}

	public void setFileKey(String fileKey) {
		realmSet$fileKey(fileKey);
	}

	public String getThumbnailUrl() {
		return realmGet$thumbnailUrl();
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		realmSet$thumbnailUrl(thumbnailUrl);
	}

	public String getVisible() {
		return realmGet$visible();
	}

	public void setVisible(String visible) {
		realmSet$visible(visible);
	}

	public long getUpdated() {
		return realmGet$updated();
	}

	public void setUpdated(long updated) {
		realmSet$updated(updated);
	}

	public long getCreated() {
		return realmGet$created();
	}

	public void setCreated(long created) {
		realmSet$created(created);
	}

	public String getSource() {
		return realmGet$source();
	}

	public void setSource(String source) {
		realmSet$source(source);
	}

	/**
	 * On a managed object this returns a live list backed by the database, so adding or removing
	 * entries also needs a write transaction.
	 */
	public RealmList<RealmString> getInvolveMembers() {
		return realmGet$involveMembers();
	}

	/**
	 * Replaces the whole list reference; with an unmanaged work object, the caller's list is kept
	 * as is, not copied.
	 */
	public void setInvolveMembers(RealmList<RealmString> involveMembers) {
		realmSet$involveMembers(involveMembers);
	}

	public RealmList<RealmString> getTagIds() {
		return realmGet$tagIds();
	}

	public void setTagIds(RealmList<RealmString> tagIds) {
		realmSet$tagIds(tagIds);
	}

	public boolean isLike() {
		return realmGet$isLike();
	}

	public void setIsLike(boolean isLike) {
		realmSet$isLike(isLike);
	}

	public int getLikesCount() {
		return realmGet$likesCount();
	}

	public void setLikesCount(int likesCount) {
		realmSet$likesCount(likesCount);
	}

	public RealmList<RealmString> getLikesGroup() {
		return realmGet$likesGroup();
	}

	public void setLikesGroup(RealmList<RealmString> likesGroup) {
		realmSet$likesGroup(likesGroup);
	}

	public String getFolder() {
		return realmGet$folder();
	}

	public void setFolder(String folder) {
		realmSet$folder(folder);
	}

	public boolean isFavorite() {
		return realmGet$isFavorite();
	}

	public void setIsFavorite(boolean isFavorite) {
		realmSet$isFavorite(isFavorite);
	}

	public boolean isArchived() {
		return realmGet$isArchived();
	}

	public void setIsArchived(boolean isArchived) {
		realmSet$isArchived(isArchived);
	}

	public int getImageHeight() {
		return realmGet$imageHeight();
	}

	public void setImageHeight(int imageHeight) {
		realmSet$imageHeight(imageHeight);
	}

	public int getImageWidth() {
		return realmGet$imageWidth();
	}

	public void setImageWidth(int imageWidth) {
		realmSet$imageWidth(imageWidth);
	}

	@Override
	public String realmGet$_creatorId() {
		return _creatorId;
	}

	@Override
	public String realmGet$_id() {
		return _id;
	}

	@Override
	public String realmGet$_parentId() {
		return _parentId;
	}

	@Override
	public String realmGet$_projectId() {
		return _projectId;
	}

	@Override
	public long realmGet$created() {
		return created;
	}

	@Override
	public String realmGet$description() {
		return description;
	}

	@Override
	public String realmGet$downloadUrl() {
		return downloadUrl;
	}

	@Override
	public String realmGet$fileCategory() {
		return fileCategory;
	}

	@Override
	public String realmGet$fileKey() {
		return fileKey;
	}

	@Override
	public String realmGet$fileName() {
		return fileName;
	}

	@Override
	public long realmGet$fileSize() {
		return fileSize;
	}

	@Override
	public String realmGet$fileType() {
		return fileType;
	}

	@Override
	public String realmGet$folder() {
		return folder;
	}

	@Override
	public int realmGet$imageHeight() {
		return imageHeight;
	}

	@Override
	public int realmGet$imageWidth() {
		return imageWidth;
	}

	/**
	 * Declared with the raw RealmList type to match the proxy interface; the typed public getter
	 * returns it as RealmList<RealmString> without a check.
	 */
	@Override
	public RealmList realmGet$involveMembers() {
		return involveMembers;
	}

	@Override
	public boolean realmGet$isArchived() {
		return isArchived;
	}

	@Override
	public boolean realmGet$isFavorite() {
		return isFavorite;
	}

	@Override
	public boolean realmGet$isLike() {
		return isLike;
	}

	@Override
	public int realmGet$likesCount() {
		return likesCount;
	}

	@Override
	public RealmList realmGet$likesGroup() {
		return likesGroup;
	}

	@Override
	public String realmGet$source() {
		return source;
	}

	@Override
	public RealmList realmGet$tagIds() {
		return tagIds;
	}

	@Override
	public String realmGet$thumbnailUrl() {
		return thumbnailUrl;
	}

	@Override
	public long realmGet$updated() {
		return updated;
	}

	@Override
	public String realmGet$visible() {
		return visible;
	}

	@Override
	public void realmSet$_creatorId(String _creatorId) {
		this._creatorId = _creatorId;
	}

	@Override
	public void realmSet$_id(String _id) {
		this._id = _id;
	}

	@Override
	public void realmSet$_parentId(String _parentId) {
		this._parentId = _parentId;
	}

	@Override
	public void realmSet$_projectId(String _projectId) {
		this._projectId = _projectId;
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
	public void realmSet$downloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void realmSet$fileCategory(String fileCategory) {
		this.fileCategory = fileCategory;
	}

	@Override
	public void realmSet$fileKey(String fileKey) {
		this.fileKey = fileKey;
	}

	@Override
	public void realmSet$fileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public void realmSet$fileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	@Override
	public void realmSet$fileType(String fileType) {
		this.fileType = fileType;
	}

	@Override
	public void realmSet$folder(String folder) {
		this.folder = folder;
	}

	@Override
	public void realmSet$imageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	@Override
	public void realmSet$imageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	/**
	 * Assigns the reference directly, so an unmanaged object shares the list with whoever passed
	 * it in.
	 */
	@Override
	public void realmSet$involveMembers(RealmList involveMembers) {
		this.involveMembers = involveMembers;
	}

	@Override
	public void realmSet$isArchived(boolean isArchived) {
		this.isArchived = isArchived;
	}

	@Override
	public void realmSet$isFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	@Override
	public void realmSet$isLike(boolean isLike) {
		this.isLike = isLike;
	}

	@Override
	public void realmSet$likesCount(int likesCount) {
		this.likesCount = likesCount;
	}

	@Override
	public void realmSet$likesGroup(RealmList likesGroup) {
		this.likesGroup = likesGroup;
	}

	@Override
	public void realmSet$source(String source) {
		this.source = source;
	}

	/**
	 * Same direct assignment as the other list setters; passing null leaves the field null on an
	 * unmanaged object.
	 */
	@Override
	public void realmSet$tagIds(RealmList tagIds) {
		this.tagIds = tagIds;
	}

	@Override
	public void realmSet$thumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	@Override
	public void realmSet$updated(long updated) {
		this.updated = updated;
	}

	/**
	 * Stores any string, including null, unchanged.
	 */
	@Override
	public void realmSet$visible(String visible) {
		this.visible = visible;
	}
}
