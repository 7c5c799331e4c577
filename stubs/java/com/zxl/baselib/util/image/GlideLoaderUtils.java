// Stand-in for the unavailable com.zxl.baselib base library. The real helper loads images with
// an image library that this build does not have, so no picture is fetched: the view keeps its
// current drawable and holds the address as its tag.
package com.zxl.baselib.util.image;

import android.content.Context;
import android.widget.ImageView;

public class GlideLoaderUtils {

    private GlideLoaderUtils() {
    }

    public static void display(Context context, ImageView imageView, String url) {
        imageView.setTag(url);
    }
}
