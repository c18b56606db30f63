/*
 * Resolves an already registered service by class. provide fetches the container's provider for
 * clazz, calls get on it, and returns the result cast to ComponentApi.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer

@Suppress("UNCHECKED_CAST") class ServiceLookupProvider(private val clazz: Class<*>) :
    ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): ComponentApi {
        // The cast throws if the object is not a ComponentApi.
        return containerProxy.getProvider(clazz).get() as ComponentApi
    }
}
