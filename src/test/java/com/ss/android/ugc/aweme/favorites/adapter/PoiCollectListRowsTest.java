/*
 * Builds a place row and the list's footer row through their creator objects, giving each a parent
 * FrameLayout, and checks the text that each one shows.
 */
package com.ss.android.ugc.aweme.favorites.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.favorites.viewholder.PoiCollectListBottomViewHolder;
import com.ss.android.ugc.aweme.favorites.viewholder.PoiCollectListItemViewHolder;
import com.ss.android.ugc.aweme.sticker.data.PoiStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourite places list builds its rows through the POI service's row layout. */
@RunWith(RobolectricTestRunner.class)
public class PoiCollectListRowsTest {

    @Test
    public void aPlaceRowShowsItsPlaceAndTheListEndsWithItsFooter() {
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        PoiCollectListItemViewHolder row = PoiCollectListItemCreatorB.INSTANCE.invoke(list);
        PoiStruct place = new PoiStruct();
        place.setPoiName("Riverside Cafe");
        // The row is bound with a TypePoiStruct that wraps the named place; the assertion below
        // expects the name in tv_poi_collect_name.
        row.a(new TypePoiStruct(1, place));
        assertEquals("Riverside Cafe", ((TextView) row.itemView.findViewById(R.id.tv_poi_collect_name)).getText().toString());

        PoiCollectListBottomViewHolder end = PoiCollectListBottomCreator.INSTANCE.invoke(list);
        // Compared against the string resource, so the check holds whatever text the resources
        // resolve to.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.poi_collect_list_end),
                ((TextView) end.itemView).getText().toString());
    }
}
