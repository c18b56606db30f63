/*
 * A serializable value holding two optional ids that both default to null.
 */
package com.ss.android.ugc.aweme.commerce.sdk.util

import java.io.Serializable

data class BoltParam(val activityId: String? = null, val newSourceId: String? = null) : Serializable
