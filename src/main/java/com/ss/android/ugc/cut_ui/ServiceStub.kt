package com.ss.android.ugc.cut_ui

import android.content.Intent
import android.os.Binder
import com.ss.android.ugc.logging.Logger

/**
 * stub for binder which put in Intent, use binderStub.putBinder to write binder to intent,
 * and utilize fromIntent to resolve the binder
 */
abstract class ServiceStub : Binder(), Logger {
  /**
   * Wraps this binder in a BinderParcel so it can travel as an Intent extra.
   */
  fun putBinder(intent: Intent, extraKey: String): Intent {
    intent.putExtra(extraKey, BinderParcel(this))
    return intent
  }


  companion object {
    /**
     * A missing extra, or a binder that is not a ServiceStub, yields null.
     */
    fun fromIntent(intent: Intent, extraKey: String): ServiceStub? {
      val binder = intent.getParcelableExtra<BinderParcel>(extraKey)?.iBinder
      return if (binder is ServiceStub) {
        binder
      } else {
        null
      }
    }
  }

}
