package com.ss.android.ugc.aweme.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.common.widget.scrollablelayout.PullUpListener;

/**
 * A frame whose content view follows the finger upwards: let go past a third of its height and it
 * slides away and tells the listener; let go before and it slides back.
 */
public class PullUpLayout extends FrameLayout {
    /** Each touch event inside the layout, before it is handled. */
    public interface PullUpTouchListener {
        void onInternalTouchEvent(MotionEvent event);
    }

    PullUpListener listener;
    private PullUpTouchListener touchListener;
    private View contentView;
    private boolean pullDownEnabled;
    private ObjectAnimator animator;
    private float downY;
    private float startTranslation;
    private final int touchSlop;

    public PullUpLayout(Context context) {
        this(context, null);
    }

    public PullUpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullUpLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The view that moves; pullDownEnabled lets it follow the finger below its place too. */
    public void bindContentView(View view, boolean pullDownEnabled) {
        this.contentView = view;
        this.pullDownEnabled = pullDownEnabled;
    }

    public void attachDragView(View view, boolean pullDownEnabled) {
        bindContentView(view, pullDownEnabled);
    }

    public void setPullUpListener(PullUpListener listener) {
        this.listener = listener;
    }

    public void setInternalTouchEventListener(PullUpTouchListener listener) {
        this.touchListener = listener;
    }

    /** Puts the content back in place at once. */
    public void resetPosition() {
        if (animator != null) {
            animator.cancel();
        }
        if (contentView != null) {
            contentView.setTranslationY(0f);
        }
    }

    public void reset() {
        resetPosition();
    }

    /** Slides the content to the offset; notify tells the listener when it gets there. */
    public void slideTo(float offset, boolean notify) {
        if (contentView == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, contentView.getTranslationY(), offset);
        animator.setDuration(200);
        animator.addListener(new PullUpLayout$1(this, notify));
        animator.start();
    }

    public void animateToOffset(float offset, boolean notify) {
        slideTo(offset, notify);
    }

    public void animateToPosition(float offset, boolean notify) {
        slideTo(offset, notify);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            touchListener.onInternalTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            startTranslation = contentView.getTranslationY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && (dy < -touchSlop || (pullDownEnabled && dy > touchSlop));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                startTranslation = contentView.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + ev.getY() - downY;
                contentView.setTranslationY(pullDownEnabled ? translation : Math.min(0f, translation));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (-contentView.getTranslationY() > contentView.getHeight() / 3f) {
                    slideTo(-contentView.getHeight(), true);
                } else {
                    slideTo(0f, false);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
