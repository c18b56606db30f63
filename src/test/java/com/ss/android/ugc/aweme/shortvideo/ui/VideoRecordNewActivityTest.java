package com.ss.android.ugc.aweme.shortvideo.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bytedance.als.ApiCenter;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.shortvideo.PlanC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher hosts the record root scene and hands out its ApiCenter. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordNewActivityTest {
    @Test
    public void hostsRecordRootSceneOnlyForPlanC() {
        VideoRecordNewActivity activity = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.record_root));
        assertSame(activity.planCScene.getView(), activity.findViewById(R.id.record_root));
        assertSame(ApiCenter.of(activity), activity.apiCenterLazy.getValue());

        RecordSceneProvider provider = new RecordSceneProvider(activity);
        assertSame(activity.planCScene, provider.a(getClass().getClassLoader(), PlanC.class.getName(), null));
        assertNull(provider.a(getClass().getClassLoader(), "com.ss.android.ugc.aweme.shortvideo.PlanD", null));
    }
}
