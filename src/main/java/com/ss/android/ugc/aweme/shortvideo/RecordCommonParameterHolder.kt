/*
 * Process-wide holder for the current RecordCommonParameter, which starts as an all-default
 * instance; setting it replaces the whole object for later readers.
 */
package com.ss.android.ugc.aweme.shortvideo

object RecordCommonParameterHolder {
    private var commonParameter: RecordCommonParameter = RecordCommonParameter()

    @JvmStatic
    fun getCommonParameter(): RecordCommonParameter {
        return commonParameter
    }

    @JvmStatic
    fun setCommonParameter(commonParameter: RecordCommonParameter) {
        RecordCommonParameterHolder.commonParameter = commonParameter
    }
}
