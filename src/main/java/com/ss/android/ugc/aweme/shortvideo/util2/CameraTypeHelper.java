/*
 * Stores and reads the record camera type as an int under RecordUseSuccessCameraType in
 * AppContextHolder.shared, so getRecordCameraType returns whatever setRecordCameraType last wrote.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.property.BeautySettings;

public final class CameraTypeHelper {
  public static ChangeQuickRedirect patchRedirect;

  public static int getRecordCameraType() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 182565);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      return AppContextHolder.shared
              .getInt(BeautySettings.PropertyKey.RecordUseSuccessCameraType);
    }
  }

  public static void setRecordCameraType(int cameraType) {
    if (PatchProxy.proxy(
            new Object[]{cameraType}, null, patchRedirect, true, 182564).isSupported) {
      return;
    } else {
      // The stored value is folded, not copied. Passing 2 stores 1, and 0, 1 or any other value
      // stores 0, so after setRecordCameraType(1) the getter returns 0.
      if (cameraType == 2) {
        AppContextHolder.shared
                .setInt(BeautySettings.PropertyKey.RecordUseSuccessCameraType, 1);
      } else {
        AppContextHolder.shared
                .setInt(BeautySettings.PropertyKey.RecordUseSuccessCameraType, 0);
      }
    }
  }
}
