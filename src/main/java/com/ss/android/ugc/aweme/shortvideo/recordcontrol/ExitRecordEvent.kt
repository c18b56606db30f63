package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import android.content.Intent

/**
 * The record page is being left (the exit component fires it, the record screen observes it);
 * [payload] is the result handed back when the page was opened for a result (a guess: none from
 * the exit component).
 */
class ExitRecordEvent(@JvmField val payload: Intent? = null)
