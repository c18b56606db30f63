/*
 * Single-method callback that receives one untyped result object.
 */
package com.ss.android.ugc.aweme.shortvideo;

public interface ResultCallback {
    void onResult(Object obj);
}
