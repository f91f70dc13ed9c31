/*
 * Mutable progress snapshot with public fields, passed to FileDownloadListener.downloadProgress.
 */
package com.lanvaza.file;

public class FileDownloadModel {
    public float percent;
    public long totalSize;
    public long currentSize;
    public boolean isFinish;
}
