package com.ss.android.ugc.monitor

/**
 * Where the template player reports how its steps went (type 2: a prepare, with its error code,
 * the time it took and the engine's version).
 */
interface Reporter {
    fun report(type: Int, code: String?, cost: String?, detail: String?, version: String?)
}
