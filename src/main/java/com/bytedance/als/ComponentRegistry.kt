package com.bytedance.als

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerBuilder

/**
 * Binds logic components and their apis into a logic container's builder. A binding made once can
 * be reached under further types through alias: they all give the same object.
 */
class ComponentRegistry(private val builder: ObjectContainerBuilder) {

    fun bind(type: Class<*>, provider: ComponentProvider): Binding {
        builder.registerSingle(type, null, provider)
        return Binding(type)
    }

    inner class Binding(private val type: Class<*>) {
        fun alias(aliasType: Class<*>): Binding {
            builder.registerSingle(aliasType, null, object : ComponentProvider() {
                override fun provide(container: ObjectContainer): Any? = container.get(type)
            })
            return this
        }
    }
}
