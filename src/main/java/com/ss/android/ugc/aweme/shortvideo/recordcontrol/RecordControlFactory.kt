/*
 * Builds the record control component from the dependency container: it pulls the camera component
 * and activity, fills settings and listeners, lets the caller adjust them, then registers a
 * RecordControlBinder under RecordControlComponentKey.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import androidx.fragment.app.FragmentActivity
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.property.EnableAutoRetryRecord
import com.ss.android.ugc.aweme.property.RecordBitrateMode
import com.ss.android.ugc.aweme.property.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.EditContext
import com.ss.android.ugc.aweme.shortvideo.RecordControlBinder
import com.ss.android.ugc.aweme.shortvideo.record.RecordControllerImpl
import com.ss.android.ugc.aweme.shortvideo.ui.config.RecordComponentConfig
import com.ss.android.ugc.aweme.shortvideo.ui.component.ExtendedCameraComponent
import com.ss.android.ugc.aweme.shortvideo.util2.PerfTracer
import com.ss.android.ugc.tools.utils.LogUtils
import dmt.av.video.encode.EncodeSettings

object RecordControlFactory {

  /**
   * 创建 [DMTRecordControlComponent] 并完成依赖绑定
   */
  @JvmStatic
  fun createControl(
    diContainer: ObjectContainer,
    context: EditContext,
    componentConfigBuilder: (RecordControlConfigBuilder.() -> Unit)? = null
  ): DMTRecordControlComponent {
    val cameraApiComponent = diContainer.get(ExtendedCameraComponent::class.java, null)
    val activity = diContainer.get(FragmentActivity::class.java, null)
    val component = DMTRecordControlComponent(diContainer) {
      encodeSettings = RecordDurationProvider
      // Config values are read once here, when the component is created.
      recordSetting = RecordControlSetting(
        RecordConfig.getRecordQuality(),
        RecordConfig.getRecordBitrate(),
        RecordBitrateMode.getValue(),
        EncodeSettings.getEncodeProfileValue()
      )
      // Only items whose recordingState equals 1 pass.
      recordingStateFilter = { it.recordingState == 1 }
      enableAutoRetry = EnableAutoRetryRecord.getValue()
      reactionListener = RecordControlRedirect.providesReactionListener(cameraApiComponent)
      // Shutter sounds get the application context, not the activity.
      shutterListener = RecordControlRedirect.providesShutterListener(activity.applicationContext)
      // Whenever invoked, it enables the config override only when the model has no segments, then
      // returns 1 if hard encoding should be used, else 0.
      modeSelector = { cameraComponentModel ->
        RecordConfig.setOverrideEnabled(cameraComponentModel.segments().isEmpty())
        if (RecordConfig.shouldUseHardCode())
          1
        else 0
      }
      // Wraps the asynchronous stop in a PerfTracer span under one key and logs the stop return
      // code.
      recordController =
        RecordControllerImpl(object : RecordControllerImpl.RecordStopCallback {
          override fun onStopStart() {
            PerfTracer.getInstance().start("av_video_stop_record", "stopRecordAsync")
          }

          override fun onStopEnd(ret: Int) {
            LogUtils.d("MultiEditlog: stopRecordAsync ret = $ret")
            PerfTracer.getInstance().end("av_video_stop_record", "stopRecordAsync#callback")
          }
        })

      // Runs last, so caller settings override the defaults above; a null builder keeps them.
      componentConfigBuilder?.invoke(this)
    }
    // Done after construction because the binder needs the finished component itself.
    component.register(
      RecordControlComponentKey::class.java,
      RecordControlBinder(
        activity,
        cameraApiComponent,
        component,
        context,
        diContainer.get(RecordComponentConfig::class.java, null)
      )
    )
    return component
  }
}
