/*
 * Collects dialog settings in public fields; each setter returns this for chaining, and build
 * hands the filled builder to DialogBuilder. The int setters resolve string resources through
 * context at call time, so context must be non-null before any of them runs.
 */
package com.ss.android.ugc.tools.view.d;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

public final class Builder {

    /**
     * No method here sets this; callers assign it directly.
     */
    public int style;

    public String title;
    public View customView;
    public String message;
    public String negativeText;
    public OnClickListener negativeListener;
    public String positiveText;
    public OnClickListener positiveListener;

    public Context context;

    public Builder(Context context) {
        this.context = context;
    }

    public final Builder setTitle(int titleId) {
        this.title = context.getString(titleId);
        return this;
    }

    public final Builder setPositiveButton(int positiveButton, OnClickListener listener) {
        this.positiveText = context.getString(positiveButton);
        this.positiveListener = listener;
        return this;
    }

    /**
     * Stores the text as given, while the int overload resolves a resource.
     */
    public final Builder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Passes this builder itself, so later changes to its fields are not isolated from the result.
     */
    public final DialogBuilder build() {
        return new DialogBuilder(this, null);
    }

    public final Builder setMessage(int messageId) {
        message = context.getString(messageId);
        return this;
    }

    public final Builder setNegativeButton(int negativeButton, OnClickListener listener) {
        negativeText = context.getString(negativeButton);
        negativeListener = listener;
        return this;
    }
}
