/*
 * Relays the publish extension's content-modified event to the photo-movie publish fragment by
 * setting its contentModified flag. The flag is only set to true here and is never cleared in this
 * class.
 */
package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;

public final class PhotoMoviePublishCallback implements IAVPublishExtension.Callback {

  public static ChangeQuickRedirect patchRedirect;

  private final PhotoMoviePublishFragment fragment;

  PhotoMoviePublishCallback(PhotoMoviePublishFragment photoMoviePublishFragment) {
    this.fragment = photoMoviePublishFragment;
  }

  public final void onContentModified() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 147906).isSupported) {
      return;
    }
    this.fragment.contentModified = true;
  }
}
