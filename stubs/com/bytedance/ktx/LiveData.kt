// Stand-in for the com.bytedance.ktx library: the LiveData helpers its callers use. Both hand out
// a mutable LiveData under its read-only type, so that callers can observe it but not set it.
package com.bytedance.ktx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this

fun <T> MutableLiveData<T>.asReadOnly(): LiveData<T> = this
