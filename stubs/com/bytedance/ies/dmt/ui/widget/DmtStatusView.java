// Stand-in for the com.bytedance.ies.dmt.ui design-system widgets: a frame that shows one of its
// loading, empty and error views (set through a Builder), or none. Short names used by the
// callers: i() show loading, j() show empty, k() show error, g() reset, c(force) reset.
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class DmtStatusView extends FrameLayout {
    public static final int STATUS_NONE = -1;
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;

    /** The views of the three states. */
    public static class Builder {
        final Context context;
        View loadingView;
        View emptyView;
        View errorView;

        public Builder(Context context) {
            this.context = context;
        }

        /** A builder with a spinner for loading and plain text views for empty and error. */
        public static Builder createDefaultBuilder(Context context) {
            Builder b = new Builder(context);
            b.loadingView = new ProgressBar(context);
            b.emptyView = new DmtDefaultView(context);
            b.errorView = new DmtDefaultView(context);
            return b;
        }

        public Builder setLoadingView(View view) {
            loadingView = view;
            return this;
        }

        public Builder setEmptyView(View view) {
            emptyView = view;
            return this;
        }

        public Builder setErrorView(View view) {
            errorView = view;
            return this;
        }
    }

    /** The builder under its short name: a(context) as createDefaultBuilder, a() the builder itself. */
    public static class a extends Builder {
        public a(Context context) {
            super(context);
            Builder d = createDefaultBuilder(context);
            loadingView = d.loadingView;
            emptyView = d.emptyView;
            errorView = d.errorView;
        }

        public static Builder a(Context context) {
            return createDefaultBuilder(context);
        }

        public Builder a() {
            return this;
        }
    }

    private final View[] views = new View[3];
    private int status = STATUS_NONE;

    public DmtStatusView(Context context) {
        super(context);
    }

    public DmtStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DmtStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBuilder(Builder builder) {
        removeAllViews();
        views[STATUS_LOADING] = builder == null ? null : builder.loadingView;
        views[STATUS_EMPTY] = builder == null ? null : builder.emptyView;
        views[STATUS_ERROR] = builder == null ? null : builder.errorView;
        for (View v : views) {
            if (v != null) {
                addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }
        setStatus(status);
    }

    private void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == status ? VISIBLE : GONE);
            }
        }
        setVisibility(status == STATUS_NONE ? GONE : VISIBLE);
    }

    /** Shows the current state's view again. */
    public void refresh() {
        setStatus(status);
    }

    public int getStatus() {
        return status;
    }

    public boolean isShowing() {
        return status != STATUS_NONE;
    }

    public void showLoading() {
        setStatus(STATUS_LOADING);
    }

    public void i() {
        showLoading();
    }

    public void showEmpty() {
        setStatus(STATUS_EMPTY);
    }

    public void j() {
        showEmpty();
    }

    public void showError() {
        setStatus(STATUS_ERROR);
    }

    public void showError(boolean force) {
        showError();
    }

    public void k() {
        showError();
    }

    public void reset() {
        setStatus(STATUS_NONE);
    }

    public void reset(boolean force) {
        reset();
    }

    public void g() {
        reset();
    }

    public void c(boolean force) {
        reset(force);
    }

    /** The content is shown: no state view is. */
    public void showContent(boolean force) {
        reset(force);
    }
}
