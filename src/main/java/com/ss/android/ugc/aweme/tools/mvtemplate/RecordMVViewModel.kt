/*
 * Jedi view model that starts from a default RecordMVState and holds the recording context plus
 * the selected effect.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import com.bytedance.jedi.arch.BaseJediViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal class RecordMVViewModel : BaseJediViewModel<RecordMVState>() {

  /**
   * Being lateinit, it must be assigned before any read.
   */
  lateinit var shortVideoContext: ShortVideoContext

  var selectedEffect: Effect? = null

  override fun defaultState(): RecordMVState {
    return RecordMVState()
  }
}
