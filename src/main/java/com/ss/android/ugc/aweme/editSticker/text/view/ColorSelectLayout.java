package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Horizontal strip of color swatches (one ColorDotView per color, tagged with its color). A tap
 * goes through ColorItemClickListener, which selects the swatch and reports its color.
 */
public final class ColorSelectLayout extends FrameLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  public ColorChangeCallback colorChangeCallback;
  final CenteringScrollView scrollView;
  private final LinearLayout container;

  public ColorSelectLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.container = new LinearLayout(context);
    this.scrollView = new CenteringScrollView(context, null);
    this.scrollView.setHorizontalScrollBarEnabled(false);
    this.scrollView.addView(this.container, new FrameLayout.LayoutParams(-2, -1));
    addView(this.scrollView, new FrameLayout.LayoutParams(-1, -1));
  }

  /** Adds one swatch per color, in order. */
  public final void setColors(int[] colors) {
    int size = (int) (getResources().getDisplayMetrics().density * 32);
    for (int color : colors) {
      ColorDotView dot = new ColorDotView(getContext());
      dot.color = color;
      dot.fillPaint.setColor(color);
      dot.setTag(color);
      dot.setOnClickListener(new ColorItemClickListener(this, dot));
      this.container.addView(dot, new LinearLayout.LayoutParams(size, size));
    }
  }

  /** Unmarks every swatch. */
  final void clearSelection() {
    for (int i = 0; i < this.container.getChildCount(); i++) {
      View child = this.container.getChildAt(i);
      if (child instanceof ColorDotView) {
        ((ColorDotView) child).selected = false;
      }
      child.setScaleX(1f);
      child.setScaleY(1f);
    }
  }

  /** Marks a swatch by enlarging it, animated or at once. */
  final void selectItem(View view, boolean animate) {
    if (animate) {
      view.animate().scaleX(1.25f).scaleY(1.25f).setDuration(150L).start();
    } else {
      view.setScaleX(1.25f);
      view.setScaleY(1.25f);
    }
  }

  public interface ColorChangeCallback {
    void onColorSelected(int color);
  }

  public interface OnColorSelectListener {
    void onColorSelected(int color);
  }
}
