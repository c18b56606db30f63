/*
 * Handles taps on the choose-music toolbar item. After patch and double-click checks, it resets
 * the toolbar view model and reads the short video context from the activity's view model. Unless
 * music selection is disabled, it then opens the music chooser scene and posts a show event
 * through the ChooseMusicApi state.
 */
package com.ss.android.ugc.aweme.toolbar

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.click.ClickFilter
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicApi
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicScene
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarClickHandler
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarViewModel

class ChooseMusicClickHandler(
    val toolbarComponent: ShootToolbarMoreComponent
) : ToolbarClickHandler {

    override fun shouldShow(model: ToolbarItem): Boolean {
        // A supported patch result replaces the body; otherwise this handler never reports the
        // item as shown.
        val result = PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 191828)
        if (result.isSupported)
            return result.result as Boolean
        return false
    }

    companion object {
        @JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View, model: ToolbarItem) {
        if (PatchProxy.proxy(arrayOf<Any>(view, model), this, patchRedirect, false, 191829).isSupported) {
            return
        }
        // Repeated fast taps on the same view are dropped before any state is reset.
        if (ClickFilter.isDoubleClick(view)) {
            return
        }
        var viewMOdel = toolbarComponent.diContainer.get(ToolbarViewModel::class.java)
        viewMOdel?.reset()
        var curActivity = toolbarComponent.getActivity() as FragmentActivity
        var model = ViewModelProviders.of(curActivity).get(ShortVideoContextViewModel::class.java)


        val context = model.shortVideoContext
        // This check runs after the reset, so a disabled context leaves the toolbar reset but
        // opens no scene and posts no event.
        if (context.isMusicSelectionDisabled()) return
        RecordChooseMusicScene.Companion.show(curActivity, context)
        toolbarComponent.diContainer.get(ChooseMusicApi::class.java)
            .getState().showChooseMusicEvent.post(Unit)
    }
}
