package com.ss.android.ugc.aweme.shortvideo.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The tools' loading dialog. With {@code showDefaultContent} it keeps the progress dialog's own
 * content; a subclass that sets its own content view clears it and calls {@link #setupViews()} to
 * show the message in that content's message view.
 */
public class BaseLoadingDialog extends ProgressDialog {
    protected boolean showDefaultContent = true;
    private CharSequence message;

    public BaseLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        super.setMessage(message);
    }

    /** Shows the message in the own content's message view, if the content has one. */
    public void setupViews() {
        if (showDefaultContent) {
            return;
        }
        TextView messageView = findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /** Dismisses the dialog only while it shows and its activity is not finishing. */
    public void safeDismiss() {
        Context context = getContext();
        if (context instanceof android.view.ContextThemeWrapper) {
            context = ((android.view.ContextThemeWrapper) context).getBaseContext();
        }
        if (isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dismiss();
        }
    }
}
