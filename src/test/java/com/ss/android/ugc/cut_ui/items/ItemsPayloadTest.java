/*
 * Round-trips an ItemsPayload of MediaItem lists through an Intent, the form in which it moves
 * between cut screens. putInto writes the process list and the optional full list into the extras,
 * and ItemsPayloadReader.fromIntent reads them back. The tests check two things: both lists
 * compare equal after a real Parcel write and read, and an empty process list yields no payload at
 * all.
 */
package com.ss.android.ugc.cut_ui.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import com.ss.android.ugc.cut_ui.ItemCrop;
import com.ss.android.ugc.cut_ui.MediaItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The template's chosen clips handed from one cut screen to the next inside an intent. */
@RunWith(RobolectricTestRunner.class)
public class ItemsPayloadTest {

    private static MediaItem item(String id, String path) {
        return new MediaItem(id, 1000L, true, "align_canvas", false, false, 720, 1280, 3000L, path,
                500L, 1.5f, new ItemCrop(0.1f, 0.2f, 0.9f, 0.8f), "video");
    }

    /**
     * Marshals the intent into a Parcel and unmarshals a fresh copy, so MediaItem must survive
     * parceling rather than staying in the Bundle by reference.
     */
    private static Intent throughParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent read = Intent.CREATOR.createFromParcel(parcel);
            // The copy's extras need MediaItem's class loader to unparcel the items. The parcel is
            // recycled in finally even if reading throws.
            read.setExtrasClassLoader(MediaItem.class.getClassLoader());
            return read;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void clipsSurviveTheIntent() {
        ArrayList<MediaItem> process = new ArrayList<>();
        process.add(item("m1", "/sdcard/a.mp4"));
        ArrayList<MediaItem> all = new ArrayList<>(process);
        all.add(item("m2", "/sdcard/b.mp4"));

        Intent intent = throughParcel(new ItemsPayload(process, all).putInto(new Intent()));
        ItemsPayload payload = new ItemsPayload.ItemsPayloadReader().fromIntent(intent);

        assertEquals(process, payload.getProcessItems());
        assertEquals(all, payload.getAllItems());
    }

    @Test
    public void withoutClipsToProcessThereIsNoPayload() {
        Intent intent = new ItemsPayload(new ArrayList<>(), null).putInto(new Intent());
        assertNull(new ItemsPayload.ItemsPayloadReader().fromIntent(intent));

        ArrayList<MediaItem> process = new ArrayList<>();
        process.add(item("m1", "/sdcard/a.mp4"));
        ItemsPayload payload = new ItemsPayload.ItemsPayloadReader()
                .fromIntent(new ItemsPayload(process, null).putInto(new Intent()));
        assertNull(payload.getAllItems());
    }
}
