// Stand-in for the com.bytedance.ies.dmt.ui dialogs: a built alert (title, message, buttons) that
// makes an Android AlertDialog. Its builders: DmtDialog.Builder, DmtDialog.AlertDialogBuilder,
// DmtAlertDialog.AlertDialogBuilder and CommonDialog.AlertDialogBuilder.
package com.bytedance.ies.dmt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DmtDialog {
    /** How far the design system's dialogs dim what lies behind them. */
    public static final float DIM_AMOUNT = 0.5f;

    final Builder builder;
    private Dialog dialog;

    DmtDialog(Builder builder) {
        this.builder = builder;
    }

    /** The Android dialog, made on first use. */
    public Dialog getDialog() {
        if (dialog == null) {
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(builder.context);
            b.setTitle(builder.title).setMessage(builder.message).setView(builder.view).setCancelable(builder.cancelable);
            if (builder.positive != null) {
                b.setPositiveButton(builder.positive, builder.positiveListener);
            }
            if (builder.negative != null) {
                b.setNegativeButton(builder.negative, builder.negativeListener);
            }
            dialog = b.create();
        }
        return dialog;
    }

    public Dialog create() {
        return getDialog();
    }

    public Dialog createDialog() {
        return getDialog();
    }

    public Dialog toDialog() {
        return getDialog();
    }

    public Dialog show() {
        return showDefaultDialog();
    }

    public Dialog showCustomDialog() {
        return showDefaultDialog();
    }

    public Dialog showDefaultDialog() {
        Dialog d = getDialog();
        d.show();
        return d;
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence message;
        View view;
        boolean cancelable = true;
        CharSequence positive;
        CharSequence negative;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(resId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(resId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public DmtDialog build() {
            return new DmtDialog(this);
        }

        public DmtDialog create() {
            return build();
        }

        /** Builds the dialog and shows it. */
        public Dialog show() {
            return build().showDefaultDialog();
        }
    }

    public static class AlertDialogBuilder extends Builder {
        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }
}
