/*
 * Holds a street location record: city, street id and name, update time, source type and
 * coordinates. Every field is mutable and defaults to an empty string or zero.
 */
package com.ss.android.ugc.aweme.poi.nearby.street

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Here city is only a constructor parameter, not a property; it seeds the city property declared
 * below.
 */
class StreetInfo(city: String = "",
                 var streetId: String = "",
                 var streetName: String = "",
                 var updateTime: Long = 0,
                 var sourceType: Int = 0,
                 var latitude: Double = 0.0,
                 var longitude: Double = 0.0) {

    companion object {
        // Robust hot-patch hook
        @JvmField
        var CHANGE_QUICK_REDIRECT: ChangeQuickRedirect? = null
    }

    var city = city
        set(value) {
            // Only the city setter goes through a patch check. If a patch claims the call, the new
            // value is not stored.
            if (!PatchProxy.proxy(arrayOf(value), this, CHANGE_QUICK_REDIRECT, false, 150840).isSupported) {
                field = value
            }
        }

}
