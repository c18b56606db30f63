package com.ss.android.ugc.tools.view.d;

import android.app.AlertDialog;

/**
 * Makes the dialog that a {@link Builder} describes: its style, title, message or custom view,
 * and its two buttons.
 */
public final class DialogBuilder {
    private final Builder builder;

    DialogBuilder(Builder builder, Object unused) {
        this.builder = builder;
    }

    public AlertDialog create() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context, builder.style)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setView(builder.customView);
        if (builder.positiveText != null) {
            dialog.setPositiveButton(builder.positiveText, builder.positiveListener);
        }
        if (builder.negativeText != null) {
            dialog.setNegativeButton(builder.negativeText, builder.negativeListener);
        }
        return dialog.create();
    }
}
