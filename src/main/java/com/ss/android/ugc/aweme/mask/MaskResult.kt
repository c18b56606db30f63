package com.ss.android.ugc.aweme.mask

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One mask image that an algorithm made for a picture: the algorithm's name and the file. */
@Parcelize
data class MaskResult(val algorithmName: String?, val maskPath: String) : Parcelable
