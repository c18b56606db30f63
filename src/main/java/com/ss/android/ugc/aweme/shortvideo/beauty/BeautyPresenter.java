/*
 * Turns changes of an observed beauty list into calls on the camera's BeautyOperations, all tagged
 * with tab id 10000. BeautyListObserver splits the list at its filter entry, applies the part
 * before it at once and posts BindOwnerTask on the main looper. Once that task runs, filterItems
 * is observed through FilterItemsObserver, and ApplyRemainingTask then sets the part after the
 * filter entry as filter items. Each log line and caught error goes out as a Consumer handed to
 * runWithLogger, which supplies the Android error logger. In debug builds a caught error is
 * rethrown instead of logged.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty;

import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.creativex.recorder.filter.core.FilterRecorder;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyData;
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyOperations;
import com.ss.android.ugc.tools.utils.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Observer;
import com.bytedance.creativex.recorder.filter.core.FilterSourceData;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.ToolsConfig;

/**
 * Applies the beauty lists to the camera's beauty operations: the beauty items of a list
 * (BeautyListObserver) and, once a lifecycle owner is bound, the filter items (FilterItemsObserver),
 * both only in the "record" scene. Errors and the applied items go to the tools' error log.
 */
public class BeautyPresenter {
    /**
     * Redirect handle that PatchProxy.proxy checks in this class's guarded calls.
     * FilterItemsObserver passes it when it applies the filter items, and FilterItemsErrorLog
     * passes it when it logs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The component the presenter serves: its scene and whether beauty may be applied now. */
    public interface ComponentApi {
        String getScene();

        boolean canApplyBeauty();
    }

    final ComponentApi componentApi;
    final BeautyOperations operations;
    /** The filters known to the recorder; null when the page has none. */
    final FilterRecorder filterStore;
    /**
     * The filter items list. It is observed only after bindLifecycleOwner runs, so its changes are
     * ignored until then.
     */
    private final LiveData<List> filterItems;

    public BeautyPresenter(ComponentApi componentApi, BeautyOperations operations, FilterRecorder filterStore, LiveData<List> filterItems) {
        this.componentApi = componentApi;
        this.operations = operations;
        this.filterStore = filterStore;
        this.filterItems = filterItems;
    }

    /** Applies the filter items as they change, while the owner lives. */
    void bindLifecycleOwner(LifecycleOwner owner) {
        // Each call registers one more observer. BindOwnerTask calls this after every beauty list
        // that takes the split path, so several such lists leave several observers on the same
        // LiveData.
        filterItems.observe(owner, new FilterItemsObserver(this));
    }

    /** The items to set, in the list's order. */
    List prepareItems(List<BeautyData> beautyDataList) {
        // Copies the list into a fresh ArrayList, so later changes to the caller's list do not
        // reach the operations.
        return new ArrayList(beautyDataList);
    }

    void runWithLogger(Consumer<ErrorLogger> action) {
        // Lets every log and error consumer share one logger, ErrorLogger.ANDROID_LOG.
        action.accept(ErrorLogger.ANDROID_LOG);
    }

    /**
     * Receives each new beauty list and keeps the owner that is later bound for the filter items.
     */
    public static class BeautyListObserver implements Observer<List<BeautyData>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final LifecycleOwner owner;
        final BeautyPresenter presenter;

        BeautyListObserver(BeautyPresenter beautyPresenter, LifecycleOwner lifecycleOwner) {
            this.presenter = beautyPresenter;
            this.owner = lifecycleOwner;
        }

        public void onChanged(List<BeautyData> beautyDataList) {
            // When PatchProxy reports the call as supported, the whole update is skipped. The same
            // guard opens each run, accept and onChanged below.
            if (!PatchProxy.proxy(new Object[]{beautyDataList}, this, changeQuickRedirect, false, 171254).isSupported) {
                try {
                    // Lists that arrive in any scene other than "record" are dropped without a
                    // log.
                    if (this.presenter.componentApi.getScene().equals("record")) {
                        // A null list is treated as empty. It then has no filter entry and takes
                        // the direct setItemList path with nothing to set.
                        if (beautyDataList == null) {
                            beautyDataList = new ArrayList();
                        }
                        List<String> effectIds = new ArrayList();
                        List<String> effectNames = new ArrayList();
                        for (BeautyData data : beautyDataList) {
                            effectIds.add(data.effectId);
                            effectNames.add(data.effectName);
                            this.presenter.runWithLogger(new BeautyItemLog(data));
                        }
                        // indexOf returns the first entry whose effect id is the filter marker, or
                        // -1 when there is none.
                        int filterIndex = effectIds.indexOf("EFFECT_ID_TYPE_FILTER");
                        // The recorder's current filter source, or null when the page has no
                        // filter store.
                        FilterSourceData filterSourceData = this.presenter.filterStore == null ? null : (FilterSourceData) this.presenter.filterStore.getCurrentFilterSource().getValue();
                        // The whole list is applied directly in two cases: there is no filter
                        // entry, or the current filter is one the store already knows. Otherwise
                        // the list is split. A list with a filter entry and no current filter
                        // source also takes the split path.
                        if (filterIndex < 0 || filterIndex >= beautyDataList.size() || filterSourceData != null && this.presenter.filterStore.containsFilter(filterSourceData.getName())) {
                            if (this.presenter.componentApi.canApplyBeauty()) {
                                // The return sits outside this check. When canApplyBeauty is false
                                // the list is dropped and nothing is scheduled.
                                this.presenter.operations.setItemList(this.presenter.prepareItems(beautyDataList), 10000);
                            }
                            return;
                        }
                        // Items before the filter entry are applied now, the ones after it later
                        List itemsBeforeFilter = new ArrayList();
                        // Example: for items [a, b, F, c, d] with F at index 2, this loop collects
                        // [a, b] and the next loop collects [c, d]. F itself goes into neither
                        // part.
                        int i = 0;
                        while (i < filterIndex) {
                            itemsBeforeFilter.add(beautyDataList.get(i));
                            i++;
                        }
                        List<BeautyData> others = new ArrayList();
                        for (i = filterIndex + 1; i < beautyDataList.size(); i++) {
                            others.add(beautyDataList.get(i));
                        }
                        if (this.presenter.componentApi.canApplyBeauty()) {
                            this.presenter.operations.setItemList(itemsBeforeFilter, 10000);
                        }
                        // The remaining items are still scheduled when canApplyBeauty is false,
                        // because only the first part depends on that check. They reach the
                        // operations about 250 ms plus 50 ms later.
                        new Handler(Looper.getMainLooper()).postDelayed(new BindOwnerTask(this, others), 250);
                    }
                } catch (Exception e) {
                    // Catching Exception covers anything setItemList or the filter store throws.
                    // Debug builds wrap the error and crash, while other builds only log it.
                    if (ToolsConfig.isDebug()) {
                        throw new RuntimeException("thx to contact beauty.owner@team.example ...", e);
                    }
                    this.presenter.runWithLogger(new BeautyListErrorLog(e));
                }
            }
        }
    }

    /**
     * The first delayed step. It binds the owner so filterItems starts being applied, then queues
     * the remaining items.
     */
    public static final class BindOwnerTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BeautyListObserver observer;
        final List remainingItems;

        BindOwnerTask(BeautyListObserver observer, List list) {
            this.observer = observer;
            this.remainingItems = list;
        }

        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171252).isSupported) {
                this.observer.presenter.bindLifecycleOwner(this.observer.owner);
                // LiveData delivers its current value to a new observer once the owner is active.
                // Posting the remaining items 50 ms later makes them the last filter items set.
                new Handler(Looper.getMainLooper()).postDelayed(new ApplyRemainingTask(this), 50);
            }
        }
    }

    /**
     * The second delayed step. It sends the items after the filter entry through setFilterItems
     * rather than setItemList.
     */
    public static final class ApplyRemainingTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BindOwnerTask outer;

        ApplyRemainingTask(BindOwnerTask outer) {
            this.outer = outer;
        }

        public final void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171251).isSupported) {
                // Passes the remaining list as it was built, with no copy through prepareItems.
                this.outer.observer.presenter.operations.setFilterItems(this.outer.remainingItems, 10000);
            }
        }
    }

    /**
     * Logs one beauty item's effect id and name. It is run once for each entry of an accepted
     * list, the filter entry included.
     */
    public static final class BeautyItemLog implements Consumer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final BeautyData beautyData;

        BeautyItemLog(BeautyData beautyData) {
            this.beautyData = beautyData;
        }

        public final void accept(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 171249).isSupported) {
                return;
            }
            BeautyData beautyData = this.beautyData;
            ErrorLogger errorLogger = (ErrorLogger) obj;
            // A patch on BeautyListObserver can replace this log line.
            if (!PatchProxy.proxy(new Object[]{beautyData, errorLogger}, null, BeautyListObserver.changeQuickRedirect, true, 171255).isSupported) {
                errorLogger.logMessage("update beauty:" + beautyData.effectId + " " + beautyData.effectName);
            }
        }
    }

    /**
     * Logs an exception caught in BeautyListObserver.onChanged with the ErrorLogger that runWithLogger
     * supplies.
     */
    public static final class BeautyListErrorLog implements Consumer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Exception exception;

        BeautyListErrorLog(Exception exc) {
            this.exception = exc;
        }

        public final void accept(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 171250).isSupported) {
                return;
            }
            Exception exc = this.exception;
            ErrorLogger errorLogger = (ErrorLogger) obj;
            // A patch on BeautyListObserver can replace the logging.
            if (!PatchProxy.proxy(new Object[]{exc, errorLogger}, null, BeautyListObserver.changeQuickRedirect, true, 171253).isSupported) {
                errorLogger.logException(exc);
            }
        }
    }

    /**
     * Applies each new filter items list in the "record" scene.
     */
    public static final class FilterItemsObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final BeautyPresenter presenter;

        FilterItemsObserver(BeautyPresenter beautyPresenter) {
            this.presenter = beautyPresenter;
        }

        public final void onChanged(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 171247).isSupported) {
                return;
            }
            BeautyPresenter beautyPresenter = this.presenter;
            List list = (List) obj;
            // The outer guard returns early when supported. This second guard, on
            // BeautyPresenter's redirect, skips applying the items when supported. Null lists are
            // ignored.
            if (!PatchProxy.proxy(new Object[]{list}, beautyPresenter, BeautyPresenter.changeQuickRedirect, false, 171258).isSupported && list != null) {
                try {
                    // An empty list is skipped, so an empty update never clears the filter items
                    // already set. Unlike the beauty list path, this one does not check
                    // canApplyBeauty.
                    if (!list.isEmpty()) {
                        if (beautyPresenter.componentApi.getScene().equals("record")) {
                            beautyPresenter.operations.setFilterItems(list, 10000);
                        }
                    }
                } catch (Exception e) {
                    // Same handling as the beauty list: debug builds rethrow the wrapped error,
                    // other builds log it through runWithLogger.
                    if (ToolsConfig.isDebug()) {
                        throw new RuntimeException("thx to contact beauty.owner@team.example ...", e);
                    }
                    beautyPresenter.runWithLogger(new FilterItemsErrorLog(e));
                }
            }
        }
    }

    /**
     * Logs an exception caught in FilterItemsObserver, guarded by BeautyPresenter's redirect
     * rather than BeautyListObserver's.
     */
    public static final class FilterItemsErrorLog implements Consumer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Exception exception;

        FilterItemsErrorLog(Exception exc) {
            this.exception = exc;
        }

        public final void accept(Object obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 171248).isSupported) {
                return;
            }
            Exception exc = this.exception;
            ErrorLogger errorLogger = (ErrorLogger) obj;
            if (!PatchProxy.proxy(new Object[]{exc, errorLogger}, null, BeautyPresenter.changeQuickRedirect, true, 171260).isSupported) {
                errorLogger.logException(exc);
            }
        }
    }
}
