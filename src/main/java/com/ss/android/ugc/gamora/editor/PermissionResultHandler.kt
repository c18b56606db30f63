/*
 * Converts the outcome of a permission request into either EditRootScene.onPermissionGranted or a
 * denial toast, judging the request by its first grant result alone.
 */
package com.ss.android.ugc.gamora.editor

import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.PermissionService

class PermissionResultHandler internal constructor(
        private val scene: EditRootScene
) : PermissionService.PermissionResultCallback {
    /**
     * PatchProxy is consulted first, and a supported result ends the call before either branch
     * runs.
     */
    override fun onRequestPermissionResult(permissions: Array<String>, grantResults: IntArray) {
       val proxy = PatchProxy.proxy(arrayOf(permissions, grantResults),this,changeQuickRedirect,false,204716)
        if (proxy.isSupported) {
            return
        }
        // Empty arrays are treated as a denial, which also keeps grantResults[0] below from being
        // read on an empty array.
        if (permissions == null || grantResults == null || permissions.isEmpty() || grantResults.isEmpty()) {
            // scene.l_3 is asserted non-null here, so this line throws if it is null.
            ToastUtils.makeText(scene.l_3!!, R.string.gamora_record_audio_permission_denied).show()
            return
        }
        // Only index 0 is read: results of [PERMISSION_GRANTED, denied] call onPermissionGranted,
        // while [denied, PERMISSION_GRANTED] show the toast.
        if (grantResults[0] == PERMISSION_GRANTED) {
            scene.onPermissionGranted()
        } else {
            ToastUtils.makeText(scene.l_3!!, R.string.gamora_record_audio_permission_denied).show()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
