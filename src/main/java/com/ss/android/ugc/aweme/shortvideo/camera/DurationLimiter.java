/*
 * Computes the longest recording allowed for an id, capping a per-id limit from the duration
 * config by a global maximum.
 */
package com.ss.android.ugc.aweme.shortvideo.camera;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.property.BeautySettings;
import com.ss.android.ugc.aweme.setting.LongVideoDuration;

public final class DurationLimiter {
  public static ChangeQuickRedirect changeQuickRedirect;

  private long getMaxDuration() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171516);
    if (result.isSupported) {
      return (Long) result.result;
    }
    long duration = LongVideoDuration.getMaxVideoDuration();
    if (AppServices.getInstance().getPropertyStore().getBoolean(BeautySettings.PropertyKey.DurationMode)) {
      return duration;
    }
    // Without DurationMode the global maximum is fixed at 15000.
    return 15000L;
  }

  public final long getDurationLimit(String id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 171517);
    if (result.isSupported) {
      return (Long) result.result;
    }
    long max = getMaxDuration();
    long limit = -1L;
    if (!TextUtils.isEmpty(id)) {
      limit = AppServices.getInstance().getDurationConfig().getMaxDuration(id);
    }
    // -1, which also stands for an empty or null id, means no per-id limit; e.g. with a maximum of
    // 15000 and a config limit of 30000 the result is 15000.
    if (limit == -1L) {
      return max;
    } else {
      return Math.min(max, limit);
    }
  }
}
