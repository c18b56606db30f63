package com.ss.android.ugc.aweme.shortvideo.helper;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * What the back key goes to on a page that handles it itself: the listener, while back is
 * enabled. BackKeyHandler forwards the key here.
 */
public class BackPressTarget {
    public static ChangeQuickRedirect redirect;

    public boolean backEnabled = true;
    public OnBackPressedListener backListener;

    public interface OnBackPressedListener {
        void onBackPressed();
    }
}
