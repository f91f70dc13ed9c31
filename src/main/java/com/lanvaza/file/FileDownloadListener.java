/*
 * Download callbacks: progress through FileDownloadModel, success with the URL and file, or
 * failure with the URL and cause.
 */
package com.lanvaza.file;

import java.io.File;

public interface FileDownloadListener {

    void downloadProgress(FileDownloadModel fileDownload);

    void downloadSuc(String url, File file);

    void downloadFailed(String url, Throwable e);
}
