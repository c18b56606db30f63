package com.ss.android.ugc.aweme.main

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by key. A missing key leaves 0, which turns both behaviours off.
 */
class MainExitStrategy {
    /**
     * 退出策略，非 0 时保存 Activity
     */
    @JvmField
    @SerializedName("strategy")
    var strategy = 0

    /**
     * 延迟销毁 Activity 的分钟数，大于 0 时才可能延迟
     */
    @JvmField
    @SerializedName("delay_minute")
    var delayMinute = 0
}
