package com.ss.android.ugc.aweme.shortvideo.ui;

import com.bytedance.objectcontainer.InstanceFactory;
import com.bytedance.objectcontainer.ObjectContainer;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.DMTRecordControlComponent;

/** Makes the record screen's record control, with the default settings, in its logic container. */
final class RecordControlComponentFactory extends InstanceFactory {
    @Override
    public Object create(ObjectContainer container) {
        return new DMTRecordControlComponent(container, null);
    }
}
