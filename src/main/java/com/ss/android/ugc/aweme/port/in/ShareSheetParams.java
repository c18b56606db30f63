package com.ss.android.ugc.aweme.port.in;

/** What the draft share sheet shows (DraftShareService.showShareSheet). */
public final class ShareSheetParams {
}
