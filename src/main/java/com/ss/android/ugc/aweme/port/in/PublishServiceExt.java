/*
 * Adds publish control on top of LoginService's readiness check: a permission check and an
 * in-progress flag, validating and starting a publish from a PublishModel, a title and subtitle
 * for a Context, draft support and field saving, and wrapping or unwrapping a PublishModel.
 */
package com.ss.android.ugc.aweme.port.in;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.common.PublishModel;

public interface PublishServiceExt extends LoginService {
    boolean canPublish(Context context);

    boolean isPublishing();

    boolean isPublishable(PublishModel sourceInfo);

    void startPublish(Activity activity, PublishModel activityInfo, String extra, int flag);

    String getPublishTitle(Context context);
    String getPublishSubtitle(Context context);

    boolean isDraftEnabled();

    void saveDraftField(String path, String value);

    PublishModel wrapPublishModel(Object params);
    void unwrapPublishModel(Object from);
}
