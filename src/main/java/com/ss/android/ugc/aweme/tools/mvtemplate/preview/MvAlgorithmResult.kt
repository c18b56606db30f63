package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One algorithm that a picture of an MV template runs: its result type (0 for a background or
 * left result, 1 for a mix or right result), its name, whether the server runs it, and its
 * parameters.
 */
@Parcelize
data class AlgorithmItem(
    val type: Int,
    val algorithmName: String?,
    val isNeedServerExecute: Boolean,
    val algorithmParamJson: String?
) : Parcelable

/** The algorithms that one picture runs and the mask images already made for it. */
@Parcelize
data class MvAlgorithmResult(
    val algorithmProcessList: ArrayList<AlgorithmItem>,
    val maskImagePathList: ArrayList<String>
) : Parcelable
