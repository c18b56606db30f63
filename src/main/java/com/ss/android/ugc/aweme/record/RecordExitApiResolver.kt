/*
 * Resolves an API when the container asks for it. create returns provideApi() of the object
 * registered for apiClass, unless a supported patch returns first.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 从容器中取出 [apiClass] 对应的对象并返回其 API
 */
class  RecordExitApiResolver(private val apiClass:Class<*>): ComponentProvider(){
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun create(container: ObjectContainer): ComponentApi {
        val result = PatchProxy.proxy(arrayOf(container), this, patchRedirect, false, 163040)
        // A supported patch short-circuits the lookup, and its result must be a ComponentApi or
        // the cast throws.
        if (result.isSupported) {
            return result.result as ComponentApi
        }
        return (container.get(apiClass) as LogicComponent).provideApi()
    }
}
