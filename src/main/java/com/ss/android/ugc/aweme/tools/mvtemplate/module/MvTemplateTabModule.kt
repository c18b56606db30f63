package com.ss.android.ugc.aweme.tools.mvtemplate.module

import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.tools.mvtemplate.RecordMVScene
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem
import com.ss.android.ugc.gamora.recorder.bottom.TabContentScene
import com.ss.android.ugc.gamora.recording.RecordingContext
import com.ss.android.ugc.aweme.utils.StringResUtils
import com.ss.android.ugc.aweme.R

/** The MV template tab of the shoot page's bar: while selected it shows [RecordMVScene] (made once). */
class MvTemplateTabModule(private val diContainer: ObjectContainer) : BottomTab {
    private val scene by lazy { RecordMVScene(diContainer) }

    override fun createBottomTab(tabEnv: RecordingContext): BottomTabItem {
        val text = StringResUtils.getString(R.string.shoot_tab_mv)
        return BottomTabItem(text, text, "mv", false)
    }

    override fun getContentScene(): TabContentScene = scene
}
