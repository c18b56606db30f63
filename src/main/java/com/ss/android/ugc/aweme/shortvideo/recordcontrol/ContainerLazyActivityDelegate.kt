/*
 * Property delegate that returns containerLazy.get() cast to AppCompatActivity on every read; a
 * read fails if the value is not an AppCompatActivity.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.objectcontainer.ContainerLazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ContainerLazyActivityDelegate(private val containerLazy: ContainerLazy<*>) :
    ReadOnlyProperty<Any, AppCompatActivity> {
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): AppCompatActivity {
        return containerLazy.get() as AppCompatActivity
    }
}
