package com.bytedance.creativex.editor

/**
 * An audio effect the editor prepares before it applies it: its name and the folder of its
 * unpacked package, whether a failed preparation shows a tip, and what the preparation gave
 * (cleared before the effect is published to observers).
 */
open class AudioEffectParam {
    var name: String? = null
    var effectPath: String? = null
    var showErrorToast: Boolean = false
    var preprocessResult: String? = null
}
