/*
 * View for the poi sticker that shows text in a hollow text view and fits it to the screen width.
 * setPoiContentTxt sets the text, restores the full size and wrap-content width, makes the view
 * INVISIBLE and posts a PoiStickerMeasureTask, which shrinks over-wide text and calls
 * updateLayout. The package-private fields textSize, maxWidth, textWidthLimit and textView are
 * read and written by those tasks.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.interact.view.InteractStickerView;
import com.ss.android.ugc.aweme.editSticker.interact.view.StickerHelpBoxView;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.view.PoiStickerHollowTextView;

public final class PoiStickerView extends InteractStickerView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Pixels after construction: this literal is replaced by the dip2Px result below, and
     * setPoiContentTxt always restores this size.
     */
    float textSize;
    int maxWidth;
    PoiStickerHollowTextView textView;
    int textWidthLimit;
    private int paddingPx;

    public PoiStickerView(final Context context) {
        this(context, null);
    }

    private PoiStickerView(final Context context, final AttributeSet set) {
        // The attribute set is not passed on; the superclass always gets null.
        super(context, null);
        this.textSize = 28.0f;
        // context is a superclass field; it must be set before the inflate below.
        this.context = context;
        this.paddingPx = ((int) UIUtils
            .dip2Px(context, 32.0f));
        // Example: a 1080 px wide screen at density 3 gives paddingPx 96 and maxWidth 984, which
        // textWidthLimit copies.
        this.maxWidth = UIUtils.getScreenWidth(context) - this.paddingPx;
        this.textWidthLimit = this.maxWidth;
        this.textSize = UIUtils.dip2Px(context, 28.0f);
        if (!PatchProxy.proxy(new Object[0], this, PoiStickerView.patchRedirect, false, 175887).isSupported) {
            LayoutInflater.from(this.context).inflate(2131691613, this);
            helpBoxView = (StickerHelpBoxView) this.findViewById(2131174588);
            contentView = this.findViewById(2131166302);
            this.textView = (PoiStickerHollowTextView) this.findViewById(2131167064);
            this.textView.setMaxWidth(this.textWidthLimit);
            // GONE keeps the sticker hidden until setPoiContentTxt makes it
            // measurable.
            setVisibility(View.GONE);
        }
    }

    public final void setPoiContentTxt(final String text) {
        if (PatchProxy.proxy(new Object[] {
            text
        }, this, PoiStickerView.patchRedirect, false, 175889).isSupported) {
            return;
        }
        this.textView.setText(text);
        if (!PatchProxy.proxy(new Object[0], this, PoiStickerView.patchRedirect, false, 175890).isSupported) {
            // Resetting size and width lets text that was shrunk for an earlier value be measured
            // afresh.
            this.textView.setTextSize(this.textSize);
            final ViewGroup.LayoutParams layoutParams = this.textView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.textView.setLayoutParams(layoutParams);
        }
        // Kept invisible until the text has been measured
        this.setVisibility(View.INVISIBLE);
        this.textView.post(new PoiStickerMeasureTask(this));
    }
}
