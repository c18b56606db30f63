/*
 * Wraps one user id string as a plain Java field.
 */
package com.ss.android.ugc.aweme.follow.model

class FollowUid(@JvmField val uid: String)
