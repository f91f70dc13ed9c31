/*
 * Declares the accessor pairs Realm routes work field access through, one realmGet$/realmSet$ pair
 * per stored field. The model class and its proxy implement the same pairs, so a managed work
 * object reads and writes its database row through them. Its file fields repeat several names from
 * the voice interface. Its list fields store each entry as a RealmString element.
 */
package io.realm;

import com.lanvaza.realm.objects.RealmString;

public interface RealmWorkRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$fileKey();
    public void realmSet$fileKey(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$fileCategory();
    public void realmSet$fileCategory(String value);
    public String realmGet$fileType();
    public void realmSet$fileType(String value);
    /**
     * fileSize is a long, so it can hold values above 2147483647, the largest int.
     */
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$downloadUrl();
    public void realmSet$downloadUrl(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * imageWidth and imageHeight are separate primitive ints, each with its own setter.
     */
    public int realmGet$imageWidth();
    public void realmSet$imageWidth(int value);
    public int realmGet$imageHeight();
    public void realmSet$imageHeight(int value);
    public String realmGet$_parentId();
    public void realmSet$_parentId(String value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public long realmGet$updated();
    public void realmSet$updated(long value);
    /**
     * likesGroup holds RealmString elements here, while the task interface declares it as
     * RealmSimpleUser links.
     */
    public RealmList<RealmString> realmGet$likesGroup();
    public void realmSet$likesGroup(RealmList<RealmString> value);
    public boolean realmGet$isLike();
    public void realmSet$isLike(boolean value);
    /**
     * likesCount has its own setter and is not tied to the size of likesGroup by anything declared
     * here.
     */
    public int realmGet$likesCount();
    public void realmSet$likesCount(int value);
    public RealmList<RealmString> realmGet$involveMembers();
    public void realmSet$involveMembers(RealmList<RealmString> value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$_projectId();
    public void realmSet$_projectId(String value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public String realmGet$folder();
    public void realmSet$folder(String value);
    public String realmGet$_creatorId();
    public void realmSet$_creatorId(String value);
    public String realmGet$visible();
    public void realmSet$visible(String value);
    /**
     * tagIds, like the task field of the same name, stores each id as a RealmString element.
     */
    public RealmList<RealmString> realmGet$tagIds();
    public void realmSet$tagIds(RealmList<RealmString> value);
}
