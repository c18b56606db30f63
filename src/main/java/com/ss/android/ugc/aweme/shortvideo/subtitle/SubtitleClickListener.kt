/*
 * Sends throttled clicks on the subtitle editing panel to one of five actions, chosen by which
 * module view was tapped: cancel, save, font style, delete and edit. Each branch reads and changes
 * shared state on SubtitleModule, so the module's views, models and helpers must be set up before
 * clicks arrive. The cancel and delete branches open confirmation dialogs whose positive buttons
 * pass control to ToggleDialogClickListener and DeleteDialogClickListener. The font branch wires
 * style observers and click listeners onto editTypeView, then slides it in.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.view.View
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.dialog.DmtAlertDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.ThrottledClickListener
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.editSticker.text.font.EditStickerFontStyleManager

class SubtitleClickListener(private val module: SubtitleModule) : ThrottledClickListener() {
    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun doClick(v: View) {
        // Two redirect checks run in turn, one keyed to this listener and one to the module.
        // Either one can claim the click and skip all handling.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 180095).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf<Any?>(v), module, SubtitleModule.quickRedirect, false, 180192).isSupported) {
            return
        }
        // v is compared with each view by equality, so the first matching branch runs and a view
        // that matches none does nothing.
        when (v) {
            module.cancelView -> fun() {
                if (PatchProxy.proxy(arrayOf<Any>(), module, SubtitleModule.quickRedirect, false, 180184).isSupported) {
                    return
                }
                // Nothing was changed: leave without asking
                if (module.model.infoStickerModel.mAlign == module.infoStickerModelTmp.mAlign &&
                    module.model.infoStickerModel.mBgMode == module.infoStickerModelTmp.mBgMode &&
                    module.model.infoStickerModel.mColor == module.infoStickerModelTmp.mColor &&
                    module.model.infoStickerModel.mFontType == module.infoStickerModelTmp.mFontType &&
                    module.model.infoStickerModel.stickers.size == module.infoStickerModelTmp.stickers.size &&
                    module.editContext.items.size <= 1 &&
                    !module.isProcessing &&
                    !module.hasUnsavedChanges()
                ) {

                    module.discardChanges()
                    module.dismissPanel()
                    return
                }
               // The negative button has no listener and only closes the dialog; the positive
               // button hands off to ToggleDialogClickListener.
               DmtAlertDialog.AlertDialogBuilder(module.activity)
                    .setMessage(2131559423)
                    .setNegativeButton(2131559885, null)
                    .setPositiveButton(2131561227, ToggleDialogClickListener(module))
                    .build()
                    .toDialog()
                    .show()
            }.invoke()
            module.saveView -> fun() {
                if (PatchProxy.proxy(arrayOf<Any>(), module, SubtitleModule.quickRedirect, false, 180201).isSupported) {
                    return
                }
                // Saving tears down editing state: the editor is released and its items cleared,
                // then the animation, pending task and every queued tips message are dropped.
                module.editContext.editor.release()
                module.editContext.items.clear()
                module.clearEditing()
                module.animator.cancel()
                module.pendingTask = null
                module.tipsHandler.removeCallbacksAndMessages(null)
                // Writing true to saveState is the signal that observers of editViewModel receive
                // for a save.
                module.editViewModel.saveState.value = true
                module.model.mSubtitleMusicChangeChecker.getData(module.model)
                EventLogger.log("save_subtitle", module.createEventReporter().params)
            }.invoke()
            module.ivFont -> fun() {
                if (PatchProxy.proxy(arrayOf<Any>(), module, SubtitleModule.quickRedirect, false, 180226).isSupported) {
                    return
                }
                val editInfoStickerView = module.textStickerInputLayout
                // The input layout gets empty text and the model's current style, but the style
                // view model is seeded from invisibleEditText's values.
                editInfoStickerView.setup("", module.model.infoStickerModel.mBgMode, module.model.infoStickerModel.mColor, module.model.infoStickerModel.mAlign, module.model.infoStickerModel.mFontType, false)
                val fontType = EditStickerFontStyleManager.getInstance().getFontType(module.invisibleEditText.typeface)
                val bgColorMode = module.invisibleEditText.bgColorMode
                val bgColor = module.invisibleEditText.bgColor
                val align = module.invisibleEditText.align
                module.styleViewModel.init(fontType, bgColorMode, bgColor, align)
                module.invisibleEditText.viewModel = module.styleViewModel
                module.styleViewModel.fontTypeData().observe(module.activity, TypeFaceObserver(module))
                module.styleViewModel.bgColorModeData().observe(module.activity, BackgroundModeObserver(module))
                module.styleViewModel.bgColorData().observe(module.activity, ColorObserver(module))
                module.styleViewModel.alignData().observe(module.activity, AlignObserver(module))
                val helper = SubtitleSlideHelper(module.contentLayout, module.subtitleLayout, module.editTypeView)
                // The starting style values captured above go to ApplyStyleClickListener with the
                // shared slide helper, which SelectStyleClickListener also receives.
                module.editTypeView.findViewById<View>(2131166449).setOnClickListener(ApplyStyleClickListener(module, bgColorMode, bgColor, align, fontType, helper))
                module.editTypeView.findViewById<View>(2131174806).setOnClickListener(SelectStyleClickListener(module, helper))
                // The slide distance is 8 + 184 + 40 = 232 dp, converted to pixels for the
                // activity's display density.
                helper.show(FadeOutTransition(module), UIUtils.dip2Px(module.activity, (8 + 184 + 40).toFloat()).toInt())
                EventLogger.log("edit_text", module.createEventReporter().appendParam("is_subtitle", 1).params)
            }.invoke()
            module.ivDelete -> fun() {
                if (PatchProxy.proxy(arrayOf<Any>(), module, SubtitleModule.quickRedirect, false, 180171).isSupported) {
                    return
                }
               // Deleting always asks first; only the positive button reaches
               // DeleteDialogClickListener.
               DmtAlertDialog.AlertDialogBuilder(module.activity)
                    .setMessage(2131559392)
                    .setNegativeButton(2131559885, null)
                    .setPositiveButton(2131561227, DeleteDialogClickListener(module))
                    .build()
                    .toDialog()
                    .show()
            }.invoke()
            module.ivEdit -> fun() {
                if (PatchProxy.proxy(arrayOf<Any>(), module, SubtitleModule.quickRedirect, false, 180253).isSupported) {
                    return
                }
                // A selectedPosition of -1 is treated as no selection, so only a real row is
                // opened with the true flag.
                if (module.subtitleAdapter != null) {
                    val position = module.subtitleAdapter.selectedPosition
                    if (position != -1) {
                        module.selectSubtitle(position, true)
                    }
                }
            }.invoke()
        }
    }
}
