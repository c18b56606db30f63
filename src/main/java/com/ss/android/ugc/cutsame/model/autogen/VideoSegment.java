/*
 * Represents one video segment as a native object addressed by a long handle. The handle comes
 * from nativeCreate or from nativeCopyHandler. Each public getter and setter runs checkAlive and
 * then forwards the handle to a static native accessor, so every field value lives only on the
 * native side. Clip and Crop values cross the boundary as Java objects, while timing, size, volume
 * and flags use primitives and strings. Finalize frees the native object once, zeroes the handle
 * and makes later accessor calls throw.
 */
package com.ss.android.ugc.cutsame.model.autogen;

public class VideoSegment {

  /**
   * Zero marks an instance with no native segment attached.
   */
  public long handle;

  public VideoSegment() {
    handle = nativeCreate();
  }
  
  /**
   * Only a positive handle is passed to nativeCopyHandler, and this object keeps the returned
   * value; zero or a negative handle leaves the segment dead.
   */
  VideoSegment(long nativeHandle) {
    if (nativeHandle <= 0) {
      return;
    }
    handle = nativeCopyHandler(nativeHandle);
  }

  /**
   * Becomes true only in finalize.
   */
  boolean released;

  static native long nativeCreate();

  /**
   * These JSON converters take the handle as an explicit argument and, unlike the public wrappers,
   * do no liveness check.
   */
  native void fromJson(long handle, String json);

  native String toJson(long handle);

  static native void nativeRelease(long handle);

  static native long nativeCopyHandler(long handle);

  public static native VideoSegment[] listFromJson(String json);

  public static native String listToJson(VideoSegment[] object);

  public native static void setCropScaleNative(long handle, double value);

  public native static void setDurationNative(long handle, long value);

  public native static void setAlignModeNative(long handle, String value);

  public native static void setIsMutableNative(long handle, boolean value);

  /**
   * The Clip object is handed to native code as is; how its fields are read is decided there.
   */
  public native static void setClipNative(long handle, Clip value);

  public native static void setIsCartoonNative(long handle, boolean value);

  public native static void setHeightNative(long handle, long value);

  public native static void setMaterialIdNative(long handle, String value);

  public native static void setIsReverseNative(long handle, boolean value);

  /**
   * Crop is likewise passed as a Java object rather than as separate numbers.
   */
  public native static void setCropNative(long handle, Crop value);

  public native static void setSourceStartTimeNative(long handle, long value);

  public native static void setPathNative(long handle, String value);

  public native static void setIsSubVideoNative(long handle, boolean value);

  public native static void setTargetStartTimeNative(long handle, long value);

  public native static void setVolumeNative(long handle, double value);

  public native static void setTypeNative(long handle, String value);

  public native static void setRelationVideoGroupNative(long handle, String value);

  public native static void setWidthNative(long handle, long value);

  public native static double getCropScaleNative(long handle);

  public native static long getDurationNative(long handle);

  public native static String getAlignModeNative(long handle);

  public native static boolean getIsMutableNative(long handle);

  public native static Clip getClipNative(long handle);

  public native static boolean getIsCartoonNative(long handle);

  public native static long getHeightNative(long handle);

  public native static String getMaterialIdNative(long handle);

  public native static boolean getIsReverseNative(long handle);

  public native static Crop getCropNative(long handle);

  public native static long getSourceStartTimeNative(long handle);

  public native static String getPathNative(long handle);

  public native static boolean getIsSubVideoNative(long handle);

  public native static long getTargetStartTimeNative(long handle);

  public native static double getVolumeNative(long handle);

  public native static String getTypeNative(long handle);

  public native static String getRelationVideoGroupNative(long handle);

  public native static long getWidthNative(long handle);

  /**
   * Every public accessor below calls this before touching the handle, so a dead segment fails
   * with IllegalStateException rather than reaching native code with a zero handle.
   */
  public final void checkAlive() {
    if (released || handle == 0) {
      throw new IllegalStateException("VideoSegment is dead object");
    }
  }

  /**
   * The release runs only for a live, nonzero handle; handle is then set to 0 and released to
   * true, so a second call does nothing native.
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

  /**
   * Crop scale travels as a double, unlike the long-valued sizes and times.
   */
  public final void setCropScale(double value) {
    checkAlive();
    setCropScaleNative(handle, value);
  }

  /**
   * Duration, source start time and target start time are all longs passed through without range
   * checks on this side.
   */
  public final void setDuration(long value) {
    checkAlive();
    setDurationNative(handle, value);
  }

  public final void setAlignMode(String value) {
    checkAlive();
    setAlignModeNative(handle, value);
  }

  public final void setIsMutable(boolean value) {
    checkAlive();
    setIsMutableNative(handle, value);
  }

  public final void setHeight(long value) {
    checkAlive();
    setHeightNative(handle, value);
  }

  public final void setMaterialId(String value) {
    checkAlive();
    setMaterialIdNative(handle, value);
  }

  public final void setIsReverse(boolean value) {
    checkAlive();
    setIsReverseNative(handle, value);
  }

  /**
   * Source start time and target start time are stored separately, one for where the segment
   * begins in its source and one for where it is placed.
   */
  public final void setSourceStartTime(long value) {
    checkAlive();
    setSourceStartTimeNative(handle, value);
  }

  public final void setPath(String value) {
    checkAlive();
    setPathNative(handle, value);
  }

  public final void setIsSubVideo(boolean value) {
    checkAlive();
    setIsSubVideoNative(handle, value);
  }

  public final void setTargetStartTime(long value) {
    checkAlive();
    setTargetStartTimeNative(handle, value);
  }

  public final void setType(String value) {
    checkAlive();
    setTypeNative(handle, value);
  }

  public final void setWidth(long value) {
    checkAlive();
    setWidthNative(handle, value);
  }

  /**
   * Returns the handle without checkAlive, so a dead segment yields 0.
   */
  long getHandler() {
    return handle;
  }

  public final double getCropScale() {
    checkAlive();
    return getCropScaleNative(handle);
  }

  public final long getDuration() {
    checkAlive();
    return getDurationNative(handle);
  }

  public final String getAlignMode() {
    checkAlive();
    return getAlignModeNative(handle);
  }

  public final boolean getIsMutable() {
    checkAlive();
    return getIsMutableNative(handle);
  }

  public final long getHeight() {
    checkAlive();
    return getHeightNative(handle);
  }

  public final String getMaterialId() {
    checkAlive();
    return getMaterialIdNative(handle);
  }

  public final boolean getIsReverse() {
    checkAlive();
    return getIsReverseNative(handle);
  }

  /**
   * The Crop object is produced by the native getter and returned directly.
   */
  public final Crop getCrop() {
    checkAlive();
    return getCropNative(handle);
  }

  public final long getSourceStartTime() {
    checkAlive();
    return getSourceStartTimeNative(handle);
  }

  public final String getPath() {
    checkAlive();
    return getPathNative(handle);
  }

  public final boolean getIsSubVideo() {
    checkAlive();
    return getIsSubVideoNative(handle);
  }

  public final long getTargetStartTime() {
    checkAlive();
    return getTargetStartTimeNative(handle);
  }

  public final String getType() {
    checkAlive();
    return getTypeNative(handle);
  }

  public final long getWidth() {
    checkAlive();
    return getWidthNative(handle);
  }

}
