/*
 * Keeps the signed-in user's session and profile values in SharePreferenceUtils storage under
 * fixed string keys, using static put and get pairs so that any caller can read or write them
 * without holding an instance. Each get method returns a default when its key is absent: an empty
 * string for text, -1 for ids and 0 for companyType. The getters for id, companyId, employeeId and
 * departmentId read the value as a long or as an int, depending on the hasReLoading flag. clear()
 * removes every key these methods write, plus the flag itself, and then wipes WebView cookies and
 * web storage. Nothing is cached in memory; every call goes back to the preferences.
 */
package com.torravio.model.cache;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.torravio.base.HeadApiRetrofit;
import com.zxl.baselib.util.Md5Utils;
import com.zxl.baselib.util.app.SharePreferenceUtils;
import com.zxl.baselib.util.ui.UIUtils;

public class UserCache {
    //header
    public static void putAuthorization(String Authorization) {
        // Stored as given and returned by getAuthorization, which gives an empty string if no
        // value has been put.
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("Authorization", Authorization);
    }

    /**
     * Always written with putLong; getID reads it back with getInt or getLong, depending on
     * getHasReLoading.
     */
    public static void putID(long id) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putLong("id", id);
    }

    public static void putUsername(String username) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("username", username);
    }

    public static void putName(String name) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("name", name);
    }

    public static void putMobile(String mobile) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("mobile", mobile);
    }

    public static void putEmailDomain(String emailDomain) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("emailDomain", emailDomain);
    }

    public static void putDepartmentName(String departmentName) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("departmentName", departmentName);
    }

    public static void putCompanyId(long companyId) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putLong("companyId", companyId);
    }

    public static void putAccount(String account) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("account", account);
    }

    public static void putPassword(String password) {
        // Stores the result of Md5Utils.md5, not the text passed in, so getPassword returns that
        // digest and any comparison must apply the same hash to its input first.
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("password", Md5Utils.md5(password));
    }

    public static void putEmployeeId(long employeeId) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putLong("employeeId", employeeId);
    }

    /**
     * positionId and companyType are stored as ints, so their getters read them as ints and do not
     * depend on the hasReLoading flag.
     */
    public static void putPositionId(int positionId) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putInt("positionId", positionId);
    }

    public static void putDepartmentId(long departmentId) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putLong("departmentId", departmentId);
    }

    public static void putIdentity(String identity) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("identity", identity);
    }

    public static void putPositionName(String positionName) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("positionName", positionName);
    }

    public static void putCompanyType(int companyType) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putInt("companyType", companyType);
    }

    public static void putCompanyName(String companyName) {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).putString("companyName", companyName);
    }

    public static String getAuthorization() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("Authorization", "");
    }

    public static long getID() {
        // When the flag is true the key is read with getLong, and otherwise with getInt, which is
        // widened to long. For example, before setHasReLoading has run, an absent "id" yields
        // getInt's default of -1, which is returned as -1L.
        return getHasReLoading() ? SharePreferenceUtils.getInstance(UIUtils.getContext()).getLong("id", -1) : SharePreferenceUtils.getInstance(UIUtils.getContext()).getInt("id", -1);
    }

    public static String getUsername() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("username", "");
    }

    public static String getName() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("name", "");
    }

    public static String getMobile() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("mobile", "");
    }

    public static String getEmailDomain() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("emailDomain", "");
    }

    public static String getDepartmentName() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("departmentName", "");
    }

    public static long getCompanyId() {
        // Uses the same flag-based choice between getLong and getInt as getID, with a default of
        // -1.
        return getHasReLoading() ? SharePreferenceUtils.getInstance(UIUtils.getContext()).getLong("companyId", -1) : SharePreferenceUtils.getInstance(UIUtils.getContext()).getInt("companyId", -1);
    }

    public static String getAccount() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("account", "");
    }

    public static String getPassword() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("password", "");
    }

    public static long getEmployeeId() {
        // Uses the same flag-based choice as getID; an absent key gives -1.
        return getHasReLoading() ? SharePreferenceUtils.getInstance(UIUtils.getContext()).getLong("employeeId", -1) : SharePreferenceUtils.getInstance(UIUtils.getContext()).getInt("employeeId", -1);
    }

    //岗位ID
    public static int getPositionId() {
        // Read only with getInt, with a default of -1 when nothing has been stored.
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getInt("positionId", -1);
    }

    public static long getDepartmentId() {
        // Uses the same flag-based choice as getID; an absent key gives -1.
        return getHasReLoading() ? SharePreferenceUtils.getInstance(UIUtils.getContext()).getLong("departmentId", -1) : SharePreferenceUtils.getInstance(UIUtils.getContext()).getInt("departmentId", -1);
    }

    public static String getIdentity() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("identity", "");
    }

    public static String getPositionName() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("positionName", "");
    }

    public static int getCompanyType() {
        // The default here is 0 rather than -1, so an absent value cannot be told apart from a
        // stored 0.
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getInt("companyType", 0);
    }

    public static String getCompanyName() {
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getString("companyName", "");
    }

    public static boolean getHasReLoading(){
        // Defaults to false, so until setHasReLoading runs, the four id getters read their values
        // with getInt.
        return SharePreferenceUtils.getInstance(UIUtils.getContext()).getBoolean("hasReLoading",false);
    }

    public static void setHasReLoading(){
         // Can only set the flag to true; the only path back to false is clear(), which removes
         // the key.
         SharePreferenceUtils.getInstance(UIUtils.getContext()).putBoolean("hasReLoading",true);
    }

    /**
     * Removes the 17 keys written by the put methods and also hasReLoading, so afterwards every
     * getter returns its default and the id getters use getInt again.
     */
    public static void clear() {
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("id");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("Authorization");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("username");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("name");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("mobile");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("emailDomain");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("departmentName");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("companyId");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("companyName");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("account");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("password");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("employeeId");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("positionId");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("departmentId");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("identity");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("positionName");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("companyType");
        SharePreferenceUtils.getInstance(UIUtils.getContext()).remove("hasReLoading");


        // Once the stored values are gone, HeadApiRetrofit.resetHead is called before the web
        // state is cleared.
        HeadApiRetrofit.resetHead();
        // createInstance has to run before CookieSyncManager.getInstance is used in the pre-21
        // branch, because getInstance fails if no instance has been created.
        CookieSyncManager.createInstance(UIUtils.getContext());  //Create a singleton CookieSyncManager within a context
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance(); // the singleton CookieManager instance
        // On API 21 and above, flush writes the cookie removals to persistent storage. Older
        // releases have no flush and rely on CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);// Remove all session cookies
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie(); // Remove all cookies
            CookieSyncManager.getInstance().sync();
        }
        // Deletes all data stored through the Web Storage APIs for the app's WebViews.
        WebStorage.getInstance().deleteAllData();
    }
}
