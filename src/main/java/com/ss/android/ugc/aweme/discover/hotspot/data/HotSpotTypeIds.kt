package com.ss.android.ugc.aweme.discover.hotspot.data

/**
 * The ranking lists an item can be on (an item's hot list type).
 */
object HotSpotTypeIds {
    private const val BILLBOARD = 1
    private const val APP_BILLBOARD = 2
    private const val SPECIAL_QA = 3

    @JvmStatic
    fun getBillboardType(): Int = BILLBOARD

    @JvmStatic
    fun getAppBillboardType(): Int = APP_BILLBOARD

    @JvmStatic
    fun getSpecialQaType(): Int = SPECIAL_QA
}
