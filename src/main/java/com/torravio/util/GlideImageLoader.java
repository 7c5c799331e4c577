package com.torravio.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.zxl.baselib.util.image.GlideLoaderUtils;

/**
 * Banner image loader: each slide's address goes to the base library's image loader.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideLoaderUtils.display(context, imageView, path == null ? null : path.toString());
    }
}
