/*
 * Builds the progress dialog used by the moment scene, starting at progress 0 with its message.
 * Its cancel action is wired to LoadingDialogListener, which gets both the dialog and this action
 * so it can dismiss the dialog and reach the scene's player.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.view.LoadingDialog

class CreateLoadingDialogAction(
    val scene: MomentRootScene
) : () -> LoadingDialog {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): LoadingDialog {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, CreateLoadingDialogAction.changeQuickRedirect, false, 195052)
        if (proxy.isSupported) {
            return proxy.result as LoadingDialog
        }
        return LoadingDialog(scene.requireSceneContext())
            .also { dialog ->
                dialog.setCancelable(false)
                dialog.setMessage(scene.requireSceneContext().getString(2131561603))
                dialog.setProgress(0)
                dialog.setCancelEnabled(true)
                dialog.setCancelListener(LoadingDialogListener(dialog, this))
            }
    }
}
