/*
 * Holds optional longitude, latitude and city code for the location queries.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

data class MvLocation(
    val longitude: Double?,
    val latitude: Double?,
    val cityCode: String?
)
