/*
 * Declares the accessor pairs Realm routes voice-file field access through, one
 * realmGet$/realmSet$ pair per stored field.
 */
package io.realm;

public interface RealmVoiceRealmProxyInterface {
    public String realmGet$fileKey();
    public void realmSet$fileKey(String value);
    public String realmGet$downloadUrl();
    public void realmSet$downloadUrl(String value);
    /**
     * duration is a float, so fractional values are kept, while fileSize below is a long.
     */
    public float realmGet$duration();
    public void realmSet$duration(float value);
    public String realmGet$fileCategory();
    public void realmSet$fileCategory(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
    public String realmGet$previewUrl();
    public void realmSet$previewUrl(String value);
    public String realmGet$fileType();
    public void realmSet$fileType(String value);
}
