/*
 * Handles the result of a live-podcast permission request: a successful task stores
 * canBeLivePodcast in the app's live settings, copies it onto the shared controller and, when
 * true, appends a live tab to the BottomTabHost taken from the object container.
 */
package com.ss.android.ugc.aweme.servicimpl

import bolts.Continuation
import bolts.Task
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import com.ss.android.ugc.aweme.tools.live.LiveSettingApi
import com.ss.android.ugc.aweme.tools.live.tab.LiveTabScene
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost

class LiveSettingHandler<TTaskResult, TContinuationResult> constructor(
    private val controller: LiveSettingController,
    private val container: ObjectContainer
) : Continuation<LiveSettingApi.LivePodCastResponse, Any> {

    override fun then(task: Task<LiveSettingApi.LivePodCastResponse>): Any? {
        // An unfinished, failed or cancelled task leaves live disabled and the stored setting untouched.
        if (task.isCompleted && !task.isFaulted && !task.isCancelled) {
            val taskResult = task.result
            AppContextHolder.liveSettings.setCanBeLivePodcast(taskResult.canBeLivePodcast)
            controller.liveEnabled = taskResult.canBeLivePodcast
            if (controller.liveEnabled) {
                // The tab goes at index getTabCount(), so it lands after every existing tab; with
                // 3 tabs it is added at index 3.
                val tabHost = container.get(BottomTabHost::class.java)
                tabHost.addTab(tabHost.getTabCount(), LiveTabScene())
            }
        } else controller.liveEnabled = false
        return null
    }
}
