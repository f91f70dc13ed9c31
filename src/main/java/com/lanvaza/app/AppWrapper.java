package com.lanvaza.app;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own; the Application fills
 * it in onCreate.
 */
public class AppWrapper {
    private static final AppWrapper INSTANCE = new AppWrapper();

    private Context mAppContext;

    public static AppWrapper getInstance() {
        return INSTANCE;
    }

    public void setAppContext(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return mAppContext;
    }
}
