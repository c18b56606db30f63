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

/**
 * Applies the beauty lists to the camera's beauty operations: the beauty items of a list
 * (BeautyPresenter$1) and, once a lifecycle owner is bound, the filter items (BeautyPresenter$$Lambda$0),
 * both only in the "record" scene. Errors and the applied items go to the tools' error log.
 */
public class BeautyPresenter {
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
    private final LiveData<List> filterItems;

    public BeautyPresenter(ComponentApi componentApi, BeautyOperations operations, FilterRecorder filterStore, LiveData<List> filterItems) {
        this.componentApi = componentApi;
        this.operations = operations;
        this.filterStore = filterStore;
        this.filterItems = filterItems;
    }

    /** Applies the filter items as they change, while the owner lives. */
    void bindLifecycleOwner(LifecycleOwner owner) {
        filterItems.observe(owner, new BeautyPresenter$$Lambda$0(this));
    }

    /** The items to set, in the list's order. */
    List prepareItems(List<BeautyData> beautyDataList) {
        return new ArrayList(beautyDataList);
    }

    void runWithLogger(Consumer<ErrorLogger> action) {
        action.accept(ErrorLogger.ANDROID_LOG);
    }
}
