/*
 * Stand-in for the maker's image loader, with the method names its callers use; it hands each
 * call on to Glide: q = load, b = apply options, j = centre crop, L0 = transform, k1 = into.
 */
package com.zjrb.core.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    private final RequestManager manager;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public Request q(String url) {
        return new Request(manager.load(url));
    }

    public static class Request {
        private RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request b(RequestOptions options) {
            builder = builder.apply(options);
            return this;
        }

        public Request j() {
            builder = builder.centerCrop();
            return this;
        }

        public Request L0(Transformation<Bitmap> transformation) {
            builder = builder.transform(transformation);
            return this;
        }

        public void k1(ImageView view) {
            builder.into(view);
        }
    }
}
