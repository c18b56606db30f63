/*
 * Receives an activity's request code, result code and result intent, returning a boolean.
 */
package com.ss.android.ugc.tools.view.a;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent extra);
}
