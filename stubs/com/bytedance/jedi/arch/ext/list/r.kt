// Stand-in for the Jedi list extension: the paging payload of a list, under the short name the
// callers use: a whether more pages follow, c the cursor of the next one.
package com.bytedance.jedi.arch.ext.list

open class r(@JvmField var a: Boolean = true, @JvmField var c: Int = 0)
