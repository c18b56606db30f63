package com.ss.android.ugc.aweme.base.component;

import android.os.Bundle;

/**
 * Hears how a started screen (login, confirmation) ended: OK, or cancelled with its extras.
 */
public interface ActivityResultCallback {
    void onResultCancelled(Bundle data);

    void onResultOK();
}
