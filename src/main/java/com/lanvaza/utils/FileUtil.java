package com.lanvaza.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileUtil {
    private static final String FILE_PREFIX = "file://";

    /**
     * Returns true when the path is already a directory or mkdirs creates it along with any
     * missing parents. Returns false if a plain file sits there or creation fails.
     */
    public static boolean createDirIfNotExist(String path) {
        File file = new File(path);
        return file.isDirectory() || file.mkdirs();
    }

    public static boolean createDirIfNotExist(File file) {
        return file.isDirectory() || file.mkdirs();
    }

    public static boolean isFileExist(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * @return  文件后缀
     * */
    @Nullable
    public static String getFileExtension(String filePath) {
        File file = new File(filePath);
        // Only existing files are considered; a missing path yields null before any URI is built.
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            return getFileExtensionFromUri(uri.toString());
        }
        return null;
    }

    public static boolean isFileTypeInExtensions(String fileType, String[] extensions) {
        // A blank or null type returns false before the array is read. Otherwise both sides are
        // trimmed and compared ignoring case, so " jpg" matches "JPG".
        if (!StringUtil.isBlank(fileType))
            for (String s : extensions)
                if (fileType.trim().equalsIgnoreCase(s.trim()))
                    return true;
        return false;
    }

    public static String getFileSuffix(String fileName) {
        if (StringUtil.isBlank(fileName))
            return null;
        // Takes the text after the last dot, so "a.tar.gz" gives "gz"; a name with no dot comes
        // back whole.
        String[] filenameArray = fileName.split("\\.");
        return filenameArray[filenameArray.length - 1];
    }

    public static String formatFileSize(long fileSizeInByte) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        // Picks the largest unit not above the value and prints two decimals: 1536 bytes is 1.5
        // KiB and prints as "1.50K", while 512 stays "512B".
        if (fileSizeInByte < 1024)
            fileSizeString = String.valueOf(fileSizeInByte) + "B";
        else if (fileSizeInByte < 1024 * 1024)
            fileSizeString = df.format((double) fileSizeInByte / 1024) + "K";
        else if (fileSizeInByte < 1024 * 1024 * 1024)
            fileSizeString = df.format((double) fileSizeInByte / (1024 * 1024)) + "M";
        else
            fileSizeString = df.format((double) fileSizeInByte / (1024 * 1024 * 1024)) + "G";
        return fileSizeString;
    }

    @Nullable
    public static String getFileMimeType(File file) {
        if (file == null)
            return null;
        Uri uri = Uri.fromFile(file);
        return getFileMimeTypeFromUri(uri.toString());
    }

    public static String getFileMimeTypeFromUri(String uri) {
        return getFileMimeTypeFromExtension(getFileExtensionFromUri(uri));
    }

    public static String getFileMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getFileExtensionFromUri(String uriStr) {
        // MimeTypeMap's own parse is tried first; when it finds nothing, the last path segment is
        // split at its final dot.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uriStr);
        if (StringUtil.isEmpty(fileExtensionFromUrl)) {
            Uri uri = Uri.parse(uriStr);
            String fileName = uri.getLastPathSegment();
            int startIndex = fileName.lastIndexOf(".");
            if (startIndex >= 0) {
                fileExtensionFromUrl = fileName.substring(startIndex + 1);
            }
        }
        return fileExtensionFromUrl;
    }

    public static void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            // 传输字节
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
            // bytes is written with its actual length.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            // I/O errors are printed and not rethrown, so the method returns normally either way.
            e.printStackTrace();
        } finally {
            try {
                // 关闭资源
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getDisplayUrl(String url) {
        if (!URLUtil.isHttpsUrl(url) && !URLUtil.isHttpUrl(url) && url != null && !url.startsWith(FILE_PREFIX))
            return FILE_PREFIX + url;
        return url;
    }

    public static String getCameraBasePath(Context context) {
        // The camera folder is created on each call, so callers can write to the returned path
        // straight away.
        String basePath = context.getExternalCacheDir().getAbsolutePath() + "/camera/";
        createDirIfNotExist(basePath);
        return basePath;
    }

    public static File createNewCameraFile(Context context) {
        return new File(newCameraFilePath(context));
    }

    public static String newCameraFilePath(Context context) {
        // Names each file with the current time in milliseconds plus .jpeg inside the camera
        // folder.
        return String.format("%s%s.jpeg", getCameraBasePath(context), String.valueOf(System.currentTimeMillis()));
    }

    public interface OnOpenFileListener {
        void onOpenFileSuccess(String fileName, File file);

        void onOpenFileFailed(String fileName, File file);
    }
}
