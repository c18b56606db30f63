/*
 * Declares no members; ChangeUsernameRegexp.VALUE is typed with it.
 */
package com.ss.android.ugc.aweme.experiment

class UsernameRegexp {
}
