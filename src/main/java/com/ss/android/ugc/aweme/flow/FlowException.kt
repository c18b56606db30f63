/*
 * An unchecked exception that passes its string on as the message.
 */
package com.ss.android.ugc.aweme.flow

class FlowException(val string: String) : RuntimeException(string)
