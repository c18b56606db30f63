package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.bean.GradientPresets;
import com.ss.android.ugc.aweme.editSticker.text.bean.GradientStyle;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;

/**
 * The text story page: a gradient background with a hint to tap and type, and a button that
 * moves to the next gradient. Taps on the page and the hint's click go to the listener.
 */
public class StoryTextRecordLayout extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;

    StoryTextRecordListener listener;
    /** True once the page was changed since its last reset. */
    boolean edited;
    boolean tapEnabled = true;
    long lastTapTime;
    long touchDownTime;
    float touchDownX;
    float touchDownY;

    final View backgroundView;
    /** The typed page's layer over the gradient, shown once something is typed. */
    final FrameLayout contentView;
    /** Holds the page's text views. */
    final FrameLayout textContainer;
    /** The text view being typed, if any. */
    View currentItem;
    /** The texts typed on the page, in order. */
    final List<CharSequence> textController = new ArrayList<>();
    final TextView hintView;
    final TextView backgroundButton;

    public StoryTextRecordLayout(Context context) {
        this(context, null);
    }

    public StoryTextRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundView = new View(context);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = new FrameLayout(context);
        contentView.setVisibility(GONE);
        textContainer = new FrameLayout(context);
        contentView.addView(textContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hintView = new TextView(context);
        hintView.setText("Tap to type");
        hintView.setTextSize(24);
        hintView.setOnClickListener(new HintClickListener(this));
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backgroundButton = new TextView(context);
        backgroundButton.setText("Background");
        backgroundButton.setPadding(24, 24, 24, 24);
        backgroundButton.setOnClickListener(new StoryTextRecordClickListener(this));
        addView(backgroundButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        setOnTouchListener(new StoryTextRecordTouchListener(this));
        refreshBackground(true);
    }

    /**
     * Draws the current gradient preset behind the page, with the preset's text and hint colours.
     * A change that is not part of a reset marks the page as edited.
     */
    void refreshBackground(boolean reset) {
        GradientStyle style = GradientPresets.getInstance().getCurrent();
        backgroundView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, style.colors));
        hintView.setTextColor(style.hintColor);
        backgroundButton.setTextColor(style.textColor);
        if (!reset) {
            edited = true;
        }
    }

    /** The view that paints the page's gradient. */
    public View getBgView() {
        return backgroundView;
    }

    /**
     * Click handler that puts the layout into editing mode.
     */
    public static final class HintClickListener extends AbstractClickListener {

        public static ChangeQuickRedirect patchRedirect;

        final StoryTextRecordLayout layout;

        HintClickListener(StoryTextRecordLayout layout) {
            super();
            this.layout = layout;
        }

        public final void doClick(View view) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, this,
                    patchRedirect, false,
                    190946);
            if (patchProxyResult.isSupported) {
                return;
            }
            // With no listener attached, the click is ignored. This handler only ever sets editing to
            // true.
            if (layout.listener != null) {
                layout.listener.setEditing(true);
            }
        }
    }
}
