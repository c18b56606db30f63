package com.ss.ugc.effectplatform.model

import android.os.Parcelable

/**
 * A model of the effect platform that can be passed between components in a Parcel.
 */
interface ParcelableModel : Parcelable
