package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;

/**
 * Receives a panel's description (a PanelInfoModel) or the failure of its fetch.
 */
public interface FetchPanelInfoListener {
    void onSuccess(Object response);

    void onFail(EffectTaskError error);
}
