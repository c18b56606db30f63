package com.bytedance.als

/** Another name of SafeLiveData, whose owner sets its value. */
typealias ValueHolder<T> = SafeLiveData<T>
