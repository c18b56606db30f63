/*
 * Base holding two mutable string sets that keep insertion order.
 */
package com.ss.android.ugc.aweme.anole

abstract class StringSetHolder {
    @JvmField
    val names: MutableSet<String> = LinkedHashSet()
    @JvmField
    val tags: MutableSet<String> = LinkedHashSet()
}
