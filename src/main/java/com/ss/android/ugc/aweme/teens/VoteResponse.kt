/*
 * Empty type that vote requests emit; it carries no fields.
 */
package com.ss.android.ugc.aweme.teens

class VoteResponse
