/*
 * Declares Realm get/set accessor pairs for a chat attachment's fields. Each realmGet$/realmSet$
 * pair reads or writes exactly one stored property.
 */
package io.realm;

public interface RealmChatAttachmentRealmProxyInterface {
    /**
     * File size is a long, so sizes beyond the int range still fit.
     */
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
    public String realmGet$downloadUrl();
    public void realmSet$downloadUrl(String value);
    public String realmGet$fileCategory();
    public void realmSet$fileCategory(String value);
    public String realmGet$fileKey();
    public void realmSet$fileKey(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$fileType();
    public void realmSet$fileType(String value);
    /**
     * Image height and width are separate int fields, each read and set on its own; no accessor
     * updates both together.
     */
    public int realmGet$imageHeight();
    public void realmSet$imageHeight(int value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public int realmGet$imageWidth();
    public void realmSet$imageWidth(int value);
}
