package com.ss.android.ugc.tools.view.widget

import android.content.Context

class Tips private constructor(
  private val context: Context?,
  private val text: String?,
  private val duration: Int,
  private val type: Int
) {

  /**
   * Display tips
   */
  fun show() {
    // Null context or null/empty text makes this a no-op; a resource-based Tips with a null
    // context always has null text.
    if (context == null || text.isNullOrEmpty()) {
      return
    }

    // Display tips
    val showToast = handler ?: DefaultTipShower.instance
    // handler is read at show time, so setting it affects Tips already created.
    showToast.show(context, text, duration, type)
  }

  /**
   * Tips callback interface
   */
  interface TipShower {
    /**
     * Display tips.
     *
     * @param context  Context
     * @param text     Text displayed
     * @param duration Display duration
     * @param type     Style type
     */
    fun show(context: Context?, text: String?, duration: Int, type: Int)
  }

  companion object {
    /**
     * When set, this replaces DefaultTipShower.instance for every Tips.
     */
    @JvmField
    var handler: TipShower? = null
    @JvmField
    val factory = Factory()

    /**
     * Display approximate Toast(By id)
     *
     * @param context  Context
     * @param resId    Text id
     */
    @JvmStatic
    fun of(context: Context?, resId: Int): Tips? {
      return factory.fromResource(context, resId, 0)
    }

    /**
     * Display approximate Toast(By id) for [duration], like Toast.makeText
     */
    @JvmStatic
    fun makeText(context: Context?, resId: Int, duration: Int): Tips {
      return factory.fromResource(context, resId, duration)
    }

    /**
     * Display approximate Toast(By text)
     *
     * @param context  Context
     * @param text     Text
     */
    @JvmStatic
    fun ofText(context: Context?, text: String?): Tips? {
      return Tips.factory.fromTextAlt(context, text, 0)
    }

    /**
     * Display approximate Toast(By id); [type] is not used
     *
     * @param context Context
     * @param resId   Text id
     * @param type    Style type
     */
    @JvmStatic
    fun ofWithType(context: Context?, resId: Int, type: Int): Tips? {
      // Passes 1 as the duration; the result always has type 3.
      return factory.fromResourceAlt(context, resId, 1)
    }
  }

  /**
   * to create toast
   */
  class Factory {
    fun fromResource(context: Context?, id: Int, duration: Int): Tips {
      return fromText(context, context?.getString(id), duration)
    }

    fun fromText(context: Context?, text: String?, duration: Int): Tips {
      // Tips built from text or a resource here get type 2.
      return Tips(
        context,
        text,
        duration,
        2
      )
    }

    fun fromTextAlt(context: Context?, text: String?, duration: Int): Tips {
      // Type 3, used by ofText and fromResourceAlt.
      return Tips(
        context,
        text,
        duration,
        3
      )
    }

    fun fromResourceAlt(context: Context?, id: Int, duration: Int): Tips {
      return fromTextAlt(context, context?.getString(id), duration)
    }

    private fun fromResourceDirect(context: Context?, id: Int, duration: Int): Tips {
      // Type 1.
      return Tips(
        context,
        context?.getString(id),
        duration,
        1
      )
    }
  }
}
