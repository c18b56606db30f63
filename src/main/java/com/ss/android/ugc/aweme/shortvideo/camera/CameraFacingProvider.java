/*
 * Contract for reading, resolving and saving the camera facing as an int.
 */
package com.ss.android.ugc.aweme.shortvideo.camera;

public interface CameraFacingProvider {
  int getFacing();

  int resolveFacing(int facing);

  void setFacing(int facing);
}
