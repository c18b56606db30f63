package com.ss.android.ugc.aweme.shortvideo.ui;

import com.bytedance.objectcontainer.InstanceFactory;
import com.bytedance.objectcontainer.ObjectContainer;
import com.ss.android.ugc.aweme.shortvideo.EditContext;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlFactory;

/**
 * Makes the record screen's record control in its logic container, as RecordControlFactory sets it
 * up (record settings, stop controller, and the binder the record tabs select by its key).
 */
final class RecordControlComponentFactory extends InstanceFactory {
    @Override
    public Object create(ObjectContainer container) {
        return RecordControlFactory.createControl(container, new EditContext(), null);
    }
}
