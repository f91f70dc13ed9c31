/*
 * Holds a stored Realm record of file metadata, links and a float duration as eight public fields,
 * with only the proxy accessor pairs, each of which reads or assigns one field directly.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmObject;
import io.realm.RealmVoiceRealmProxyInterface;

public class RealmVoice extends RealmObject implements RealmVoiceRealmProxyInterface {
    public String fileCategory;
    public String fileType;
    public String fileName;
    public long fileSize;
    public String fileKey;
    public String downloadUrl;
    public String previewUrl;
    /**
     * Float column that defaults to 0 when not set; as a primitive it cannot be null.
     */
    public float duration;

    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public float realmGet$duration() {
        return duration;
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
    public String realmGet$previewUrl() {
        return previewUrl;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$duration(float duration) {
        this.duration = duration;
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
    public void realmSet$previewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
