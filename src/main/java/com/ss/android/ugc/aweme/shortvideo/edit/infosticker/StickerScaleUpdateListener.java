/*
 * Animates one sticker's translation, rotation and scale together from a single animated float.
 * The interactor applies changes relative to the current state. So the listener keeps the previous
 * frame's offset, angle and scale and sends only the difference on each frame.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StickerScaleUpdateListener implements AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts at 1, so the first scale ratio equals the first frame's scale value.
     */
    float lastScale;
    final float baseHeight;
    final float baseWidth;
    final LyricStickerItem item;
    final StickerAnimationRunner outer;
    /**
     * prevAngle, prevX and prevY start at 0, so the first frame applies its full offset and angle.
     */
    float prevAngle;
    float prevX;
    float prevY;
    final float rotationFactor;
    final float scaleFactor;

    StickerScaleUpdateListener(StickerAnimationRunner outer, float baseWidth, float baseHeight, LyricStickerItem item, float rotationFactor, float scaleFactor) {
        this.outer = outer;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.item = item;
        this.rotationFactor = rotationFactor;
        this.scaleFactor = scaleFactor;
        this.lastScale = 1.0F;
    }

    // Applies the change since the previous frame in translation, rotation and scale.
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 175602).isSupported) {
            // Translation runs against the animated value, scaled by baseWidth, and Y keeps the
            // baseHeight to baseWidth ratio. For example, value 0.5, width 200 and height 100 give
            // x -100 and y -50.
            float value = -((Float)animator.getAnimatedValue()).floatValue();
            value *= this.baseWidth;
            float offsetY = this.baseHeight * value / this.baseWidth;
            this.outer.owner.editView.interactor.translate(this.item, value - this.prevX, offsetY - this.prevY);
            this.prevX = value;
            this.prevY = offsetY;
            value = ((Float)animator.getAnimatedValue()).floatValue() * this.rotationFactor;
            this.outer.owner.editView.interactor.rotate(this.item, value - this.prevAngle);
            this.prevAngle = value;
            value = ((Float)animator.getAnimatedValue()).floatValue() * this.scaleFactor;
            // A zero scale is skipped, so lastScale never becomes 0 and the next ratio never
            // divides by zero.
            if (value != 0.0F) {
                StickerGestureHandler interactor = this.outer.owner.editView.interactor;
                LyricStickerItem sticker = this.item;
                // ratio is the change since the last applied scale. For example, lastScale 1.2 and
                // a new scale of 1.5 give 1.25.
                float ratio = value / this.lastScale;
                if (!PatchProxy.proxy(new Object[]{sticker, ratio}, interactor, StickerGestureHandler.patchRedirect, false, 175486).isSupported) {
                    float scale = sticker.sticker.scale;
                    // The editor receives the relative ratio, while the item's stored scale is
                    // multiplied by it so that it stays absolute.
                    interactor.editor.setStickerScale(sticker.sticker.id, ratio);
                    sticker.sticker.scale = scale * ratio;
                    sticker.applyScale(ratio);
                }
                this.lastScale = value;
            }

        }
    }
}
