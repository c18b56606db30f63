/*
 * Turns horizontal drags and flings on a container into filter switching. onDrag passes the raw
 * offset to updateFilterPreview, which picks a neighbouring pair of filters and a blend progress
 * and reports them to the FilterChangeListener. onFling chooses a target filter: the current one
 * to snap back, or the previous or next one. It then runs a ValueAnimator that calls
 * updateFilterPreview each frame until the offset reaches 0, -1 or 1. When the animation ends, the
 * pending filter becomes current, the listener and the nested indicator controller are told, and
 * presenter.locked, held for the whole animation, is released.
 */
package com.ss.android.ugc.aweme.sticker.story.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.filter.view.widget.CompositeFilterIndicator;
import com.bytedance.creativex.filter.view.widget.FilterNameWithCategory;
import com.bytedance.edit.gesture.core.GestureHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.filter.Filter;
import com.ss.android.ugc.aweme.filter.api.FilterManager;
import com.ss.android.ugc.aweme.filter.repository.internal.FilterCategoryModel;
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.edit.BaseStickerGestureListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

public final class StickerStoryGestureHandler extends BaseStickerGestureListener {

    /**
     * Each method guarded by PatchProxy first offers its arguments to this redirect and returns
     * early when the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect patchRedirect;

    public interface FilterChangeListener {
        /**
         * @param little [0, 1] 滑动到一半的时候值变成为0.5
         */
        void onFilterScrolled(Filter fromFilter, Filter toFilter, float little);
        void onFilterSelected(Filter filter);
    }

    public Context context;
    public ViewGroup container;
    public GestureHelper gestureHelper;
    /**
     * The constructor does not set this, yet the animation end listener reads and writes it on
     * start and end, so it must be assigned before the first fling.
     */
    public StickerGesturePresenter presenter;
    public FilterIndicatorController indicatorController;
    /**
     * When false, onDrag and onFling return at once; the constructor starts it as true.
     */
    public boolean enabled;
    /**
     * Its index anchors every preview pair; within this class it changes only in the constructor
     * and when a fling animation ends with a non-null pendingFilter.
     */
    public Filter currentFilter;
    /**
     * Set by onFling to the filter the running animation settles on: the current filter for a
     * snap-back, otherwise the clamped neighbour.
     */
    public Filter pendingFilter;
    public LifecycleOwner lifecycleOwner;
    public FilterChangeListener listener;

    /**
     * One instance serves every animator started by onFling, so all flings share the same lock and
     * adopt step.
     */
    private Animator.AnimatorListener animEndListener = new AnimatorListenerAdapter() {
        public ChangeQuickRedirect patchRedirect;

        @Override
        public final void onAnimationStart(Animator animator) {
            // This callback has no proxy check, so the presenter is locked for the whole run of
            // every fling animation.
            presenter.locked = true;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 186475).isSupported)
                return;
            // currentFilter is replaced before the listener and indicator are told, so both see
            // the new filter; swipeProgress is reset to 0 for the next gesture.
            if (pendingFilter != null) {
                currentFilter = pendingFilter;
                presenter.swipeProgress = 0;
                if (listener != null) {
                    listener.onFilterSelected(currentFilter);
                }
                indicatorController.selectFilter(currentFilter);
            }
            // The unlock runs whether or not a pending filter was adopted.
            presenter.locked = false;
        }
    };
    /**
     * Each frame feeds the animated offset back into the preview, so the listener sees the blend
     * move from the release point to the target.
     */
    private ValueAnimator.AnimatorUpdateListener animUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        public ChangeQuickRedirect patchRedirect;

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 186476).isSupported)
                return;
            updateFilterPreview((float) animator.getAnimatedValue());
        }
    };

    /**
     * The indicator controller gets the same filter and the repository's category model. A null
     * filter is replaced by filter 0 only inside the controller; currentFilter here keeps the
     * value as passed.
     */
    public StickerStoryGestureHandler(ViewGroup container, Context context, LifecycleOwner lifecycleOwner, Filter filter) {
        this.container = container;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.currentFilter = filter;
        this.indicatorController = new FilterIndicatorController(context, container, filter, AppServices.getInstance().getFilterService().getFilterRepository().getCategoryModel());
        this.enabled = true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public final boolean onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public final void onDrag(float f) {
        if (PatchProxy.proxy(new Object[]{f}, this, patchRedirect, false, 186487).isSupported)
            return;
        // A drag is not animated; its offset goes straight to the preview on every callback.
        if (!this.enabled)
            return;
        updateFilterPreview(f);
    }

    @Override
    public final void onFling(float velocityX, float offset) {
        if (PatchProxy.proxy(new Object[]{velocityX, offset}, this, patchRedirect, false, 186484).isSupported)
            return;
        if (!this.enabled)
            return;
        // The container width in pixels serves as the travel distance when the duration is
        // computed.
        float width = (float) this.container.getWidth();
        FilterManager filterManager = AppServices.getInstance().getFilterService().getFilterManager();
        FilterCategoryModel categoryModel = AppServices.getInstance().getFilterService().getFilterRepository().getCategoryModel();
        ValueAnimator anim;
        long animDuration;
        // Snap back when offset and velocity have the same sign, including both zero. For example,
        // width 1080 and offset 0.3 give a distance of 324.
        if (Math.signum(offset) == Math.signum(velocityX)) {
            pendingFilter = currentFilter;
            anim = ValueAnimator.ofFloat(offset, 0.0F);
            animDuration = (long) (width * Math.abs((float) offset));
        } else {
            // Only a velocity of at least 0.00001 goes to the previous filter and animates toward
            // -1. A smaller velocity, including zero and tiny positive values, goes to the next
            // filter and animates toward 1.
            if (velocityX >= 0.00001F) {
                // The index is clamped at 0, so a fling back from the first filter targets filter
                // 0 again.
                int index = Math.max(0, FilterIndexHelper.indexOf(categoryModel, currentFilter) - 1);
                pendingFilter = filterManager.getFilter(index);
                anim = ValueAnimator.ofFloat(offset, -1);
            } else {
                int index = FilterIndexHelper.indexOf(categoryModel, currentFilter);
                // The index is clamped to the last filter, so a fling past the end targets the
                // last filter again.
                pendingFilter = filterManager.getFilter(Math.min(filterManager.getFilters().size() - 1, index + 1));
                anim = ValueAnimator.ofFloat(offset, 1);
            }
            // The remaining distance is width times (1 - |offset|). For example, width 1080 and
            // offset -0.25 give 810.
            animDuration = (long) (width * (1 - Math.abs(offset)));
        }
        // remaining distance over half the fling speed, capped at 400 ms
        animDuration = Math.min((long) (animDuration / (Math.abs(velocityX) / 1000 / 2)), 400);
        // The decelerating curve starts fast, in step with the fling, and slows into the target.
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(animDuration);
        anim.addUpdateListener(animUpdateListener);
        anim.addListener(animEndListener);
        anim.start();
    }

    /**
     * Maps an offset to the pair (left, right) and a progress. With the current index 3, offset
     * -0.4 gives (2, 3, 0.4) and offset 0.4 gives (3, 4, 0.6). Indices come from the category
     * model but filters are fetched by position from FilterManager.
     */
    public final void updateFilterPreview(float offset) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(offset)}, this, patchRedirect, false, 186481).isSupported)
            return;
        int offsetSign = signOf(offset);
        FilterManager filterManager = AppServices.getInstance().getFilterService().getFilterManager();
        FilterCategoryModel categoryModel = AppServices.getInstance().getFilterService().getFilterRepository().getCategoryModel();
        int  currentFilterIndex = FilterIndexHelper.indexOf(categoryModel, currentFilter);
        int leftIndex;
        int rightIndex;
        // At zero offset both sides are the current filter and progress is 1 - 0 = 1.
        if (offsetSign == 0) {
            leftIndex = rightIndex = currentFilterIndex;
        } else {
            if (offsetSign == -1) {
                leftIndex = currentFilterIndex - 1;
                rightIndex = currentFilterIndex;
                // At the first filter the left side clamps to 0, so both sides are filter 0.
                if (leftIndex < 0) {
                    leftIndex = 0;
                    rightIndex = currentFilterIndex;
                }
            } else {
                leftIndex = currentFilterIndex;
                rightIndex = currentFilterIndex + 1;
                // At the last filter the right side clamps to the last index, so both sides are
                // the same filter.
                if (rightIndex >= filterManager.getFilters().size()) {
                    rightIndex = filterManager.getFilters().size() - 1;
                }
            }
        }
        Filter leftFilter = filterManager.getFilter(leftIndex);
        Filter rightFilter = filterManager.getFilter(rightIndex);
        float progress;
        if (offset < 0) {
            progress = Math.abs(offset);
        } else {
            progress = 1 - offset;
        }
        if (listener != null) {
            listener.onFilterScrolled(leftFilter, rightFilter, progress);
        }
    }

    /**
     * Returns -1, 0 or 1. NaN is neither equal to 0 nor below it, so it maps to 1.
     */
    private static int signOf(float value) {
        boolean isZero = value == 0;
        if (isZero) {
            return 0;
        }
        return value < 0 ? -1 : 1;
    }


    /**
     * Tracks which filter the CompositeFilterIndicator shows and asks it to animate a name switch
     * when the selected index changes.
     */
    public static final class FilterIndicatorController {
        public static ChangeQuickRedirect patchRedirect;
        public final Context context;
        public final ViewGroup container;
        /**
         * The constructor does not assign this; while it is null, selectFilter does nothing.
         */
        public CompositeFilterIndicator indicator;
        private Filter currentFilter;
        private FilterCategoryModel filterSource;

        public FilterIndicatorController(Context context, ViewGroup container,
                Filter currentFilter, FilterCategoryModel filterSource) {
            super();
            this.context = context;
            this.container = container;
            // A null initial filter falls back to the FilterManager's filter at position 0.
            this.currentFilter = currentFilter != null ? currentFilter : AppServices.getInstance()
                    .getFilterService().getFilterManager().getFilter(0);
            this.filterSource = filterSource;
        }

        public final void selectFilter(Filter filter) {
            if (PatchProxy.proxy(new Object[]{filter}, this, patchRedirect, false, 186477).isSupported)
                return;
            // An early return here also leaves the stored filter unchanged, so a later call still
            // compares against the old one.
            if (indicator == null) {
                return;
            }
            int prevIndex = FilterIndexHelper.indexOf(filterSource, currentFilter);
            int newIndex = FilterIndexHelper.indexOf(filterSource, filter);
            // Comparing indices, not objects, means that reselecting the same position neither
            // animates nor replaces the stored filter.
            if (prevIndex == newIndex) {
                return;
            }
            showIndicatorChange(currentFilter, prevIndex, filter, newIndex);
            // The stored filter is updated only after the switch is shown, so the next call
            // compares against this one.
            this.currentFilter = filter;
        }

        private void showIndicatorChange(Filter oldFilter, int oldIndex, Filter newFilter, int newIndex) {
            if (PatchProxy.proxy(new Object[]{oldFilter, oldIndex, newFilter, newIndex}, this, patchRedirect, false, 186479).isSupported)
                return;
            // Categories are looked up through the repository's current category model rather than
            // the stored filterSource.
            EffectCategoryResponse oldCategory = FilterIndexHelper.getCategory(
                    AppServices.getInstance().getFilterService().getFilterRepository().getCategoryModel(), oldFilter);
            EffectCategoryResponse newCategory = FilterIndexHelper.getCategory(
                    AppServices.getInstance().getFilterService().getFilterRepository().getCategoryModel(), newFilter);
            CompositeFilterIndicator tmp = this.indicator;
            String oldFilterName = oldFilter.getName();
            // A filter with no category gets a null category name.
            String oldCategoryName = oldCategory != null ? oldCategory.getName() : null;
            FilterNameWithCategory oldName = new FilterNameWithCategory(oldFilterName, oldCategoryName);
            String newFilterName = newFilter.getName();
            String newCategoryName = newCategory != null ? newCategory.getName() : null;
            FilterNameWithCategory newName = new FilterNameWithCategory(newFilterName, newCategoryName);
            // The direction flag is true when moving to a higher index. For example, 2 to 5 passes
            // true and 5 to 2 passes false.
            tmp.switchFilter(oldName, newName, oldIndex < newIndex);
        }
    }
}
