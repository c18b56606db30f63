// Stand-in for the moments service: it needs the on-device recognition engine, which is not part
// of this build, so moments are never supported or enabled. The tips and bubbles it has shown are
// remembered in the application's preferences.
package com.ss.android.ugc.aweme.services.moments

import android.content.Context
import com.ss.android.ugc.aweme.port.`in`.AppServices

class MomentsService : IMomentsService {
    private val prefs
        get() = AppServices.getApplication().getSharedPreferences("av_moments", Context.MODE_PRIVATE)

    override fun isRecordMomentsTipsShow(): Boolean = prefs.getBoolean("record_tips_shown", false)

    override fun setRecordMomentsTipsShow() {
        prefs.edit().putBoolean("record_tips_shown", true).apply()
    }

    override fun supportMoments(): Boolean = false

    override fun isMomentsEnable(): Boolean = false

    override val effectSdkVersion: String = ""

    override val isMomentsDisable: Boolean = true

    override val isMomentsDisableByHand: Boolean = false

    override fun shouldShowNewMomentBubble(): Boolean = false

    override fun shouldShowMomentEntrance(): Boolean = false
}
