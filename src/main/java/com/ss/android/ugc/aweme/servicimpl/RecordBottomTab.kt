/*
 * Describes one record-mode bottom tab: createBottomTab builds a BottomTabItem from the fixed
 * text, tag, shoot mode and enabled flag, while bindEnv takes the camera component and
 * record-status view model from the recording context.
 */
package com.ss.android.ugc.aweme.servicimpl

import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.status.RecordStatusViewModel
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem
import com.ss.android.ugc.gamora.recorder.bottom.TabContentScene
import com.ss.android.ugc.gamora.recording.RecordingContext

class RecordBottomTab(private val text: String, private val tag: String, private val shootMode: String, private val enabled: Boolean) :
    BottomTab {

    /**
     * Must run before cameraComponent or recordStatusViewModel is read, because both are lateinit
     * and throw until assigned.
     */
    override fun bindEnv(tabEnv: RecordingContext) {
        cameraComponent = tabEnv.cameraApiComponent
        // The view model is scoped to the activity, so every tab bound to the same activity shares
        // one instance.
        recordStatusViewModel = ViewModelProviders.of(tabEnv.activity).get(RecordStatusViewModel::class.java)
    }

    override fun createBottomTab(tabEnv: RecordingContext): BottomTabItem {
        return BottomTabItem(
                text = text,
                tag = tag,
                shootMode = shootMode,
                enabled = enabled,
                builder = RecordBottomTabBuilder(this, tabEnv)
        )
    }

    override fun getContentScene(): TabContentScene? {
        return null
    }
    lateinit var recordStatusViewModel: RecordStatusViewModel
    lateinit var cameraComponent: CameraComponent
}
