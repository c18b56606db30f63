package com.bytedance.android.livesdk.livecommerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the showcase promotion layouts: a subclass inflates its content in createView, which
 * runs once from the constructor; getGrayColor gives its greyed-out text colour (-1: none).
 */
public abstract class PromotionLayoutBase extends FrameLayout {
    protected View contentView;

    public PromotionLayoutBase(Context context) {
        this(context, null);
    }

    public PromotionLayoutBase(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PromotionLayoutBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        contentView = createView(context, this);
        onViewCreated(contentView);
    }

    public abstract View createView(Context context, ViewGroup parent);

    protected void onViewCreated(View view) {
    }

    public int getGrayColor() {
        return -1;
    }
}
