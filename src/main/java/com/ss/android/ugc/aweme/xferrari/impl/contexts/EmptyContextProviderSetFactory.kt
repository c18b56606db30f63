/*
 * Supplies a new empty LinkedHashSet of ContextProvider on each call, so callers never share an
 * instance.
 */
package com.ss.android.ugc.aweme.xferrari.impl.contexts

import com.bytedance.android.xferrari.context.common.ContextProvider

object EmptyContextProviderSetFactory : () -> Set<ContextProvider> {
    override fun invoke(): Set<ContextProvider> {
        return LinkedHashSet()
    }
}
