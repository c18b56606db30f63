package com.ss.android.ugc.aweme.photomovie;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;

import kotlin.Unit;

/**
 * The photo-movie publish page. Its callbacks set {@link #contentModified} and open and close
 * {@link #loadingDialog}; cancelling or confirming the publish leaves the page.
 */
public class PhotoMoviePublishFragment extends Fragment {
    public static ChangeQuickRedirect patchRedirect;

    /** Set once the publish extensions report a change; never cleared. */
    boolean contentModified;

    /** The open loading dialog, or null. */
    Dialog loadingDialog;

    Object onPublishCancelled() {
        return leavePage();
    }

    Object onPublishConfirmed() {
        return leavePage();
    }

    private Object leavePage() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
