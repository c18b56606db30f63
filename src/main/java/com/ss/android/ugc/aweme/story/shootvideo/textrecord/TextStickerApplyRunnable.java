/*
 * Fills the text sticker input view from the activity's current text data, as a Runnable, after
 * two nested redirect checks on the activity's methods. With no text data, the view gets empty
 * text and background mode 0. It also gets the current gradient preset's text color, align value
 * 2, an empty font type and a final flag of true. Otherwise every value comes from textData and
 * the flag is false.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.text.bean.GradientPresets;

public final class TextStickerApplyRunnable implements Runnable {

    private final TextStickerInputActivity activity;

    TextStickerApplyRunnable(TextStickerInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false,
                190976);
        if (proxy.isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], activity, TextStickerInputActivity.patchRedirect, false,
                190983).isSupported) {
            if (!PatchProxy.proxy(new Object[0], activity, TextStickerInputActivity.patchRedirect, false,
                    190987).isSupported) {
                // The null branch returns early, so textData is never dereferenced when it is
                // absent.
                if (activity.textData == null) {
                    activity.inputView.bindText("", 0, GradientPresets.getInstance().getCurrent().textColor, 2, "",
                            true);
                    return;
                }
                activity.inputView.bindText(activity.textData.getTextStr(), activity.textData.getBgMode(),
                        activity.textData.getColor(), activity.textData.getAlign(),
                        activity.textData.getFontType(), false);
            }
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
