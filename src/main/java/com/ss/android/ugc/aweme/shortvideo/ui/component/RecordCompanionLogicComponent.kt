package com.ss.android.ugc.aweme.shortvideo.ui.component

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ObjectContainer

/**
 * The story screen's record companion component, over the screen's container. Its one caller
 * (story.RecordCompanionComponentFactory) only makes it, so it holds nothing more and is its own api.
 */
class RecordCompanionLogicComponent(val diContainer: ObjectContainer) : LogicComponent(), ComponentApi {
    override fun provideApi(): ComponentApi = this
}
