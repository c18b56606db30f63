package com.bytedance.als

/** Another name of SafeLiveData, whose owner sets its value. */
typealias SafeMutableLiveData<T> = SafeLiveData<T>
