/*
 * Supplies a fresh, empty, insertion-ordered mutable set of ContextElement each time it is
 * invoked.
 */
package com.ss.android.ugc.aweme.xferrari.impl.contexts

import com.bytedance.android.xferrari.context.common.ContextElement

object EmptyContextElementSetFactory : () -> Set<ContextElement> {
    override fun invoke(): Set<ContextElement> = LinkedHashSet()
}
