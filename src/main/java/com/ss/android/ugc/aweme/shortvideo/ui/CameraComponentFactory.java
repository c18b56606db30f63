package com.ss.android.ugc.aweme.shortvideo.ui;

import com.bytedance.objectcontainer.InstanceFactory;
import com.bytedance.objectcontainer.ObjectContainer;
import com.ss.android.ugc.aweme.shortvideo.ui.component.AwemeCameraCoreComponent;

/** Makes the record screen's camera component in its logic container. */
final class CameraComponentFactory extends InstanceFactory {
    @Override
    public Object create(ObjectContainer container) {
        return new AwemeCameraCoreComponent(container);
    }
}
