package com.ss.android.ugc.tools.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.ss.android.ugc.aweme.base.ImageBinder;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * The tools' image loading into Fresco views: urls, url models, drawables of the app, and images
 * decoded at a given size.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void bindImage(SimpleDraweeView view, String url) {
        ImageBinder.bindImage(view, url);
    }

    public static void load(SimpleDraweeView view, UrlModel model) {
        ImageBinder.bind(view, model);
    }

    public static void loadUrl(SimpleDraweeView view, UrlModel model) {
        ImageBinder.bind(view, model);
    }

    public static void loadResource(SimpleDraweeView view, int resId) {
        view.setImageURI(UriUtil.getUriForResourceId(resId));
    }

    public static void loadImage(SimpleDraweeView view, String uri, int width, int height) {
        loadImage(view, uri, width, height, null, Bitmap.Config.ARGB_8888);
    }

    /** Decodes the image at about width x height, in the given config, through the postprocessor if any. */
    public static void loadImage(SimpleDraweeView view, String uri, int width, int height,
                                 Postprocessor postprocessor, Bitmap.Config config) {
        if (TextUtils.isEmpty(uri)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(config).build())
                .setPostprocessor(postprocessor);
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request.build())
                .build());
    }
}
