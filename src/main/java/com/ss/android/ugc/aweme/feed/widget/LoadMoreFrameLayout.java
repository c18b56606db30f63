package com.ss.android.ugc.aweme.feed.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.meituan.robust.ChangeQuickRedirect;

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
            statusView.setOnClickListener(new LoadMoreFrameLayout$1(this));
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
        valueAnimator.addUpdateListener(new LoadMoreFrameLayout$4(this, multiplier));
        valueAnimator.addListener(new LoadMoreFrameLayout$5(this));
        animator = valueAnimator;
        valueAnimator.start();
    }
}
