package com.bytedance.als

import android.app.Activity
import java.util.WeakHashMap

/**
 * The apis of one activity's logic components, looked up by their api type. A component's api is
 * registered under its own class and each ComponentApi interface it implements, and unregistered
 * when the component is destroyed.
 */
class ApiCenter {
    private val apis = LinkedHashMap<Class<*>, Any>()

    fun register(api: Any?) {
        if (api == null) return
        for (type in apiTypes(api.javaClass)) {
            apis[type] = api
        }
    }

    fun unregister(api: Any?) {
        if (api == null) return
        apis.values.removeAll { it === api }
    }

    /** The api registered for the type; throws when none is. */
    fun <T> get(clazz: Class<T>): T =
        getOrNull(clazz) ?: throw IllegalStateException("No api registered for " + clazz.name)

    fun <T> getOrNull(clazz: Class<T>): T? {
        val api = apis[clazz] ?: apis.values.firstOrNull { clazz.isInstance(it) }
        return clazz.cast(api)
    }

    fun <T> getApi(clazz: Class<T>): T? = getOrNull(clazz)

    /** The api registered for the type, as [get]. */
    fun <T> requireApi(clazz: Class<T>): T = get(clazz)

    private fun apiTypes(clazz: Class<*>): Set<Class<*>> {
        val types = LinkedHashSet<Class<*>>()
        var current: Class<*>? = clazz
        while (current != null && current != Any::class.java) {
            types.add(current)
            addInterfaces(current, types)
            current = current.superclass
        }
        return types
    }

    private fun addInterfaces(clazz: Class<*>, types: MutableSet<Class<*>>) {
        for (type in clazz.interfaces) {
            if (type != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(type) && types.add(type)) {
                addInterfaces(type, types)
            }
        }
    }

    companion object {
        private val centers = WeakHashMap<Activity, ApiCenter>()

        /** The activity's ApiCenter, made on first use. */
        @JvmStatic
        fun of(activity: Activity): ApiCenter = synchronized(centers) {
            centers.getOrPut(activity) { ApiCenter() }
        }
    }
}
