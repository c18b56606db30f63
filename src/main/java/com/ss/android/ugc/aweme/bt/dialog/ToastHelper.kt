/*
 * Shows short toasts, either from a string resource or from plain text, and hands each Toast to
 * ToastShower instead of calling show on it.
 */
package com.ss.android.ugc.aweme.bt.dialog

import android.content.Context
import android.widget.Toast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ToastHelper{

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Skipped entirely when PatchProxy reports the call as supported.
     */
    fun showToast(context: Context,  messageId: Int){
        if (PatchProxy.proxy(arrayOf<Any>(context, 2131565385), this, changeQuickRedirect, false, 200932).isSupported) {
            return
        }
        ToastShower.show(Toast.makeText(context,  2131565385, Toast.LENGTH_SHORT))
    }

    /** Shows a plain text as a short toast. */
    fun showTextToast(context: Context, text: String) = ToastShower.show(Toast.makeText(context, text, Toast.LENGTH_SHORT))
}
