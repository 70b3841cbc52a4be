package cn.com.jalvimex.biz.core.image;

import cn.com.jalvimex.biz.core.R;

import com.bumptech.glide.request.RequestOptions;

public class ImageOptions {

    /** Shows the placeholder while an image loads and where it fails. */
    public static RequestOptions defaultOptions() {
        return new RequestOptions().placeholder(R.mipmap.module_core_placeholder)
                .error(R.mipmap.module_core_placeholder);
    }
}
