package com.ss.android.ugc.aweme.shortvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bytedance.als.ApiCenter;
import android.content.Intent;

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

    @Test
    public void sharesOneSessionContextKeepingTheCallersCreationId() {
        Intent intent = new Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot");
        VideoRecordNewActivity given = Robolectric.buildActivity(VideoRecordNewActivity.class, intent).setup().get();
        assertSame(given.shortVideoContext, given.shortVideoViewModel().shortVideoContext);
        assertEquals("c-1", given.shortVideoContext.creationId);
        assertEquals("direct_shoot", given.shortVideoContext.shootWay);

        VideoRecordNewActivity first = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        VideoRecordNewActivity second = Robolectric.buildActivity(VideoRecordNewActivity.class).setup().get();
        assertNotNull(first.shortVideoContext.creationId);
        assertNotEquals(first.shortVideoContext.creationId, second.shortVideoContext.creationId);
    }
}
