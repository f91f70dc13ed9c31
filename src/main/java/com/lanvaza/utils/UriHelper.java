package com.lanvaza.utils;

import android.net.Uri;

public class UriHelper {

    public static String getServerAddress(String url) {
        if (StringUtil.isEmpty(url)) return "";
        Uri uri = Uri.parse(url);
        return String.format("%s://%s/", uri.getScheme(), uri.getAuthority());
    }
}
