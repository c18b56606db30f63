/*
 * Round color swatch drawn as a white ring around a filled disc. Both paints are built once in the
 * constructor and onDraw only reads them, so the drawn fill follows fillPaint's color, not the
 * color field. The public selected flag is written by ColorSelectLayout's click handling and is
 * not read here.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorDotView extends View {
  public static ChangeQuickRedirect changeQuickRedirect;
  public boolean selected;
  Paint fillPaint;
  int color;
  private Paint strokePaint;
  private int strokeWidth;

  public ColorDotView(Context context) {
    this(context, null);
  }

  private ColorDotView(Context context, AttributeSet attrs) {
    super(context, null);
    // The 6 px stroke width also shrinks both radii in onDraw.
    this.strokeWidth = 6;
    // -1 as an ARGB int is opaque white.
    this.color = -1;
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 92292).isSupported) {

      // subject: 笔画画笔
      this.strokePaint = new Paint();
      this.strokePaint.setColor(Color.WHITE);
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeWidth(this.strokeWidth);

      // subject: 填充画笔
      this.fillPaint = new Paint();
      this.fillPaint.setColor(this.color);
      this.fillPaint.setAntiAlias(true);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setStrokeWidth(this.strokeWidth);
    }
  }

  public final int getColor() {
    return this.color;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 92295).isSupported)
      return;

    // Integer half of the width. Example: width 60 gives center 30, ring radius 30 - 6 - 4 = 20,
    // fill radius 30 - 12 = 18. The y center also uses the width, so the dot is centred vertically
    // only in a square view.
    var width = this.getWidth() / 2;
    // 圆心横纵坐标都取宽度的一半
    float center = width;
    var circleRadius = width - this.strokeWidth - 4;
    canvas.drawCircle(center, center, circleRadius, this.strokePaint);
    var fillRadius = width - this.strokeWidth * 2;
    canvas.drawCircle(center, center, fillRadius, this.fillPaint);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 92294).isSupported)
      return;
    // getDefaultSize uses the spec size for AT_MOST and EXACTLY and the suggested minimum
    // otherwise, so the parent has to supply the size.
    var width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    var height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

    setMeasuredDimension(width, height);
  }
}
