/*
 * Serializable location fix. isValid fails whenever latitude or longitude is exactly 0.0.
 */
package com.ss.android.ugc.aweme.location.model

import java.io.Serializable

class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val locateTime: Long,
    val accuracy: Float
) : Serializable {
    fun isValid(): Boolean {
        return latitude != 0.0 && longitude != 0.0
    }
}
