// Stand-in for the unavailable com.zxl.baselib base library: a thin wrapper over one
// SharedPreferences file.
package com.zxl.baselib.util.app;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    private static final String FILE_NAME = "base_share_data";

    private static SharePreferenceUtils sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SharePreferenceUtils(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context; a new application (context) gets a new instance.
     */
    public static synchronized SharePreferenceUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new SharePreferenceUtils(appContext);
        }
        return sInstance;
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
