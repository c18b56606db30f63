/*
 * Receives the outcome of an effect fetch and settles a shared TaskCompletionSource with a Bundle,
 * dismissing the loading dialog on each path that finishes here. A personal effect is not finished
 * here: the effect id, the same completion source and the dialog go to
 * EffectStickerLoader.updateEffect, which takes over settling them. A failure resolves with an
 * empty Bundle rather than an error, so code waiting on the task carries on either way.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import bolts.TaskCompletionSource;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.sticker.common.EffectChecker;
import com.ss.android.ugc.aweme.widgetcompat.DialogHelper;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.view.d.LoadingProgressDialog;

public final class EffectFetchCallback implements BaseEffectListener {
    public static ChangeQuickRedirect redirect;
    final Context context;
    final TaskCompletionSource completionSource;
    final LoadingProgressDialog dialog;

    EffectFetchCallback(Context context, TaskCompletionSource completionSource, LoadingProgressDialog dialog) {
        this.context = context;
        this.completionSource = completionSource;
        this.dialog = dialog;
    }

    @Override
    public final void onStart(Effect effect) {
    }

    @Override
    public final void onFail(Effect effect, EffectTaskError error) {
        if (PatchProxy.proxy(new Object[]{effect, error}, this, redirect, false, 182509).isSupported) {
            return;
        }
        DialogHelper.dismissDialog(this.dialog);
        // trySetResult leaves an already settled task untouched, so a late callback cannot
        // overwrite an earlier outcome.
        this.completionSource.trySetResult(new Bundle());
    }

    @Override
    public final void onSuccess(Object result) {
        Effect effect = (Effect) result;
        if (PatchProxy.proxy(new Object[]{effect}, this, redirect, false, 182508).isSupported) {
            return;
        }
        // A null effect, or one with an empty id, falls through to the else branch and resolves
        // with an empty Bundle.
        if (effect != null && !TextUtils.isEmpty(effect.getId()) && EffectChecker.INSTANCE.isPersonalEffect(effect.getId())) {
            EffectStickerLoader.updateEffect(this.context, effect.getId(), this.completionSource, this.dialog);
        } else {
            DialogHelper.dismissDialog(this.dialog);
            this.completionSource.trySetResult(new Bundle());
        }
    }
}
