/*
 * Calls dismiss on a dialog; SafeDialogUtils catches whatever it throws.
 */
package com.ss.android.ugc.tools.view.widget;

import android.app.Dialog;

public final class SafeDialogDismisser {
    static void dismiss(final Dialog dialog) {
        dialog.dismiss();
    }
}
