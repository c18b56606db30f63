/*
 * Joins one field of each effect with commas: a null list gives "", and a null effect or field
 * appears as "null".
 */
package com.ss.android.ugc.aweme.greenscreen

fun List<GreenScreenEffect?>?.joinBackgroundTypes(): String {
    return this?.map { it?.backgroundType }?.joinToString(",") ?: ""
}

fun List<GreenScreenEffect?>?.joinImageIds(): String {
    return this?.map { it?.imageId }?.joinToString(",") ?: ""
}
