package com.bytedance.als.dsl

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerBuilder

/**
 * The object container of an activity or a scene: bindings are made on containerBuilder, then
 * build() makes the container, a child of the parent given.
 */
class OCAdapterViewModel(parent: ObjectContainer?) {
    val containerBuilder = ObjectContainerBuilder(parent)
    private var container: ObjectContainer? = null

    fun build(): ObjectContainer = containerBuilder.build().also { container = it }

    fun objectContainer(): ObjectContainer? = container

    fun getContainer(): ObjectContainer? = container
}
