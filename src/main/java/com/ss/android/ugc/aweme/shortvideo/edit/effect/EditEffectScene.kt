package com.ss.android.ugc.aweme.shortvideo.edit.effect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.effect.StickerPanelController
import com.ss.android.ugc.aweme.effect.panel.EffectPanel
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.EditViewModel

/**
 * The editor's effect panel scene: its view is the panel's frame, shown while the panel is open.
 * Its panel controller keeps the panel it was configured with and whether it shows, and applies
 * that to the view once it is made; the panel's views and their controller (over the page's
 * editor and edit) are built into the frame then.
 */
class EditEffectScene : Scene() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val controller = PanelController()

    fun panelController(): PanelController = controller

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** The configured panel's controller, once the view is made. */
    var stickerPanelController: StickerPanelController? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editViewModel = ViewModelProvider(activity as FragmentActivity).get(EditViewModel::class.java)
        stickerPanelController = controller.panel?.createController(this, view as ViewGroup,
            editViewModel.videoEditor.value?.veEditor, editViewModel.editSession)
        // The panel closed (cancel or save): the root scene's effect panel state goes, and the toolbar comes back.
        stickerPanelController?.onDismiss = Runnable { (parentScene as? EditRootScene)?.getEffectPanel()?.setVisible(false) }
        controller.update()
    }

    inner class PanelController {
        var panel: EffectPanel? = null
            private set
        var shown = false
            private set

        fun applyConfig(panel: EffectPanel) {
            this.panel = panel
        }

        fun showPanel() {
            shown = true
            update()
        }

        fun hidePanel() {
            shown = false
            update()
        }

        internal fun update() {
            view?.visibility = if (shown && panel != null) View.VISIBLE else View.GONE
            if (shown) stickerPanelController?.showPanel()
        }
    }
}
