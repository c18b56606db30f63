/*
 * Reads filter strength from the wrapped video editor on each call, so every value reflects the
 * editor's state at that moment.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider;

/**
 * Adapts VideoEditor to FilterValueProvider by forwarding each filter name to getFilterIntensity.
 */
public final class FilterValueAdapter implements FilterValueProvider {
  public static ChangeQuickRedirect patchRedirect;

  private final VideoEditor delegate;

  FilterValueAdapter(VideoEditor delegate) {
    this.delegate = delegate;
  }

  @Override
  public final float getFilterValue(String p1) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {p1}, this, patchRedirect, false, 174703);
    // The patch result is cast to Float and unboxed to the primitive return type, so a patch must
    // return a Float.
    if (result.isSupported) return (Float) result.result;
    // No range check or default is applied: the editor's value for the given name is returned as
    // it is.
    return delegate.getFilterIntensity(p1);
  }
}
