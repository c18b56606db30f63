/*
 * Parcelable recording data that also reports whether it is a multi-edit retake.
 */
package com.bytedance.creativex.editor

import android.os.Parcelable

interface RecordData : Parcelable {
    fun isMultiEditRetake(): Boolean
}
