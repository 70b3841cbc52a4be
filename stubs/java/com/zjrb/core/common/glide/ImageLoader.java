/*
 * Stand-in for the maker's image loader: it hands its callers Glide's request manager.
 */
package com.zjrb.core.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
