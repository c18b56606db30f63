package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;

/** The record page's exit steps (ExitEventObserver runs them); only its hot-fix hook is read. */
public final class RecordExitHelper {
    public static ChangeQuickRedirect redirect;

    private RecordExitHelper() {
    }

    /** The exit's start of the main page (ExitEventObserver runs it); only its hot-fix hook is read. */
    public static final class MainPageStartRedirect {
        public static ChangeQuickRedirect redirect;

        private MainPageStartRedirect() {
        }
    }
}
