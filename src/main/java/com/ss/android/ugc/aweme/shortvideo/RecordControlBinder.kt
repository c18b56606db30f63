package com.ss.android.ugc.aweme.shortvideo

import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.DMTRecordControlComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.ExtendedCameraComponent
import com.ss.android.ugc.aweme.shortvideo.ui.config.RecordComponentConfig

/**
 * The record-control variant that binds the record control to the screen's camera, the shoot's
 * edit context and the record components' config; it is registered under RecordControlComponentKey.
 */
class RecordControlBinder(
    val activity: FragmentActivity,
    val cameraApiComponent: ExtendedCameraComponent,
    val component: DMTRecordControlComponent,
    val context: EditContext,
    val config: RecordComponentConfig?
) {
    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
