package com.ss.android.ugc.aweme.story.shootvideo.brushsticker.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.gesture.EditInputListener;
import com.ss.android.ugc.aweme.editSticker.text.view.ColorSelectLayout;
import com.ss.android.ugc.aweme.story.shootvideo.brushsticker.BrushStickerController;

/**
 * The story brush panel: a drawing surface, a colour row, a brush size button (16, then 32, 8 and
 * 16 again) and a cancel button that shows once a stroke is drawn. Strokes, colours and sizes go
 * to the brush listener.
 */
public class StoryBrushLayout extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    /** The brush colours offered; white is the controller's starting colour. */
    static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    /** 1: 32, 2: 16 (the start), 3: 8. */
    int brushSizeLevel = 2;
    final ImageView brushSizeButton;
    BrushStickerController.BrushListener storyBrushListener;
    EditInputListener editViewShowListener;
    private final StoryBrushView brushView;
    private final TextView cancelView;

    public StoryBrushLayout(Context context) {
        this(context, null);
    }

    public StoryBrushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushView = new StoryBrushView(context);
        addView(brushView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ColorSelectLayout colorLayout = new ColorSelectLayout(context, null);
        colorLayout.setColors(COLORS);
        ColorSelectListener colorListener = new ColorSelectListener(this);
        colorLayout.colorChangeCallback = colorListener::onColorSelected;
        int rowHeight = (int) (getResources().getDisplayMetrics().density * 48);
        addView(colorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight, Gravity.BOTTOM));
        brushSizeButton = new ImageView(context);
        brushSizeButton.setImageResource(2130842168);
        brushSizeButton.setOnClickListener(new BrushSizeClickListener(this));
        addView(brushSizeButton, new LayoutParams(rowHeight, rowHeight, Gravity.TOP | Gravity.START));
        cancelView = new TextView(context);
        cancelView.setText("Undo");
        cancelView.setPadding(24, 24, 24, 24);
        cancelView.setVisibility(View.GONE);
        cancelView.setOnClickListener(new CancelClickListener(this));
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public void setStoryBrushListener(BrushStickerController.BrushListener listener) {
        this.storyBrushListener = listener;
        brushView.setStoryBrushListener(listener);
    }

    public void setStoryEditViewShowListener(EditInputListener listener) {
        this.editViewShowListener = listener;
    }

    public View getCancelView() {
        return cancelView;
    }

    /** The panel is being drawn on while it shows. */
    public boolean isEditing() {
        return getVisibility() == View.VISIBLE;
    }

    /** Tells the listener that the drawing was reset. */
    public void reset() {
        if (storyBrushListener != null) {
            storyBrushListener.onBrushReset();
        }
    }
}
