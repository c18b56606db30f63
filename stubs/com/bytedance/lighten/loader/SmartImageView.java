// Stand-in for the com.bytedance.lighten image loader: its image view, handed on to Fresco's
// SimpleDraweeView and a Fresco controller (animation autoplay, listener).
package com.bytedance.lighten.loader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.bytedance.lighten.core.ImageInfo;
import com.bytedance.lighten.core.ImageTarget;
import com.bytedance.lighten.core.listener.ImageDisplayListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class SmartImageView extends SimpleDraweeView implements ImageTarget {
    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ScaleType is spelled out: ImageView's own ScaleType would hide the import.
    @Override
    public void display(final Uri uri, boolean autoPlayAnimations, com.bytedance.lighten.core.ScaleType scaleType, final ImageDisplayListener listener) {
        if (scaleType == com.bytedance.lighten.core.ScaleType.CENTER_CROP) {
            getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> told = listener == null ? null
                : new BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo info, Animatable animatable) {
                        ImageInfo size = info == null ? null : new ImageInfo(info.getWidth(), info.getHeight());
                        listener.onComplete(uri, SmartImageView.this, size, animatable);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        listener.onFailed(uri, SmartImageView.this, throwable);
                    }
                };
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(autoPlayAnimations)
                .setControllerListener(told)
                .setOldController(getController())
                .build());
    }

    // Whether the image is in the user's sight: an animated image that leaves it stops playing.
    public void setUserVisibleHint(boolean visible) {
        Animatable animatable = getController() instanceof AbstractDraweeController
                ? ((AbstractDraweeController<?, ?>) getController()).getAnimatable() : null;
        if (!visible && animatable != null && animatable.isRunning()) {
            animatable.stop();
        }
    }
}
