// Stand-in for the com.bytedance.ies.dmt.ui dialogs: the design system's alert dialog, Android's.
package com.bytedance.ies.dmt.ui.dialog;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
