/*
 * Decides what leaving the cut screen does. When the scene has edits, it shows a dialog whose
 * negative button exits through ExitConfirmListener and whose positive button keeps the edit
 * through SaveBoundaryClickListener. Without edits, it either reports a cancelled share and stays,
 * or exits. Two hot-patch hooks, this action's own and the scene's, can each end the call early.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.ies.dmt.ui.dialog.AlertDialog
import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.ShareContext
import com.ss.android.ugc.aweme.port.`in`.AppServices

class ShowExitDialogAction(private val scene: CutVideoRootScene) :
  (BaseJediView, Unit) -> Unit {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(view: BaseJediView, unit: Unit) {
    if (PatchProxy.proxy(
        arrayOf<Any>(
          view,
          unit
        ),
        this,
        changeQuickRedirect,
        false,
        172811
      ).isSupported
    ) {
      return
    }
    // Patch hook of the scene's back handling
    if (PatchProxy.proxy(
        arrayOf<Any>(),
        scene,
        CutVideoRootScene.changeQuickRedirect,
        false,
        172900
      ).isSupported
    ) {
      return
    }
    if (scene.hasEdits()) {
      AlertDialog.Builder(scene.requireActivity()).setMessage(2131559479)
        .setNegativeButton(
          scene.getString(2131559885),
          ExitConfirmListener(
            scene
          )
        ).setPositiveButton(
          scene.getString(2131559846),
          SaveBoundaryClickListener(
            scene
          )
        )
        .create()
        .show()
    } else {
      val currentItem: ShareContext? = scene.cutVideoViewModel.getEditParams().mediaInfo
      // Only a share flow whose item is null or has an enterIntoType other than 1 sends the cancel
      // result and returns without calling exit; an item with enterIntoType 1 falls through to
      // scene.exit().
      if (AppServices.getInstance().getShareService().isShareFlow(currentItem)
        && (
            currentItem == null || currentItem.enterIntoType != 1
            )
      ) {
        AppServices.getInstance().getShareService().sendShareResult(
          scene.requireActivity(), currentItem, "Sharing canceled",
          20013
        )
        return
      }
      scene.exit()
    }
  }
}
