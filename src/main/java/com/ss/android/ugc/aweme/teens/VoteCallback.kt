/*
 * Receives the outcome of a vote request: the response on success or the throwable on failure.
 */
package com.ss.android.ugc.aweme.teens

interface VoteCallback {
    fun onSuccess(voteResponse: VoteResponse)
    fun onError(throwable: Throwable)
}
