package com.ss.android.ugc.aweme.editSticker.interact.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An interactive sticker (location, vote ...) laid over the edited video: its content view framed
 * by a help box. It is moved, turned and scaled step by step (each call relative to the last), and
 * updateLayout fits the help box to the content again after the content changed size.
 */
public class InteractStickerView extends FrameLayout {
    protected Context context;
    protected StickerHelpBoxView helpBoxView;
    protected View contentView;
    /** The animation running on this sticker, cleared when it ends. */
    public Animator currentAnimator;

    public InteractStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public View getContentView() {
        return contentView;
    }

    public void translate(float dx, float dy) {
        setTranslationX(getTranslationX() + dx);
        setTranslationY(getTranslationY() + dy);
    }

    public void rotate(float degrees) {
        setRotation(getRotation() + degrees);
    }

    public void scale(float factor) {
        setScaleX(getScaleX() * factor);
        setScaleY(getScaleY() * factor);
    }

    public void updateLayout() {
        if (contentView != null && helpBoxView != null) {
            contentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams params = helpBoxView.getLayoutParams();
            if (params != null) {
                params.width = contentView.getMeasuredWidth();
                params.height = contentView.getMeasuredHeight();
                helpBoxView.setLayoutParams(params);
            }
        }
        requestLayout();
    }
}
