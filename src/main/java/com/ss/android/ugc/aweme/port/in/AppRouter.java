package com.ss.android.ugc.aweme.port.in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.detail.ui.DetailActivity;

/**
 * Opens the app's own pages by the ids that callers hold: {@link #openAwemeDetail} shows one video
 * in the detail page.
 */
public final class AppRouter {

    public void openAwemeDetail(Context context, String awemeId) {
        Intent intent = new Intent(context, DetailActivity.class).putExtra("id", awemeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens a video's detail page, as {@link #openAwemeDetail}. */
    public void openAweme(Context context, String awemeId) {
        openAwemeDetail(context, awemeId);
    }
}
