/*
 * Builds a QuickShootGuideComponent for an ObjectContainer scope, unless the Robust patch proxy
 * handles provide first and its result is returned instead.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.story.quickshoot.QuickShootGuideComponent

class QuickShootGuideProvider(val descriptor: ComponentDescriptor) : ComponentProvider() {
    override fun provide(scope: ObjectContainer): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(scope), this, changeQuickRedirect, false, 163051)
        if (result.isSupported) {
            // A patched result that is neither null nor a LogicComponent fails this cast with
            // ClassCastException.
            return result.result as LogicComponent?
        }
        // Nothing is resolved here, unlike the api providers beside it. Each unpatched call
        // constructs a new component bound to the given scope.
        return QuickShootGuideComponent(scope) as LogicComponent
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
