package com.ss.android.ugc.aweme.beauty

/**
 * The default and maximum strength of each beauty item (0 skin, 1 face, 2 eyes, 3 lipstick,
 * 4 blush, 5 sharpen) per gender, as the downloaded beauty effects give them (EffectBeautyTask);
 * -1 stands for a value the effect does not give.
 */
object BeautyValueReader {
    private val defaults = HashMap<Pair<Int, Int>, Float>()
    private val maximums = HashMap<Pair<Int, Int>, Float>()

    @JvmStatic
    fun setDefaultValue(type: Int, gender: Int, value: Float) {
        synchronized(this) { defaults[type to gender] = value }
    }

    @JvmStatic
    fun setMaxValue(type: Int, gender: Int, value: Float) {
        synchronized(this) { maximums[type to gender] = value }
    }
}
