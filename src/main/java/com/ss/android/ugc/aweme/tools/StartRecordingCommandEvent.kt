/*
 * Command event carrying a record type and an optional extra that defaults to 0; toString prints
 * only the record type.
 */
package com.ss.android.ugc.aweme.tools

class StartRecordingCommandEvent @JvmOverloads constructor(
    @JvmField val recordType: Int,
    @JvmField val extra: Int = 0
) : CommandEvent {
    override fun toString(): String {
        return "StartRecordingCommandEvent{recordType=$recordType}"
    }
}
