package com.bytedance.als

/** Another name of SafeLiveData, whose owner sets its value. */
typealias MutableSafeLiveData<T> = SafeLiveData<T>
