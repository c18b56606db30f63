package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer

/** Makes the record page's beauty logic from its logic container. */
object BeautyLogicFactory : InstanceFactory() {
    override fun create(container: ObjectContainer): RecordBeautyLogicComponent = RecordBeautyLogicComponent(container)
}
