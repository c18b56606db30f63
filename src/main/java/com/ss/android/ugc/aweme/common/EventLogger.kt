package com.ss.android.ugc.aweme.common

import android.util.Log
import org.json.JSONObject

/**
 * Logs the app's events locally: each goes to the Android log with its parameters.
 */
object EventLogger {
    const val TAG = "EventLogger"

    @JvmStatic
    fun onEvent(event: String, params: Map<String, String>?) {
        Log.i(TAG, "$event ${params ?: emptyMap<String, String>()}")
    }

    @JvmStatic
    fun onEvent(event: String, params: JSONObject?) {
        Log.i(TAG, "$event ${params ?: JSONObject()}")
    }

    /** A name-and-label click: logged as its event with the label as a parameter. */
    @JvmStatic
    fun onEvent(click: MobClick) = onEvent(click.eventName, mapOf("label" to (click.labelName ?: "")))

    @JvmStatic
    fun logEvent(event: String, params: Map<String, String>?) = onEvent(event, params)

    @JvmStatic
    fun logEvent(event: String, params: JSONObject?) = onEvent(event, params)

    @JvmStatic
    fun log(event: String, params: Map<String, String>?) = onEvent(event, params)
}
