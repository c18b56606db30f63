/*
 * Hosts an EditRootScene, built on an empty session, in a plain activity through a scene factory.
 * It then shows the filter indicator through the activity's api center. The test finds the
 * indicator scene the root added, checks where its view is attached, pushes a filter into its view
 * model and reads the name from the indicator's first text child after idling the main looper.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.als.ApiCenter;
import com.bytedance.creativex.filter.view.widget.CompositeFilterIndicator;
import com.bytedance.scene.NavigationSceneUtils;
import com.ss.android.ugc.aweme.filter.Filter;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.gamora.editor.EditRootScene;
import com.ss.android.ugc.gamora.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The root scene's filter indicator: shown with the root (through its api), it names the filter its view model holds. */
@RunWith(RobolectricTestRunner.class)
public class EditFilterIndicatorTest {

    @Test
    public void shownIndicatorNamesTheCurrentFilter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Created up front so the factory below hands this exact instance to the navigation setup.
        EditRootScene root = new EditRootScene(new EditSession());
        // The factory returns the prepared root only when asked for EditRootScene's class name.
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? root : null);

        // Showing through the api is what makes the root add the indicator scene that is looked up
        // next.
        ApiCenter.of(activity).get(EditFilterIndicatorView.class).show();
        EditFilterIndicatorScene scene = root.findSceneByTag("EditFilterIndicatorScene");
        // The indicator's own view must be a direct child of the container with this id.
        assertSame(activity.findViewById(R.id.edit_filter_indicator_container), scene.getView().getParent());

        Filter filter = new Filter();
        filter.setName("Warm");
        // False is the auto-use flag, so this filter counts as picked by hand.
        scene.getViewModel().updateFilter(false, filter);
        // Idles the main looper so the view-model update has reached the views before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The indicator is the scene view's first child, and its first child is the TextView
        // holding the filter name.
        CompositeFilterIndicator indicator = (CompositeFilterIndicator) ((ViewGroup) scene.getView()).getChildAt(0);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals("Warm", ((TextView) indicator.getChildAt(0)).getText().toString());
    }
}
