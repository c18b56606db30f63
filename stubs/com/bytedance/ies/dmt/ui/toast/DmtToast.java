// Stand-in for the com.bytedance.ies.dmt.ui toasts: an Android Toast; a() is show() under its
// short name.
package com.bytedance.ies.dmt.ui.toast;

import android.content.Context;
import android.widget.Toast;

public class DmtToast {
    private final Toast toast;

    DmtToast(Context context, CharSequence text, int duration) {
        this.toast = Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static DmtToast makeText(Context context, CharSequence text) {
        return new DmtToast(context, text, Toast.LENGTH_SHORT);
    }

    public static DmtToast makeTextRes(Context context, int resId) {
        return makeText(context, context.getString(resId));
    }

    public static DmtToast makeErrorToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public void show() {
        toast.show();
    }

    public void a() {
        show();
    }

    public Toast getToast() {
        return toast;
    }
}
