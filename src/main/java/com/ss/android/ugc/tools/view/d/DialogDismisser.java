package com.ss.android.ugc.tools.view.d;

import android.app.Dialog;

/**
 * 调用 dialog.dismiss() 的辅助类, 由 {@link DialogUtils} 使用
 */
public final class DialogDismisser {
    /**
     * Throws on a null dialog. DialogUtils catches it.
     */
    static void dismiss(Dialog dialog) {
        dialog.dismiss();
    }
}
