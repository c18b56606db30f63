package com.ss.android.ugc.aweme.feed.widget;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The feed's frame around its pager: at the end of the list the pager is pulled up by the height
 * of a status view shown under it (loading, or an error that asks for more on a tap), and put back
 * once the next page has come. The listeners hear how far the pager's content has moved.
 */
public class LoadMoreFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeRedirect;
    private static final String TAG = "LoadMoreFrameLayout";

    /** Told how far (pixels, negative upwards) the pager's content has moved. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(int offset);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    OnLoadMoreListener loadMoreListener;
    /** The animated value of the running offset animation. */
    int offset;
    private int marginShift;
    private View viewPager;
    private DmtStatusView statusView;
    private ValueAnimator animator;
    private final List<OnOffsetChangedListener> offsetListeners = new ArrayList<>();

    public LoadMoreFrameLayout(Context context) {
        super(context);
    }

    public LoadMoreFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        offsetListeners.add(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            // The pager is the layout's first child.
            viewPager = getChildAt(0);
            viewPager.getLayoutParams();
        } catch (Exception e) {
            log(new LoadMoreInflateError(e));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        log(LoadMoreStartDrawText.INSTANCE);
        super.dispatchDraw(canvas);
        log(LoadMoreEndDrawText.INSTANCE);
    }

    private static void log(Function0 message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.valueOf(message.invoke()));
        }
    }

    /** The status view under the pager, made (tapping it asks for more) when create is true. */
    public DmtStatusView getStatusView(boolean create) {
        if (statusView == null && create) {
            statusView = new DmtStatusView(getContext());
            statusView.setBuilder(DmtStatusView.Builder.createDefaultBuilder(getContext()));
            statusView.setOnClickListener(new StatusViewClickListener(this));
            addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            updateStatusView();
        }
        return statusView;
    }

    /** Keeps the status view just under the pulled content. */
    void updateStatusView() {
        if (statusView != null) {
            statusView.setTranslationY(Math.max(statusView.getHeight(), statusView.getMeasuredHeight()) + marginShift);
        }
    }

    /** Moves the pager's top margin by delta and tells the listeners where its content now is. */
    void setViewPagerMarginTopByDelta(int delta) {
        if (viewPager == null || delta == 0) {
            return;
        }
        MarginLayoutParams params = (MarginLayoutParams) viewPager.getLayoutParams();
        params.topMargin += delta;
        params.bottomMargin -= delta;
        viewPager.setLayoutParams(params);
        marginShift += delta;
        updateStatusView();
        for (OnOffsetChangedListener listener : offsetListeners) {
            listener.onOffsetChanged(marginShift);
        }
    }

    void onOffsetAnimationEnd() {
        animator = null;
        if (marginShift == 0 && statusView != null) {
            statusView.reset();
        }
    }

    /** Shows the loading view and pulls the pager up by its height. */
    public void showLoadMoreLoading() {
        DmtStatusView view = getStatusView(true);
        view.showLoading();
        animateOffset(heightOf(view) + marginShift, 1);
    }

    /** Shows the error view (a tap asks for more) in the pulled-up space. */
    public void showLoadMoreError() {
        DmtStatusView view = getStatusView(true);
        view.showError();
        animateOffset(heightOf(view) + marginShift, 1);
    }

    private int heightOf(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /** Puts the pager back where it was. */
    public void resetLoadMoreState() {
        animateOffset(-marginShift, -1);
    }

    private void animateOffset(int distance, int multiplier) {
        if (animator != null) {
            animator.cancel();
        }
        if (distance <= 0) {
            onOffsetAnimationEnd();
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, distance);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new OffsetUpdateListener(this, multiplier));
        valueAnimator.addListener(new OffsetAnimatorListener(this));
        animator = valueAnimator;
        valueAnimator.start();
    }

    public static final class StatusViewClickListener implements OnClickListener {
        public static ChangeQuickRedirect changeRedirect;
        final LoadMoreFrameLayout layout;

        StatusViewClickListener(LoadMoreFrameLayout layout) {
            this.layout = layout;
        }

        /**
         * Every click goes to ClickAgent. More is loaded only if the layout has a loadMoreListener;
         * without one, the click does nothing else.
         */
        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 107318).isSupported) {
                return;
            }
            ClickAgent.onClick(view);
            if (this.layout.loadMoreListener != null) {
                this.layout.loadMoreListener.onLoadMore();
            }
        }
    }

    public static final class OffsetUpdateListener implements AnimatorUpdateListener {
        public static ChangeQuickRedirect changeRedirect;
        final LoadMoreFrameLayout layout;
        final int multiplier;

        public OffsetUpdateListener(LoadMoreFrameLayout layout, int multiplier) {
            this.layout = layout;
            this.multiplier = multiplier;
        }

        /**
         * Moves the pager margin by the negated, scaled change in offset. Example: multiplier 2,
         * offset 10 to 25 shifts the margin by -30. A showing status view is refreshed, otherwise
         * updated.
         */
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeRedirect, false, 107321).isSupported) {
                return;
            }
            int value = (Integer) valueAnimator.getAnimatedValue();
            int previousOffset = this.layout.offset;
            this.layout.offset = value;
            DmtStatusView statusView = this.layout.getStatusView(true);
            if (statusView.isShowing()) {
                statusView.refresh();
            } else {
                this.layout.updateStatusView();
            }
            this.layout.setViewPagerMarginTopByDelta(-(this.multiplier * (value - previousOffset)));
        }
    }

    public static final class OffsetAnimatorListener implements AnimatorListener {
        public static ChangeQuickRedirect changeRedirect;
        final LoadMoreFrameLayout layout;

        public final void onAnimationCancel(Animator animator) {
        }

        public final void onAnimationRepeat(Animator animator) {
        }

        public OffsetAnimatorListener(LoadMoreFrameLayout layout) {
            this.layout = layout;
        }

        /**
         * Resetting offset here makes the first delta in OffsetUpdateListener count from 0, not from
         * the last run's final value.
         */
        public final void onAnimationStart(Animator animator) {
            this.layout.offset = 0;
        }

        /**
         * onAnimationEnd also follows a cancel, so onOffsetAnimationEnd runs either way.
         */
        public final void onAnimationEnd(Animator animator) {
            if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 107322).isSupported) {
                return;
            }
            this.layout.onOffsetAnimationEnd();
        }
    }
}
