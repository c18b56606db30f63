/*
 * Puts images into Fresco drawee views or decodes them to bitmaps. The bind and load methods hand
 * url and url-model work to ImageBinder, and loadResource turns a resource id into a Fresco uri.
 * loadImage builds a Fresco request with its own decode size and config, and loadBitmap decodes
 * through the content resolver on the calling thread, outside Fresco.
 */
package com.ss.android.ugc.tools.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.ss.android.ugc.aweme.base.ImageBinder;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.port.in.AppServices;

import java.io.InputStream;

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
        // An empty or null uri clears the view instead of building a request.
        if (TextUtils.isEmpty(uri)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(config).build())
                .setPostprocessor(postprocessor);
        // Unless both sides are positive, the image is decoded at its full size.
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        // Passing the old controller lets Fresco reuse it for this view instead of starting afresh
        // on each call.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request.build())
                .build());
    }

    /**
     * Decodes the request's image at about width x height (never below it when it is larger) and
     * hands the bitmap to the consumer, or null when it cannot be read.
     */
    public static void loadBitmap(ImageRequest request, int width, int height, Consumer<Bitmap> consumer) {
        // Only the request's source uri is read here; its other settings play no part.
        Uri uri = request.getSourceUri();
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the size, so the sample size can be chosen before any
            // pixels are loaded. The stream is then reopened because the first pass has consumed
            // it.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = AppServices.getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample while halving once more still leaves both sides at least the
            // target. A 4000x3000 image for 1000x700 goes 1, 2, 4 and stops there, because 4000/8
            // is below 1000, which gives about 1000x750.
            while (width > 0 && height > 0 && bounds.outWidth / (options.inSampleSize * 2) >= width
                    && bounds.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = AppServices.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable uri, hands null to the consumer instead of
            // throwing.
            bitmap = null;
        }
        // The consumer is called once, synchronously, on the calling thread.
        consumer.accept(bitmap);
    }
}
