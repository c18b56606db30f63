/*
 * Wraps a lambda as a View.OnClickListener that passes each clicked view to it.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View

class ContactsPrivacyCancelListener(private val function: (view: View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = function(view)
}
