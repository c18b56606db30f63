package com.ss.android.ugc.aweme

import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.servicimpl.ShootBottomTabProvider
import com.ss.android.ugc.aweme.servicimpl.TabSceneProvider
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab

/**
 * The record page's service that hands each bottom tab component its tabs, built for the
 * component's container by its tab provider: the shoot page's unless the app sets another;
 * with none set there are no tabs.
 */
class RecordFacadeService {
    var tabSceneProvider: TabSceneProvider? = ShootBottomTabProvider()

    fun createStartRecordFacade(container: ObjectContainer): List<BottomTab> =
        tabSceneProvider?.createTabScenes(container).orEmpty()

    companion object {
        private val instance = RecordFacadeService()

        @JvmStatic
        fun getInstance(): RecordFacadeService = instance
    }
}
