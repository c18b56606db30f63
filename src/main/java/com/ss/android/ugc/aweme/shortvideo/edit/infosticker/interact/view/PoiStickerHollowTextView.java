package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The location sticker's text, drawn hollow (outlined). Its text size is given in pixels, and
 * getTextViewWidth is the width its text needs on one line, paddings included.
 */
public class PoiStickerHollowTextView extends TextView {
    public PoiStickerHollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setTextSize(float sizePx) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    public int getTextViewWidth() {
        CharSequence text = getText();
        return (int) Math.ceil(getPaint().measureText(text, 0, text.length()))
            + getCompoundPaddingLeft() + getCompoundPaddingRight();
    }
}
