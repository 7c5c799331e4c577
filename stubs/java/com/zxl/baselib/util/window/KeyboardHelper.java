// Stand-in for the unavailable com.zxl.baselib base library: soft keyboard helpers.
package com.zxl.baselib.util.window;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    private KeyboardHelper() {
    }

    /**
     * Hides the soft keyboard of the window the view is in.
     */
    public static void hideKeyboard(View view) {
        hideKeyboard(view, view.getWindowToken());
    }

    /**
     * Hides the soft keyboard of the window with the given token.
     */
    public static void hideKeyboard(View view, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
