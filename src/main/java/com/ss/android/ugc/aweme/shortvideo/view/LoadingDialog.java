/*
 * Builds, shows and fills a loading dialog with a message in one static call; the constructor is
 * private, so showLoading is the only way to get one.
 */
package com.ss.android.ugc.aweme.shortvideo.view;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LoadingDialog extends BaseLoadingDialog {
    public static ChangeQuickRedirect patchRedirect;

    private LoadingDialog(Context context, int theme) {
        super(context, 3);
        super.showDefaultContent = false;
    }

    public static LoadingDialog showLoading(Context context, String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, msg}, null, patchRedirect, true, 183165);
        if (result.isSupported) {
            return (LoadingDialog) result.result;
        }
        // Returns null when the context is null, is not an Activity, or is an Activity already
        // finishing, so callers must check the result before using it.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        // The dialog cannot be cancelled by the user and keeps a fixed progress maximum of 100.
        LoadingDialog dialog = new LoadingDialog(context, 3);
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.show();
        // The layout and message are applied only after show(), and setupViews runs last, once
        // that layout is in place.
        dialog.setContentView(2131691434);
        dialog.setMessage(msg);
        dialog.setupViews();
        return dialog;
    }
}
