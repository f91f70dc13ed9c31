/*
 * IOException that carries a failed API call's HTTP status, a numeric error code and an error
 * name, and can turn that name into a localized message. The lowercased name is looked up as a
 * string resource in the app's package. If no such resource exists, or the name is null, the
 * server's detail message is used instead.
 */
package com.lanvaza.plant.model.client;

import android.content.Context;
import android.content.res.Resources;

import com.lanvaza.utils.AndroidUtil;

import java.io.IOException;
import java.util.Locale;

public class PlantApiException extends IOException {
    private int statusCode;
    private int code;
    private String name;

    public PlantApiException(int statusCode, String detailMessage, int code, String name) {
        super(detailMessage);
        this.statusCode = statusCode;
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage(Context context) {
        String errorMessage;
        try {
            // Example: name "InvalidAccessToken" looks up the string resource
            // "invalidaccesstoken". getIdentifier returns 0 when there is no match, and
            // getString(0) then throws Resources.NotFoundException, which the catch handles.
            errorMessage = context.getString(context.getResources().getIdentifier(name.toLowerCase(Locale.getDefault()),
                    "string", AndroidUtil.getPackageName(context)));
        } catch (Resources.NotFoundException | NullPointerException e) {
            errorMessage = getMessage();
        }
        return errorMessage;
    }
}
