package com.ss.android.ugc.cut_android;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.cut_ui.CompressResultMeta;
import com.ss.android.ugc.cutsame.model.autogen.TextSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Template texts carried out to the text editor and back into the template. */
public class SegmentConverterTest {

    @Test
    public void editedTextsGoBackByMaterialIdAndText() {
        TextSegment[] read = TextSegment.listFromJson("[{\"material_id\":\"t1\",\"text\":\"Hello\","
                + "\"duration\":2000,\"start_time\":500,\"scale\":1.2,\"is_mutable\":false}]");

        ArrayList<CompressResultMeta> items = SegmentConverter.toTextItems(Arrays.asList(read));
        assertEquals(new CompressResultMeta(2000L, false, "t1", 1.2, 500L, "Hello"), items.get(0));

        CompressResultMeta edited = new CompressResultMeta(2000L, false, "t1", 1.2, 500L, "Bye");
        List<TextSegment> back = SegmentConverter.toTextSegments(Arrays.asList(edited));
        assertEquals(1, back.size());
        assertEquals("t1", back.get(0).getMaterialId());
        assertEquals("Bye", back.get(0).getText());
        // Only materialId and text carry back: the rest keeps a new segment's values.
        assertEquals(0L, back.get(0).getStartTime());
        assertEquals(true, back.get(0).getIsMutable());
    }
}
