/*
 * Picks the maximum recording duration: the fixed 180000 when EnableShoot3Min is on, otherwise
 * whatever LongVideoThreshold currently returns.
 */
package com.ss.android.ugc.aweme.setting

import com.ss.android.ugc.aweme.property.LongVideoThreshold

import kotlin.jvm.JvmStatic

/**
 * 开启3分钟拍摄时为3分钟，否则取长视频阈值
 */
object LongVideoDuration {
  @JvmStatic
  fun getMaxVideoDuration(): Long {
    return if (EnableShoot3Min.getValue()) {
      180000L
    } else {
      LongVideoThreshold.getValue()
    }
  }
}
