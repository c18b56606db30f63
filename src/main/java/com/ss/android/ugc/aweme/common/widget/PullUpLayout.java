/*
 * Intercepts a vertical drag once it passes the touch slop and moves the bound content view by the
 * finger's travel through its translationY. On release it animates the view up by its full height
 * or back to zero through slideTo. slideTo keeps one animator at a time and cancels the one
 * before. Its SlideEndListener tells the PullUpListener only for slides asked to notify.
 * bindContentView must come first: with no content view, the layout neither intercepts nor moves
 * anything.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.common.widget.scrollablelayout.PullUpListener;
import android.animation.Animator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A frame whose content view follows the finger upwards: let go past a third of its height and it
 * slides away and tells the listener; let go before and it slides back.
 */
public class PullUpLayout extends FrameLayout {
    /** Each touch event inside the layout, before it is handled. */
    public interface PullUpTouchListener {
        void onInternalTouchEvent(MotionEvent event);
    }

    /**
     * Read by SlideEndListener when a slide ends; while it is null, nobody is told.
     */
    PullUpListener listener;
    private PullUpTouchListener touchListener;
    private View contentView;
    private boolean pullDownEnabled;
    /**
     * The slide in progress, if any; each slideTo replaces it.
     */
    private ObjectAnimator animator;
    /**
     * The finger's y at the gesture's down event and the content's translation at that moment; a
     * drag adds the finger's travel to that start.
     */
    private float downY;
    private float startTranslation;
    /**
     * The scaled touch slop in px: the travel needed before a drag is taken from the children.
     */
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
        // Cancelling before the reset keeps a running slide from moving the content again
        // afterwards.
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
        // A cancelled slide that was made with notify true still tells the listener, because its
        // end callback also runs on cancel.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current translation, so an interrupted slide continues from where the
        // content stands. Every slide takes 200 ms whatever the distance.
        animator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, contentView.getTranslationY(), offset);
        animator.setDuration(200);
        animator.addListener(new SlideEndListener(this, notify));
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
        // The touch listener sees every event before dispatch, including events the children take.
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
        // Down is never intercepted, so children still get taps; it only records where the gesture
        // began.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            startTranslation = contentView.getTranslationY();
            return false;
        }
        // Example with a slop of 16: a move 20 px up (dy -20) is intercepted, and a move 20 px
        // down only when pull-down is enabled. A move of 10 px either way is not intercepted.
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && (dy < -touchSlop || (pullDownEnabled && dy > touchSlop));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            // Reached when no child took the down event, and then this layout drags from the
            // start.
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                startTranslation = contentView.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // downY may come from the intercept step, so the first intercepted move already
                // includes the slop travel. Without pull-down, the translation is held at 0 or
                // below.
                float translation = startTranslation + ev.getY() - downY;
                contentView.setTranslationY(pullDownEnabled ? translation : Math.min(0f, translation));
                return true;
            // Cancel counts as a release.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with a height of 900: released at -350, 350 > 300, so it slides to -900
                // and notifies. Released at -250, it slides back to 0 without notifying. Content
                // pulled below its place always returns to 0.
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

    /**
     * Tells layout.listener the animation finished, but only when created with notifyOnEnd true.
     */
    static final class SlideEndListener implements Animator.AnimatorListener {


        SlideEndListener(PullUpLayout pullUpLayout, boolean notifyOnEnd) {
            layout = pullUpLayout;
            shouldNotify = notifyOnEnd;
        }

        final PullUpLayout layout;

        final boolean shouldNotify;

        public static ChangeQuickRedirect changeRedirect;

        public final void onAnimationEnd(final Animator animator) {
            ChangeQuickRedirect changeQuickRedirect = changeRedirect;
            // When the proxy result reports support, the method returns without notifying.
            if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 78185).isSupported) {
                return;
            }
            // An Animator calls onAnimationEnd after onAnimationCancel too, so a cancelled animation
            // also notifies.
            if (this.layout.listener != null && this.shouldNotify) {
                this.layout.listener.onAnimationFinished();
            }
        }

        public final void onAnimationStart(final Animator animator) {
            ChangeQuickRedirect changeQuickRedirect = changeRedirect;
            // Start, cancel and repeat do nothing beyond the proxy check.
            PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 78183);
        }

        public final void onAnimationCancel(final Animator animator) {
            ChangeQuickRedirect changeQuickRedirect = changeRedirect;
            PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 78182);
        }

        public final void onAnimationRepeat(final Animator animator) {
            ChangeQuickRedirect changeQuickRedirect = changeRedirect;
            PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 78184);
        }
    }
}
