package com.ss.android.ugc.aweme.shortvideo.edit.infosticker

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object StickerCounter {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var thresholdData = MutableLiveData<Int>()
    private var count = 0
    /**
     * Starts at 100 and only ever grows, in steps of 50.
     */
    private var threshold = 100

    @JvmStatic
    fun getCountData(): MutableLiveData<Int> = countData

    @JvmStatic
    fun getThreshold(): Int {
        return threshold
    }

    private val countData = MutableLiveData<Int>()

    fun incrementCount(): Int {
        // Hot-patch hook: a loaded patch may supply the result instead
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 175759)
        if (result.isSupported) {
            return result.result as Int
        }

        count += 1
        countData.value = count

        // Raise the threshold in steps of 50 once the count passes it
        if (count > threshold) {
            // Count 101 lifts it to 150 and count 151 to 200; one step per call is enough because
            // count rises by one.
            threshold += 50
            // Threshold observers are told only about raises, not about each increment.
            thresholdData.value = threshold
        }

        return count
    }
}
