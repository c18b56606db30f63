package com.ss.android.ugc.veadapter

/**
 * Hears one compile (export) of the template player's edit: its progress from 0 to 1, then its end
 * or its failure with the engine's codes and message.
 */
interface CompileListener {
    fun onCompileProgress(progress: Float)

    fun onCompileError(errorCode: Int, errorStatus: Int, errorExt: Float, msg: String?)

    fun onCompileDone()
}
