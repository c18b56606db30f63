/*
 * Provides a recorder bottom tab that turns split shooting on when the tab is selected and off
 * when it is deselected. bindEnv stores the camera component and the activity's
 * RecordStatusViewModel, and createBottomTab builds the tab item whose listener does the
 * switching. Components are looked up on every callback from the activity's ApiCenter or the DI
 * container, and most lookups use null-safe calls, so an absent component is skipped.
 */
package com.ss.android.ugc.aweme.servicimpl

import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.ApiCenter
import com.bytedance.common.utility.UIUtils
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ContainerLazy
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.ShortVideoUtils
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlComponentKey
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.status.RecordStatusViewModel
import com.ss.android.ugc.aweme.story.experiment.ExperimentConfig
import com.ss.android.ugc.aweme.story.splitshoot.SplitShootComponent
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem
import com.ss.android.ugc.gamora.recorder.bottom.BottomModelListener
import com.ss.android.ugc.gamora.recorder.bottom.BottomModelListener.ExtraInfo
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab
import com.ss.android.ugc.gamora.recorder.bottom.TabContentScene
import com.ss.android.ugc.gamora.recorder.commerce.CommerceApiComponent
import com.ss.android.ugc.gamora.recorder.speed.SpeedComponent
import com.ss.android.ugc.gamora.recording.RecordingContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SplitShootTab(private val container: ObjectContainer,
                    private val splitEnabled: Boolean) : ContainerApi, BottomTab {
  override fun getDiContainer(): ObjectContainer = container

  /**
   * Wraps a lazy container lookup so the commerce component is resolved when the property is read,
   * not when the tab is built.
   */
  private val commerceApiComponentDelegate = CommerceApiDelegate(
      diContainer.getLazy(CommerceApiComponent::class.java, null)
  )

  private val commerceApiComponent by commerceApiComponentDelegate

  private var recordStatusViewModel: RecordStatusViewModel? = null

  private var shootComponent: CameraComponent? = null

  class CommerceApiDelegate(private val lazy: ContainerLazy<CommerceApiComponent>?) : ReadOnlyProperty<Any, CommerceApiComponent?> {
    /**
     * Each read goes through lazy.get(); a null lazy gives a null component.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): CommerceApiComponent? {
      return lazy?.get()
    }

  }

  override fun bindEnv(tabEnv: RecordingContext) {
    shootComponent = tabEnv.cameraApiComponent

    // The ViewModel is scoped to the activity, so this tab shares one instance with anything else
    // using the same activity.
    recordStatusViewModel = ViewModelProviders.of(tabEnv.activity).get(RecordStatusViewModel::class.java)

  }

  override fun getContentScene(): TabContentScene? = null

  override fun createBottomTab(tabEnv: RecordingContext): BottomTabItem {
    return BottomTabItem(ExperimentConfig.getSplitLabel(), ShortVideoUtils.getRecordSource(), "video_15", splitEnabled, object : BottomModelListener {
      override fun onSelected(model: BottomTabItem, extraInfo: ExtraInfo): Boolean {
        ApiCenter.Companion.of(tabEnv.activity).get(RecordControlApi::class.java).select(RecordControlComponentKey::class.java)
        ApiCenter.Companion.of(tabEnv.activity).getOrNull(SplitShootComponent::class.java)?.setSplitEnabled(true)

        // dip2Px converts 16 dp to pixels, so at density 3 this calls setOffset(-48).
        diContainer.get(SpeedComponent::class.java)?.setOffset(-UIUtils.dip2Px(tabEnv.activity, 16f).toInt())

        // This shift is twice the speed offset and is not undone in onDeselected.
        commerceApiComponent?.setBottomOffset(-UIUtils.dip2Px(tabEnv.activity, 32f).toFloat())

        // Extra info is applied only after split mode is enabled and the offsets are set.
        ApiCenter.Companion.of(tabEnv.activity).getOrNull(SplitShootComponent::class.java)?.applyExtraInfo(extraInfo)

        return true
      }

      override fun onDeselected(model: BottomTabItem, extraInfo: ExtraInfo): Boolean {
        ApiCenter.Companion.of(tabEnv.activity).getOrNull(SplitShootComponent::class.java)?.setSplitEnabled(false)
        // Resets the speed offset set on selection to zero.
        diContainer.get(SpeedComponent::class.java)?.setOffset(0)
        return false
      }

    })
  }
}
