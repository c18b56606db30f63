/*
 * Serializable value pairing one path with a list of string pairs.
 */
package com.ss.android.ugc.aweme.media

import kotlin.Pair
import java.io.Serializable

data class AfrFileBean(
    val photonPath: String,
    val maskFiles: List<Pair<String, String>>
) : Serializable
