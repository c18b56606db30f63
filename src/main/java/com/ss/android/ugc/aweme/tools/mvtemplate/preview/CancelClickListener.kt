package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Dialog button that discards the edit. It reports cancel_mv_material with the extra flag set to
 * true and closes without setting a result. The shared [instance], with no activity, only
 * dismisses the dialog.
 */
class CancelClickListener internal constructor(
    private val activity: MvCutClipActivity?
) :
    DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface?,
        i: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(di, i),
                this,
                changeQuickRedirect,
                false,
                196353
            ).isSupported
        ) {
            return
        }
        if (activity == null) {
            di?.dismiss()
            return
        }
        ClipEventReporter.report(
            "cancel_mv_material",
            activity.templateInfo,
            activity.clickPosition,
            true,
            activity.eventExtra
        )
        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        val instance = CancelClickListener(null)
    }
}
