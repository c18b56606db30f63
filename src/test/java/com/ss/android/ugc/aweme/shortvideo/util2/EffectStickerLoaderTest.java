package com.ss.android.ugc.aweme.shortvideo.util2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Once the pieces for the record screen are loaded, it opens with what they brought. */
@RunWith(RobolectricTestRunner.class)
public class EffectStickerLoaderTest {
    @Test
    public void opensTheIntentWithTheLoadedExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle sticker = new Bundle();
        sticker.putString("sticker_id", "s-1");
        Intent intent = new Intent("record").putExtra("shoot_way", "direct_shoot");

        // an empty result (a piece that was not found) adds nothing
        Object ret = new ResultHandler(activity, intent).invoke(Arrays.asList(sticker, new Bundle(), null));

        assertEquals(Unit.INSTANCE, ret);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("record", started.getAction());
        assertEquals("s-1", started.getStringExtra("sticker_id"));
        assertEquals("direct_shoot", started.getStringExtra("shoot_way"));
    }
}
