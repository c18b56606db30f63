/*
 * Receives the end of a video concatenation as a RecordListener and forwards it to
 * MultiEditPresenter. On each callback it logs the status code, marks a concatEnd step in the
 * av_video_edit performance trace, and wraps the three paths and the code in a ConcatResult for
 * the presenter's onConcatResult.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordListener;
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils;
import com.ss.android.ugc.aweme.shortvideo.util2.PerfTracer;
import com.ss.android.ugc.aweme.tools.ConcatResult;

public final class ConcatListener implements RecordListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MultiEditPresenter presenter;

    ConcatListener(MultiEditPresenter multiEditPresenter) {
        this.presenter = multiEditPresenter;
    }

    @Override
    public final void onConcatEnd(String newPath, String origin, String media, int genResult) {
        if (!PatchProxy.proxy(new Object[]{newPath, origin, media, Integer.valueOf(genResult)}, this, changeQuickRedirect, false, 170430).isSupported) {
            MultiEditPresenter presenter2 = this.presenter;
            if (!PatchProxy.proxy(new Object[]{newPath, origin, media, Integer.valueOf(genResult)}, presenter2, MultiEditPresenter.changeQuickRedirect, false, 170455).isSupported) {
                // The code is appended with no separator, so a status of 0 logs as "MultiEditLog:
                // concat statusCode0" and a status of -1 logs as "MultiEditLog: concat
                // statusCode-1".
                StringBuilder builder = new StringBuilder("MultiEditLog: concat statusCode");
                builder.append(genResult);
                LogUtils.logInfo(builder.toString());
                PerfTracer.getInstance().step("av_video_edit", "concatEnd");
                // The trace step is recorded before the result is handed on, so the timing mark
                // comes ahead of any work the presenter does with it.
                presenter2.onConcatResult(new ConcatResult(newPath, origin, media, genResult));
            }
        }
    }
}
