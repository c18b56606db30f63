/*
 * Wraps PermissionUtils.hasPermission for Java callers.
 */
package com.ss.android.ugc.aweme.br.util

import android.content.Context
import com.ss.android.ugc.aweme.tools.PermissionUtils

object PermissionChecker {

  @JvmStatic
  fun hasPermission(context: Context?): Boolean {
    return PermissionUtils.hasPermission(context)
  }

  /**
   * Returns the permission check unchanged, the same value as hasPermission.
   */
  @JvmStatic
  fun isRtl(context: Context?): Boolean = hasPermission(context)
}
