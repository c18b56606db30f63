/*
 * Shows an effect prompt at the toolbar anchor with no eligibility check. The popup is built once,
 * cached in promptDialog and reused by later show calls. Because it is cached, dismiss can close
 * it while it is showing.
 */
package com.ss.android.ugc.gamora.editor.prompt

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.br.util.PermissionChecker
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.gamora.editor.EditViewModel

class EffectPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: MutableMap<Int, View>,
    private val editViewModel: EditViewModel) : PromptController {
    override val shouldShow: Boolean get() {
        // Always eligible, and unlike show and dismiss, this getter is not routed through
        // PatchProxy.
        return true
    }

    override val promptType = PromptTypeHelper.PromptType.EFFECT

    /**
     * Created lazily on the first show that finds an anchor; it stays null until then, which makes
     * dismiss a no-op.
     */
    private var promptDialog: DropdownPopup? = null

    override fun show(onShow: ()-> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(onShow), this, patchRedirect, false, 205824).isSupported) {
            return
        }
        // Without an anchor view nothing happens: no popup is built, no event is reported and
        // onShow is not called.
        val anchor = toolBarViewMap[promptType.anchor] ?: return
        if (promptDialog == null) promptDialog = DropdownPopup.Builder(activity)
            .setText(R.string.edit_effect_prompt)
            .setDuration(5000L)
            .setAutoDismiss(true)
            .build()
        val dialog = promptDialog ?: return
        if (editViewModel.isToolbarOnSide()) {
            val gravity = if(PermissionChecker.hasPermission(activity)) Gravity.RIGHT else Gravity.LEFT
            dialog.show(anchor, gravity, true)
        } else {
            // This branch passes 3 dp converted to pixels and 0, instead of the boolean flag used
            // in the side-toolbar branch.
            dialog.show(anchor, Gravity.TOP, UIUtils.dip2Px(activity, 3f), 0)
        }
        EditEventReporter.reportPromptShow(editViewModel.getEditModel(), "effect")
        onShow.invoke()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 205825).isSupported) {
            return
        }
        val dialog = promptDialog ?: return
        // Only a popup that is currently showing is dismissed; a closed cached popup is left in
        // place for reuse.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null}
}
