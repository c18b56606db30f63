package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

/**
 * Receives one page of a category's effects or the failure of its fetch.
 */
public interface CategoryPageListener {
    void onSuccess(CategoryPageModel response);

    void onFailure(EffectTaskError error);
}
