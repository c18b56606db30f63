/*
 * Holds a native preview configuration behind a long handle, created natively or taken from
 * nativeCopyHandler. The single public setter checks liveness and then writes through the static
 * native accessor. Finalize releases the native object once and leaves the wrapper dead.
 */
package com.ss.android.ugc.cutsame.model.autogen;

public class VideoPreviewConfig {

  public long handle;

  public VideoPreviewConfig() {
    handle = nativeCreate();
  }
  
  /**
   * A non-positive handle leaves handle at 0, so checkAlive fails on every later call.
   */
  VideoPreviewConfig(long nativeHandle) {
    if (nativeHandle <= 0) {
      return;
    }
    handle = nativeCopyHandler(nativeHandle);
  }

  boolean released;

  static native long nativeCreate();

  public native void fromJson(long handle, String json);

  public native String toJson(long handle);

  static native void nativeRelease(long handle);

  static native long nativeCopyHandler(long handle);

  public static native VideoPreviewConfig[] listFromJson(String json);

  public static native String listToJson(VideoPreviewConfig[] object);

  public native static void setLoopNative(long handle, boolean value);

  public native static boolean getLoopNative(long handle);

  /**
   * Both a finalized instance and one that never got a handle count as dead here.
   */
  public final void checkAlive() {
    if (released || handle == 0) {
      throw new IllegalStateException("VideoPreviewConfig is dead object");
    }
  }

  /**
   * Clearing the handle after the single nativeRelease stops a second release.
   */
  @Override
  protected void finalize() throws Throwable {
    if (!released && handle != 0) {
      nativeRelease(handle);
    }
    released = true;
    handle = 0;
    super.finalize();
  }

  public final void setLoop(boolean value) {
    checkAlive();
    // The argument is not used; looping is always turned on.
    setLoopNative(handle, true);
  }

  /**
   * Skips checkAlive and may therefore return 0.
   */
  long getHandler() {
    return handle;
  }

}
