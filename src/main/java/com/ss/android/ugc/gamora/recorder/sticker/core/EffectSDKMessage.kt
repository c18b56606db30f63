/*
 * Holds one effect SDK message: its type, two integer arguments and an optional string.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

data class EffectSDKMessage(
    val messageType: Int,
    val arg1: Int,
    val arg2: Int,
    val arg3: String?
)
