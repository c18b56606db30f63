/*
 * A ProgressDialog with its own layout: a circular progress view, a percent text, a message, an
 * optional subtitle and a layered background. Calls made before onCreate go only to ProgressDialog
 * and keep their values in the pending fields. onCreate sets contentReady and applies those values
 * to the views. dismiss always runs dismissNow on the main thread, which stops the progress
 * animation first. A back-key press logs the seconds elapsed since onCreate.
 */
package com.ss.android.ugc.tools.view.d;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.tools.view.widget.CircularProgressView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingProgressDialog extends ProgressDialog
        implements DialogInterface.OnKeyListener {
    /**
     * Read by updatePercentVisibility; changing it has no effect until that method runs.
     */
    public boolean showPercent = true;
    /**
     * Every setMessage call records its text here so onCreate can apply it once the views exist.
     */
    private CharSequence pendingMessage;
    private String subtitle;
    private Drawable pendingBackground;

    private Handler mainHandler;
    /**
     * Set in onCreate after setContentView; until then, setMessage and setIndeterminate skip their
     * view lookups.
     */
    private boolean contentReady;
    /**
     * Set at the end of onCreate; onKey subtracts it to get the elapsed time.
     */
    private long startTime;

    public LoadingProgressDialog(final Context context, int themeResId) {
        super(context, themeResId);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates a dialog that cannot be cancelled and is determinate with a max of 100. It is shown
     * only for a live Activity.
     */
    public static LoadingProgressDialog createAndShow(
            final Context context, final String message) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(
                context, ProgressDialog.THEME_HOLO_LIGHT);
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        // Runs after show, which creates the views, so the message reaches the message view at
        // once. If the dialog was not shown, the text waits in pendingMessage.
        dialog.setMessage(message);
        dialog.updatePercentVisibility();
        return dialog;
    }

    /**
     * Uses the same view id that setProgress writes the "NN%" text into. INVISIBLE keeps its
     * layout space, unlike GONE, and nothing happens if the view is not found.
     */
    public final void updatePercentVisibility() {
        View textView = findViewById(2131169963);
        if (textView == null) {
            return;
        }
        if (showPercent) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void dismiss() {
        Runnable runnable = new DismissRunnable(this);
        // Called on the main thread, the dismiss runs at once; otherwise it is posted to the main
        // looper, because views must be touched on their own thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The spinner animation is stopped before the window goes away. Called by DismissRunnable.
     */
    final void dismissNow() {
        CircularProgressView progressBar = (CircularProgressView) findViewById(2131169891);
        if (progressBar != null) {
            progressBar.stopAnimation();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131692659);
        contentReady = true;
        // Goes through the override, so a message set before creation now fills the message view.
        setMessage(pendingMessage);
        // Forces determinate mode, which also makes the percent text visible.
        setIndeterminate(false);
        String storedSubtitle = this.subtitle;
        if (contentReady) {
            TextView textView = (TextView) findViewById(2131175169);
            // The subtitle view is filled and shown only when there is text, so an empty subtitle
            // leaves the layout as inflated.
            if (textView != null && !StringUtils.isEmpty(storedSubtitle)) {
                textView.setText(storedSubtitle);
                UIUtils.setViewVisibility(textView, View.VISIBLE);
            }
        }
        subtitle = storedSubtitle;
        Drawable storedBackground = pendingBackground;
        if (storedBackground != null) {
            if (contentReady) {
                View view = findViewById(2131170683);
                if (view != null) {
                    Drawable foreground =
                            ContextCompat.getDrawable(getContext(), 2130843367);
                    // LayerDrawable draws in array order, so the resource drawable is painted over
                    // the stored background.
                    view.setBackground(new LayerDrawable(new Drawable[] { storedBackground, foreground }));
                }
            }
            pendingBackground = storedBackground;
        }
        setOnKeyListener(this);
        startTime = System.currentTimeMillis();
    }

    @Override
    public boolean onKey(
            final DialogInterface dialogInterface, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject eventValue = new JSONObject();
            try {
                // Integer division truncates to whole seconds: 2500 ms gives 2.
                eventValue.put("time", (currentTimeMillis - startTime) / 1000);
            } catch (JSONException ignored) {
            }
            AppServices.getInstance().getEventLogger().logEvent("ug_save_video_click_back", eventValue);
        }
        // Returning false leaves the key to normal dialog handling, so logging never consumes the
        // press.
        return false;
    }

    @Override
    public void setIndeterminate(final boolean indeterminate) {
        super.setIndeterminate(indeterminate);
        if (contentReady) {
            CircularProgressView progressBar = (CircularProgressView) findViewById(2131169891);
            if (progressBar != null) {
                progressBar.setIndeterminate(indeterminate);
            }
            // The percent text is hidden while indeterminate, since there is no number to show.
            findViewById(2131169963).setVisibility(indeterminate ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void setMessage(final CharSequence message) {
        super.setMessage(message);
        if (contentReady) {
            TextView textView = (TextView) findViewById(2131171546);
            if (textView != null) {
                textView.setText(message);
                // An empty or null message collapses the view with GONE rather than leaving a
                // blank line.
                textView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            }
        }
        // Stored even after creation, so the latest text is always what onCreate would re-apply.
        pendingMessage = message;
    }

    @Override
    public void setProgress(final int value) {
        super.setProgress(value);
        // Writes the value with a percent sign, e.g. 42 becomes "42%"; each view is updated only
        // if it is found.
        TextView textView = (TextView) findViewById(2131169963);
        if (textView != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(value);
            builder.append("%");
            textView.setText(builder.toString());
        }
        CircularProgressView progressView = (CircularProgressView) findViewById(2131169891);
        if (progressView != null) {
            progressView.setProgress(value);
        }
    }
}
