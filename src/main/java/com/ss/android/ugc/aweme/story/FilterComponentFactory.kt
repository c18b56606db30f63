/*
 * Builds the filter logic component from three values fixed at construction plus the host activity
 * taken from the container; FilterDataInitializer and BeautyEnabledProvider in this package have
 * the function types the two lambda parameters expect.
 */
package com.ss.android.ugc.aweme.story

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.creativex.recorder.filter.core.FilterApplyData
import com.bytedance.creativex.recorder.filter.core.FilterLogicComponent
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * callback, filterInitializer and beautyEnabledProvider are passed unchanged to every component
 * this factory creates, so all of them share the same instances.
 */
class FilterComponentFactory(
    private val descriptor: ComponentDescriptor,
    private val callback: FilterLogicComponent.Callback,
    private val filterInitializer: (FilterApplyData) -> FilterApplyData,
    private val beautyEnabledProvider: () -> Boolean
) : InstanceFactory() {
  override fun create(container: ObjectContainer): LogicComponent {
    // A Robust patch can return its own LogicComponent here, bypassing the activity lookup
    // entirely.
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188648)
    if (result.isSupported) {
      return result.result as LogicComponent
    }
    // The activity is fetched from the container by type with a null name, not held by the
    // factory, so it is whatever AppCompatActivity binding that container has.
    return FilterLogicComponent(
        container,
        container.getInstance(AppCompatActivity::class.java, null),
        callback,
        filterInitializer,
        beautyEnabledProvider
    )
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
