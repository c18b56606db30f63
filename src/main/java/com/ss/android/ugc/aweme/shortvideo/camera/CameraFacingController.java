/*
 * Chooses the camera facing to open: a position saved under the host's CameraPosition key comes
 * first, then a probe for a front camera, then 0. setFacing writes that same key, and
 * resolveFacing checks a requested facing against the hardware.
 */
package com.ss.android.ugc.aweme.shortvideo.camera;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.property.BeautySettings;
import com.ss.android.ugc.aweme.shortvideo.ui.component.camera.CameraHost;

public class CameraFacingController implements CameraFacingProvider {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared by all instances; -1 means unknown and stays so after a probe finds no front camera, so
   * later calls probe again.
   */
  private static int cachedFacing = -1;

  private final CameraHost component;

  public CameraFacingController(CameraHost component) {
    this.component = component;
  }

  public BeautySettings.PropertyKey getCameraPosition() {
    return BeautySettings.PropertyKey.CameraPosition;
  }

  @Override
  public final int getFacing() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171506);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // A saved position always wins over the cached probe result.
    if (component.hasValue(getCameraPosition())) {
      return component.getIntValue(getCameraPosition());
    } else if (cachedFacing == -1) {
      cachedFacing = findFrontCameraId();
    }
    if (cachedFacing != -1) {
      return cachedFacing;
    }
    return 0;
  }

  // the "front" facing id, or -1 if no front-facing camera exists
  private int findFrontCameraId() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171507);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    try {
      int count = Camera.getNumberOfCameras();
      if (count <= 0) {
        return -1;
      }

      Camera.CameraInfo info = new Camera.CameraInfo();
      for (int i = 0; i < count; i++) {
        Camera.getCameraInfo(i, info);
        // Returns 1, not the loop index, once any camera reports facing 1; exceptions from the
        // camera API are swallowed and give -1.
        if (info.facing == 1) {
          return 1;
        }
      }
    } catch (Exception ignored) {
    }

    return -1;
  }

  @Override
  public final int resolveFacing(int facing) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{facing}, this, changeQuickRedirect, false, 171509);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int resolved = facing;
    // Only a request for 1 is checked against the hardware; e.g. resolveFacing(1) without a front
    // camera gives -1, then 0, while other values pass through unchanged.
    if (facing == 1) {
      resolved = findFrontCameraId();
    }
    if (resolved != -1) {
      return resolved;
    }
    return 0;
  }

  @Override
  public final void setFacing(int facing) {
    if (PatchProxy.proxy(new Object[]{facing}, this, changeQuickRedirect, false, 171508).isSupported) {
      return;
    }
    component.setIntValue(getCameraPosition(), facing);
  }
}
