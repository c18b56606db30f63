/*
 * Declares a one-method interface whose implementers supply a no-argument dismiss action.
 */
package com.ss.android.ugc.aweme.bp.music

interface Dismissable {

    fun dismiss()

}
