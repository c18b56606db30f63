// Stand-in for the com.bytedance.ies.dmt.ui design-system popups: a bubble of text (or of a view)
// shown next to an anchor view on the side given by a Gravity, optionally dismissing itself after
// a delay; or an inflated layout, with listeners told of a tap, each show and the dismiss. Built
// with DropdownPopup.Builder.
package com.bytedance.ies.dmt.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class DropdownPopup extends PopupWindow {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismiss;
    private final boolean autoDismiss;
    private final long dismissDelay;
    private final OnShowListener showListener;

    /** Told when the popup is tapped. */
    public interface OnClickListener {
        void onClick();
    }

    /** Told each time the popup shows. */
    public interface OnShowListener {
        void onShow();
    }

    DropdownPopup(Builder b) {
        super(content(b), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, b.focusable);
        this.autoDismiss = b.autoDismiss;
        this.dismissDelay = b.dismissDelay > 0 ? b.dismissDelay : b.duration;
        this.showListener = b.showListener;
        setOutsideTouchable(true);
        if (b.clickListener != null) {
            final OnClickListener l = b.clickListener;
            getContentView().setOnClickListener(v -> l.onClick());
        }
        if (b.dismissListener != null) {
            setOnDismissListener(b.dismissListener);
        }
    }

    private static View content(Builder b) {
        if (b.contentView != null) {
            return b.contentView;
        }
        if (b.layoutRes != 0) {
            return android.view.LayoutInflater.from(b.activity).inflate(b.layoutRes, null, false);
        }
        return textView(b);
    }

    private static View textView(Builder b) {
        TextView tv = new TextView(b.activity);
        tv.setText(b.text);
        tv.setTextColor(Color.WHITE);
        int pad = (int) (8 * b.activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(b.color);
        bg.setCornerRadius(b.radius * b.activity.getResources().getDisplayMetrics().density);
        tv.setBackground(bg);
        return tv;
    }

    /** The popup's width once measured. */
    public int getPopupWidth() {
        View v = getContentView();
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return v.getMeasuredWidth();
    }

    /** The popup's height once measured. */
    public int getPopupHeight() {
        View v = getContentView();
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return v.getMeasuredHeight();
    }

    /** The popup's width once measured. */
    public int popupWidth() {
        return getPopupWidth();
    }

    /**
     * Shows the popup at screen point (x, y), on the side of the anchor given by gravity; the
     * arrow offset (from the popup's edge, where its pointer would sit) goes unused, as this
     * stand-in draws no arrow.
     */
    public void show(View anchor, int gravity, int x, int y, int arrowOffset) {
        if (anchor.getWindowToken() == null) {
            return;
        }
        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, y);
        if (showListener != null) {
            showListener.onShow();
        }
        if (autoDismiss && dismissDelay > 0) {
            handler.removeCallbacks(dismissRunnable);
            handler.postDelayed(dismissRunnable, dismissDelay);
        }
    }

    /** Shows the popup on the side of the anchor given by gravity, moved by the offsets. */
    public void show(View anchor, int gravity, float xOffset, float yOffset) {
        int x = (int) xOffset;
        int y = (int) yOffset;
        switch (gravity) {
            case Gravity.TOP:
                y -= anchor.getHeight() + getPopupHeight();
                break;
            case Gravity.LEFT:
            case Gravity.START:
                x -= getPopupWidth();
                y -= anchor.getHeight();
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                x += anchor.getWidth();
                y -= anchor.getHeight();
                break;
            default:
                break;
        }
        if (anchor.getWindowToken() == null) {
            return;
        }
        showAsDropDown(anchor, x, y);
        if (showListener != null) {
            showListener.onShow();
        }
        if (autoDismiss && dismissDelay > 0) {
            handler.removeCallbacks(dismissRunnable);
            handler.postDelayed(dismissRunnable, dismissDelay);
        }
    }

    public void show(View anchor, int gravity, float xOffset, int yOffset) {
        show(anchor, gravity, xOffset, (float) yOffset);
    }

    public void show(View anchor, int gravity, boolean animate) {
        show(anchor, gravity, 0f, 0f);
    }

    public void showAt(View anchor, int gravity, boolean animate) {
        show(anchor, gravity, 0f, 0f);
    }

    public void showAt(View anchor, int gravity, float xOffset, int yOffset) {
        show(anchor, gravity, xOffset, (float) yOffset);
    }

    public void showWithOffset(View anchor, int gravity, float xOffset, int yOffset) {
        show(anchor, gravity, xOffset, (float) yOffset);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        super.dismiss();
    }

    public static class Builder {
        final Activity activity;
        CharSequence text;
        View contentView;
        int layoutRes;
        OnClickListener clickListener;
        OnShowListener showListener;
        OnDismissListener dismissListener;
        int color = 0xE6161823;
        float radius = 4f;
        long duration;
        long dismissDelay;
        boolean autoDismiss;
        boolean focusable;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setText(int resId) {
            return setText(activity.getString(resId));
        }

        public Builder setTextRes(int resId) {
            return setText(resId);
        }

        public Builder setContentRes(int resId) {
            return setText(resId);
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /** The popup shows this layout, inflated. */
        public Builder setContentLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setOnShowListener(OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setRadius(float radiusDp) {
            this.radius = radiusDp;
            return this;
        }

        public Builder setDuration(long millis) {
            this.duration = millis;
            return this;
        }

        public Builder setDismissDelay(long millis) {
            this.dismissDelay = millis;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public DropdownPopup build() {
            return new DropdownPopup(this);
        }

        /** Builds the popup and shows it by the anchor. */
        public DropdownPopup show(View anchor, int gravity, boolean animate) {
            DropdownPopup p = build();
            p.show(anchor, gravity, animate);
            return p;
        }
    }
}
