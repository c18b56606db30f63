/*
 * Carries the update of a personal effect through to a TaskCompletionSource. onEffectSuccess
 * passes the fetched effect to MimojiDownloader.downloadEffect with this object as the callback
 * argument. The other three callbacks settle the task, and each of them dismisses the loading
 * dialog first. Only onTaskDone faults the task. Both update outcomes resolve with a Bundle, which
 * is empty when no sticker items came back.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import bolts.TaskCompletionSource;
import android.os.Bundle;

import com.bytedance.common.utility.Lists;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.sticker.StickerItem;
import com.ss.android.ugc.aweme.sticker.types.mimoji.download.MimojiDownloader;
import com.ss.android.ugc.aweme.sticker.types.mimoji.personalEffect.PersonalEffectCallback;
import com.ss.android.ugc.aweme.widgetcompat.DialogHelper;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.effectplatform.model.ResourceListModel;
import com.ss.android.ugc.tools.view.d.LoadingProgressDialog;

import java.util.ArrayList;
import java.util.List;

public final class EffectUpdateCallback extends PersonalEffectCallback {
    public static ChangeQuickRedirect redirect;
    /**
     * Passed unchanged to the downloader. The result Bundle is built from the list each update
     * callback receives, not from this field.
     */
    final List effectList;
    /**
     * Copied into each non-empty result Bundle under update_effect_id.
     */
    final String effectId;
    final LoadingProgressDialog dialog;
    final TaskCompletionSource completionSource;

    EffectUpdateCallback(String effectId, List effectList, LoadingProgressDialog dialog, TaskCompletionSource completionSource) {
        this.effectId = effectId;
        this.effectList = effectList;
        this.dialog = dialog;
        this.completionSource = completionSource;
    }

    @Override
    public final void onTaskDone(EffectTaskError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, redirect, false, 182507).isSupported) {
            return;
        }
        DialogHelper.dismissDialog(this.dialog);
        // Unlike the two update callbacks, this path faults the task, so a continuation sees an
        // error instead of a Bundle.
        this.completionSource.trySetError(error.exception);
    }

    @Override
    public final void onEffectSuccess(String oriPath, Effect effect, ResourceListModel resourceListModel) {
        if (PatchProxy.proxy(new Object[]{oriPath, effect, resourceListModel}, this, redirect, false, 182504).isSupported) {
            return;
        }
        // This object goes to the downloader as its callback, starting at index 0, so the update
        // outcome can come back to the methods below.
        MimojiDownloader.downloadEffect(this.effectId, effect, this.effectList, 0, resourceListModel, this);
    }

    @Override
    public final void onUpdateFailed(String id, List<StickerItem> effectList, StickerItem item, Exception e) {
        if (PatchProxy.proxy(new Object[]{id, effectList, item, e}, this, redirect, false, 182506).isSupported) {
            return;
        }
        DialogHelper.dismissDialog(this.dialog);
        // A failure that still carries sticker items resolves with the same Bundle shape as a
        // success, so the receiver cannot tell the two apart from the Bundle alone.
        if (Lists.isEmpty(effectList)) {
            this.completionSource.trySetResult(new Bundle());
            return;
        }
        Bundle result = new Bundle();
        result.putString("update_effect_id", this.effectId);
        // The list is copied into an ArrayList because putParcelableArrayList takes that type. For
        // example, three items give a Bundle holding the effect id and a three-element list.
        result.putParcelableArrayList("update_effect_extra", new ArrayList(effectList));
        this.completionSource.trySetResult(result);
    }

    @Override
    public final void onUpdateSuccess(List<StickerItem> effectList, ResourceListModel resourceListModel) {
        if (PatchProxy.proxy(new Object[]{effectList, resourceListModel}, this, redirect, false, 182505).isSupported) {
            return;
        }
        DialogHelper.dismissDialog(this.dialog);
        if (Lists.isEmpty(effectList)) {
            this.completionSource.trySetResult(new Bundle());
            return;
        }
        Bundle result = new Bundle();
        result.putString("update_effect_id", this.effectId);
        result.putParcelableArrayList("update_effect_extra", new ArrayList(effectList));
        this.completionSource.trySetResult(result);
    }
}
