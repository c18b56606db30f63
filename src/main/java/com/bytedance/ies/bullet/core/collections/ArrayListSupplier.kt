/*
 * A supplier that returns a new, empty ArrayList on every call.
 */
package com.bytedance.ies.bullet.core.collections

import java.util.ArrayList

internal object ArrayListSupplier : () -> List<*> {
    override fun invoke(): List<*> = ArrayList<Any?>()
}
