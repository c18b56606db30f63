/*
 * Sealed publish result type; Success wraps an untyped result value.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

sealed class PublishResult {
    class Success(val result: Any) : PublishResult()
}
