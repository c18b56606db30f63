// Stand-in for the com.bytedance.ies.dmt.ui dialogs: the alert builder under this name.
package com.bytedance.ies.dmt.ui.dialog;

import android.content.Context;

public class CommonDialog extends DmtDialog {
    CommonDialog(Builder builder) {
        super(builder);
    }

    public static class AlertDialogBuilder extends DmtDialog.Builder {
        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }
}
