/*
 * Backs DuetEnvironment with the host FragmentActivity and its CameraComponent: the context comes
 * from an activity-scoped view model, and the status stream comes from the camera component. Every
 * getter first asks PatchProxy, and the normal body runs only when that result is not supported.
 * Nothing is cached here, so each access reads again.
 */
package com.ss.android.ugc.aweme.shortvideo.duet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.ObservableValue
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent

class DuetEnvironmentImpl(
    private val activity: FragmentActivity,
    private val cameraApiComponent: CameraComponent
) :
    DuetEnvironment {
    /**
     * The redirect handed to every PatchProxy.proxy call in this class; each getter also passes
     * its own numeric id.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val shortVideoContextViewModel: ShortVideoContextViewModel
        get() {
            var patchProxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                174518
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as ShortVideoContextViewModel
            }
            // ViewModelProviders scopes the model to the activity, so repeated calls return the
            // same instance and other components of that screen share it.
            return ViewModelProviders.of(this.activity)
                .get(ShortVideoContextViewModel::class.java) as ShortVideoContextViewModel
        }

    override val shortVideoContext: ShortVideoContext
        get() {
            var patchProxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                174521
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as ShortVideoContext
            }
            // Read through the view model on each access, so callers get the context object it
            // holds at that moment.
            return this.shortVideoContextViewModel.shortVideoContext
        }

    override val duetStatusEvent: ObservableValue<Boolean>
        get() {
            var patchProxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                174520
            )
            if (patchProxyResult.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return patchProxyResult.result as ObservableValue<Boolean>
            }
            // Returned as is, so observers subscribe directly to the camera component's boolFlowY.
            return this.cameraApiComponent.boolFlowY
        }
}
