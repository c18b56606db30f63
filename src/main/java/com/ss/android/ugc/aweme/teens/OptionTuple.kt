/*
 * Holds an option id, a cost and a nullable payload in read-only fields exposed directly to Java.
 */
package com.ss.android.ugc.aweme.teens

class OptionTuple(@JvmField val id: Int, @JvmField val cost: Int, @JvmField val obj: Any?) {
    companion object
}
