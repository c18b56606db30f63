/*
 * Holds one shared key-value store named "upload_video", created from the app context when the
 * class is first loaded.
 */
package com.ss.android.ugc.aweme.upload;

import com.ss.android.ugc.aweme.base.storage.KeyValueStore;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

public final class UploadVideoConstants {
  public static final KeyValueStore UPLOAD_VIDEO_CONFIG = new KeyValueStore(AppContextHolder.context, "upload_video");
}
