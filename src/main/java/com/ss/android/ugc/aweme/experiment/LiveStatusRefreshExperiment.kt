/*
 * Declares the experiment's two boolean groups, OFF by default; nothing here reads the value.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("allow_checking_noLive_room")
object LiveStatusRefreshExperiment {
    @Group
    val ON = true

    @Group(isDefault = true)
    val OFF = false
}
