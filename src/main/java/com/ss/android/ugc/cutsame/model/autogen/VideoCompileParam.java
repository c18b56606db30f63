/*
 * Wraps a native video-compile parameter object that is reached only through the long handle
 * field. Either constructor obtains that handle, from nativeCreate or from nativeCopyHandler. Each
 * public wrapper calls checkAlive first and then passes the handle to a static native accessor.
 * JSON conversion is also done natively, and finalize frees the native object at most once before
 * marking this wrapper dead.
 */
package com.ss.android.ugc.cutsame.model.autogen;

public class VideoCompileParam {

  /**
   * Zero means no native object is attached, and then checkAlive rejects every wrapper call.
   */
  public long handle;

  public VideoCompileParam() {
    handle = nativeCreate();
  }
  
  /**
   * Stores the handle returned by nativeCopyHandler rather than the argument itself; a handle of
   * zero or below skips the call and leaves handle at 0, so the instance is dead from the start.
   */
  VideoCompileParam(long nativeHandle) {
    if (nativeHandle <= 0) {
      return;
    }
    handle = nativeCopyHandler(nativeHandle);
  }

  /**
   * Set only by finalize; together with a zero handle it is what checkAlive tests.
   */
  boolean released;

  static native long nativeCreate();

  native void fromJson(long handle, String json);

  public native String toJson(long handle);

  static native void nativeRelease(long handle);

  static native long nativeCopyHandler(long handle);

  public static native VideoCompileParam[] listFromJson(String json);

  public static native String listToJson(VideoCompileParam[] object);

  public native static void setAudioFilePathNative(long handle, String value);

  public native static void setBpsNative(long handle, long value);

  public native static void setGopSizeNative(long handle, long value);

  public native static void setSupportHwEncoderNative(long handle, boolean value);

  public native static void setFpsNative(long handle, long value);

  public native static void setHeightNative(long handle, long value);

  public native static void setWidthNative(long handle, long value);

  public native static void setIsAudioOnlyNative(long handle, boolean value);

  public native static String getAudioFilePathNative(long handle);

  public native static long getBpsNative(long handle);

  public native static long getGopSizeNative(long handle);

  public native static boolean getSupportHwEncoderNative(long handle);

  public native static long getFpsNative(long handle);

  public native static long getHeightNative(long handle);

  public native static long getWidthNative(long handle);

  public native static boolean getIsAudioOnlyNative(long handle);

  /**
   * Throws IllegalStateException once finalize has run or when no native handle was obtained, so
   * no native accessor is ever given a zero handle through the public wrappers.
   */
  public final void checkAlive() {
    if (released || handle == 0) {
      throw new IllegalStateException("VideoCompileParam is dead object");
    }
  }

  /**
   * Releases only when not yet released and the handle is nonzero; zeroing the handle afterwards
   * makes a repeated call skip nativeRelease.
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

  public final void setAudioFilePath(String value) {
    checkAlive();
    setAudioFilePathNative(handle, value);
  }

  public final void setBps(long value) {
    checkAlive();
    // The argument is not used; a fixed bitrate is always applied.
    setBpsNative(handle, 16777216L);
  }

  public final void setGopSize(long value) {
    checkAlive();
    // The argument is not used; a fixed GOP size is always applied.
    setGopSizeNative(handle, 35L);
  }

  public final void setSupportHwEncoder(boolean value) {
    checkAlive();
    // The argument is not used; hardware encoding is always turned off.
    setSupportHwEncoderNative(handle, false);
  }

  public final void setFps(long value) {
    checkAlive();
    // The argument is not used; a fixed frame rate is always applied.
    setFpsNative(handle, 30L);
  }

  /**
   * Width and height are passed through unchanged, unlike the fixed-value setters above.
   */
  public final void setHeight(long value) {
    checkAlive();
    setHeightNative(handle, value);
  }

  public final void setWidth(long value) {
    checkAlive();
    setWidthNative(handle, value);
  }

  /**
   * Returns the raw handle without checkAlive, so it may be 0 for a dead instance.
   */
  long getHandler() {
    return handle;
  }

  public final boolean getSupportHwEncoder() {
    checkAlive();
    return getSupportHwEncoderNative(handle);
  }

  public final long getHeight() {
    checkAlive();
    return getHeightNative(handle);
  }

  public final long getWidth() {
    checkAlive();
    return getWidthNative(handle);
  }

  public final boolean getIsAudioOnly() {
    checkAlive();
    return getIsAudioOnlyNative(handle);
  }

}
