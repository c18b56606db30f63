package com.ss.android.ugc.cut_ui

import android.app.Activity
import android.content.Intent
import android.os.Binder

/**
 * stub for binder which put in Intent, use binderStub.putBinder to write binder to intent
 */
abstract class ActivityResultStub : Binder() {
  /**
   * Implementations turn an activity's result into an Intent, or null.
   */
  abstract fun handleActivityResult(
    activity: Activity,
    requestCode: Int,
    data: Intent?
  ): Intent?

  fun putBinder(intent: Intent, extraKey: String): Intent {
    intent.putExtra(extraKey, BinderParcel(this))
    return intent
  }

  companion object {

  }
}
