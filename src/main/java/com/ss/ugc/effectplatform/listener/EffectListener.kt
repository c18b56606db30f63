/*
 * Callback contract for effect work, receiving progress updates with a size and an EffectResult.
 */
package com.ss.ugc.effectplatform.listener

interface EffectListener {
    fun onProgress(progress: Int, size: Long)
    fun onResult(result: EffectResult)
}
