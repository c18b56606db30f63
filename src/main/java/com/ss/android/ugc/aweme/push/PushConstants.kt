/*
 * Declares PushConstants, a class with no members.
 */
package com.ss.android.ugc.aweme.push

class PushConstants
