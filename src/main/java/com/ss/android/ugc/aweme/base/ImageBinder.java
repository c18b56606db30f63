package com.ss.android.ugc.aweme.base;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * Binds urls to image views: the first url of a model is shown, an empty one clears the view.
 */
public final class ImageBinder {
    private ImageBinder() {
    }

    public static void bindImage(SimpleDraweeView view, String url) {
        if (view == null) {
            return;
        }
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    public static void bindImage(SimpleDraweeView view, UrlModel model) {
        bind(view, model);
    }

    public static void bind(SimpleDraweeView view, UrlModel model) {
        String url = null;
        if (model != null && model.getUrlList() != null && !model.getUrlList().isEmpty()) {
            url = model.getUrlList().get(0);
        }
        bindImage(view, url);
    }
}
