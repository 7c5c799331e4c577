// Stand-in for the unavailable com.zxl.baselib base library: network state check.
package com.zxl.baselib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zxl.baselib.util.ui.UIUtils;

public class NetUtils {

    private NetUtils() {
    }

    /**
     * True when the device reports a connected network, or reports no state at all; otherwise
     * toasts that the network is unavailable and returns false.
     */
    public static boolean isConnectedAndToast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        UIUtils.showToast("网络不可用，请检查网络设置");
        return false;
    }
}
