package com.ss.android.ugc.aweme.bt.dialog

import android.widget.Toast

/** Shows the toasts the dialogs make. */
object ToastShower {
    fun show(toast: Toast) {
        toast.show()
    }
}
