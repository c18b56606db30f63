package com.ss.android.ugc.aweme.port.in;

/** Told by the share dialog that the host shows (ShareServiceExt.showShareDialog). */
public interface ShareDialogCallback {
}
