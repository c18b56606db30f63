/*
 * Draws a text view's text itself, line by line, stretching each wrapped line so its characters
 * fill the measured width. onDraw takes the line breaks from the current Layout, measures each
 * line with the view's paint and spreads the leftover width as equal extra space after each
 * character. The last line, and any line ending in a newline, is drawn unchanged from the left
 * edge. super.onDraw is never called, so this replaces the standard text drawing, and drawY and
 * viewWidth are recomputed at the start of every draw.
 */
package com.android.ttcjpaysdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TTCJPayAutoAlignmentTextView extends AppCompatTextView {
    private int drawY;
    private int viewWidth;

    public TTCJPayAutoAlignmentTextView(Context context) {
        super(context);
    }

    public TTCJPayAutoAlignmentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTCJPayAutoAlignmentTextView(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String content = getText().toString();

        // The first baseline sits at the text size minus 2 px, not at the layout's own first
        // baseline.
        drawY = 0;
        drawY += getTextSize() - 2;

        Layout layout = getLayout();
        // Without a layout there are no line breaks to follow, so nothing at all is drawn.
        if (layout == null) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Distance between baselines; for example ascent -30 and descent 8 give 38, and a
        // multiplier of 1.2 with an add of 0 gives 45 px.
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Measured on the whole line, including any leading spaces, so the spare width
            // computed below already accounts for them.
            float width = StaticLayout.getDesiredWidth(content, lineStart, lineEnd, getPaint());
            String line = content.substring(lineStart, lineEnd);
            if (i < layout.getLineCount() - 1) {
                // Only lines the layout wrapped are justified; a line ending in an explicit
                // newline keeps natural spacing.
                boolean needScale = line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
                if (needScale) {
                    boolean hasSpace = false;
                    if (line.length() > 3) {
                        //默认前两个字符，如果出现空格...就认为是首行缩进的长度了
                        boolean firstCharIsEmpty = line.charAt(0) == ' ';
                        boolean secondCharIsEmpty = line.charAt(1) == ' ';
                        if (firstCharIsEmpty && secondCharIsEmpty) {
                            hasSpace = true;
                        }
                    }

                    float x = 0;
                    if (hasSpace) {
                        // Two leading ASCII spaces are drawn as one indent at their natural width
                        // and cut from the line, so no extra gap is added inside the indent.
                        String start = "  ";
                        canvas.drawText("  ", x, drawY, getPaint());
                        x += StaticLayout.getDesiredWidth(start, getPaint());
                        line = line.substring(2);
                    }

                    int gapCount = line.length();
                    int cnt = 0;

                    // A leading pair of U+3000 ideographic spaces is also drawn unstretched, and
                    // the loop below starts after it.
                    if (line.length() > 2 && line.charAt(0) == 12288 && line.charAt(1) == 12288) {
                        String start = line.substring(0, 2);
                        float startWidth = StaticLayout.getDesiredWidth(start, getPaint());
                        canvas.drawText(start, x, drawY, getPaint());
                        x += startWidth;
                        cnt = 2;
                    }

                    // Spare width shared out per character; for example viewWidth 300, line width
                    // 280 and 11 characters give 20 / 10 = 2 px after each one.
                    float d = (viewWidth - width) / (gapCount - 1);
                    for (int j = cnt; j < line.length(); j++) {
                        String c = String.valueOf(line.charAt(j));
                        float cw = StaticLayout.getDesiredWidth(c, getPaint());

                        canvas.drawText(c, x, drawY, getPaint());
                        x += cw + d;
                    }
                } else {
                    canvas.drawText(line, 0, drawY, paint);
                }

            } else {
                canvas.drawText(line, 0, drawY, paint);
            }
            drawY += textHeight;
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
