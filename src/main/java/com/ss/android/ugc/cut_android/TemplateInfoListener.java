/*
 * Callback interface that receives template information as an integer type paired with a long
 * value.
 */
package com.ss.android.ugc.cut_android;

public interface TemplateInfoListener {
    void onInfo(int type, long value);
}
