/*
 * Runnable that posts a hint message, placed over a text sticker's help box, to the presenter's
 * hint LiveData.
 */
package com.ss.android.ugc.aweme.sticker.text;

import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.interact.hit.HintMessage;
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView;

public final class TextStickerShowHelpTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final TextStickerPresenter presenter;
    private final TextStickerView textView;

    TextStickerShowHelpTask(TextStickerPresenter presenter, TextStickerView textView) {
        this.presenter = presenter;
        this.textView = textView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 186601).isSupported)
            return;
        TextStickerPresenter presenter = this.presenter;
        TextStickerView textView = this.textView;
        ChangeQuickRedirect presenterRedirect = TextStickerPresenter.patchRedirect;
        if (!PatchProxy.proxy(new Object[]{textView}, presenter, presenterRedirect, false, 186644).isSupported) {
            // hint anchored at the top center of the help box
            MutableLiveData data = presenter.hintModel.getHintLiveData();
            float left = textView.getHelpRect().left;
            // Example: help rect left 100, width 200 and top 50 give x = 200, y = 50. The
            // remaining constructor arguments are passed as they stand.
            data.postValue(new HintMessage(textView.getHelpRect().width() / 2.0F + left,
                    textView.getHelpRect().top, 2131561533, 1, false));
        }
    }
}
