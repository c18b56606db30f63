/*
 * Lets dismiss be posted to the main thread, where it calls dismissNow.
 */
package com.ss.android.ugc.tools.view.d;

final class DismissRunnable implements Runnable {
    private final LoadingProgressDialog dialog;

    DismissRunnable(LoadingProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismissNow();
    }
}
