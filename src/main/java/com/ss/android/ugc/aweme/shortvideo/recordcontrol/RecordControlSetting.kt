/*
 * Holds recording quality, bitrate, bitrate mode and hardware profile; defaults apply only when
 * arguments are omitted.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

data class RecordControlSetting(val recordQuality: Int = 18,
                                val recordBitrate: Float = 2.25f,
                                val bitrateMode: Int = 1,
                                val hardwareProfileLevel: Int = 1)
