package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;

/**
 * Receives one page of a category's effects (a CategoryPageModel) or the failure of its fetch.
 */
public interface FetchCategoryEffectListener {
    void onSuccess(Object response);

    void onFail(EffectTaskError error);
}
