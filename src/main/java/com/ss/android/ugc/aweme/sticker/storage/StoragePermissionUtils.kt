/*
 * Reports whether the app may write to external storage, returning a PackageManager permission
 * constant.
 */
package com.ss.android.ugc.aweme.sticker.storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StoragePermissionUtils {

  @JvmField
  var patchRedirect: ChangeQuickRedirect? = null

  @JvmStatic
  fun checkStoragePermission(context: Context): Int {
    // A hot patch installed through PatchProxy can supply the result in place of the check below.
    val patch2 = PatchProxy.proxy(
      arrayOf<Any>(context),
      null,
      patchRedirect,
      true,
      187446/*id*/
    )
    if (patch2.isSupported) {
      return (patch2.result as Int?)!!
    }

    // From API 23 the grant is checked at runtime and may be PERMISSION_DENIED, while older
    // versions always report PERMISSION_GRANTED.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else {
      // Below API 23 the permission is granted at install time
      return PackageManager.PERMISSION_GRANTED
    }
  }
}
