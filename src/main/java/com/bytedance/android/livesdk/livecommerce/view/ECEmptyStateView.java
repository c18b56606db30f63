package com.bytedance.android.livesdk.livecommerce.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A list's empty state: a loading spinner while the list loads, then a title, a subtitle and a
 * price line saying why nothing is there. Subclasses inflate the texts and say where they are.
 */
public abstract class ECEmptyStateView extends PromotionLayoutBase {
    protected LinearLayout contentLayout;
    protected View loadingView;
    protected View emptyView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView priceView;

    public ECEmptyStateView(Context context) {
        super(context);
    }

    public ECEmptyStateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ECEmptyStateView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onViewCreated(View view) {
        // The inflated content becomes the empty view inside a column that also holds the spinner.
        removeView(view);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        loadingView = new ProgressBar(getContext());
        loadingView.setVisibility(View.GONE);
        contentLayout.addView(loadingView);
        emptyView = view;
        contentLayout.addView(emptyView);
        addView(contentLayout);
        titleView = findTitleView(view);
        subtitleView = findSubtitleView(view);
        priceView = findPriceView(view);
    }

    public abstract TextView findTitleView(View view);

    public abstract TextView findSubtitleView(View view);

    public abstract TextView findPriceView(View view);

    /** Collapsed: the empty texts show without the spinner. */
    public abstract void setCollapsed(boolean collapsed);

    public void setupEmptyInfoDirectly(CharSequence title, CharSequence subtitle, CharSequence price) {
        setText(titleView, title);
        setText(subtitleView, subtitle);
        setText(priceView, price);
    }

    /** The bold appearance puts weight on the subtitle when it is the only text. */
    public void setEmptyInfoTxtTextAppearance(boolean bold) {
        if (subtitleView != null) {
            subtitleView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
