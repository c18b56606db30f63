package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.log.AppLog2;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule;

import java.util.HashMap;

/**
 * Observer for the prepare-done event; the event value itself carries nothing.
 */
public final class ChooseCoverActivity$$Lambda$0 implements Observer {
  public static ChangeQuickRedirect patchRedirect;
  private final ChooseCoverActivity activity;

  ChooseCoverActivity$$Lambda$0(ChooseCoverActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 182933).isSupported) {
      return;
    } else {
      ChooseCoverActivity target = this.activity;
      Void event = (Void) value;
      if (!PatchProxy.proxy(
              new Object[]{event},
              target,
              ChooseCoverActivity.patchRedirect,
              false,
              182971).isSupported) {
        AppLog2.log("receive prepare done event in publish preview page");
        // The map is created on the first event and cleared on later ones, so old entries never
        // carry into the new binding.
        if (target.params == null) {
          target.params = new HashMap<>();
        } else {
          target.params.clear();
        }

        // The presenter is bound before the subtitle module. Both get the same params map, and the
        // subtitle module also gets the presenter's layoutSink.
        target.presenter.bind(target.params);
        SubtitleModule.bind(
                target.presenter.layoutSink,
                AppContextHolder.appContext,
                target.subtitleView,
                target.params);
      }
    }
  }
}
