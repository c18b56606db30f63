// Stand-in for the Jedi list extension: the paging payload of a list, under the short name the
// callers use: a whether more pages follow, c the cursor of the next one.
package com.bytedance.jedi.arch.ext.list

open class r(@JvmField var a: Boolean = true, @JvmField var c: Int = 0) {
    /** The list's paging as the list reads it: this payload (a more pages, c next cursor). */
    val listState: r
        get() = this

    /** Where loading stands: reset while no page has been taken yet (the cursor still at 0). */
    val loadState: LoadState
        get() = LoadState(c == 0)

    class LoadState(val isReset: Boolean)
}
