/*
 * The tests check the toolbar managers' item rules through their public calls, using items built
 * from a type alone. ToolbarManagerImpl keeps one item per type sorted by type, replaces stored
 * items on update, and limits how many items show. OrderedToolbarManager orders items by its own
 * priority list. ToolbarItemsHelper works out which items are displayed and which overflow from a
 * maximum count and the selected item.
 */
package com.ss.android.ugc.gamora.recorder.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.gamora.recorder.toolbar.refactory.OrderedToolbarManager;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarItemsHelper;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarManagerImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The record toolbar's item rules: one item per type, order, replacement and overflow. */
public class ToolbarManagerTest {

    /**
     * Only the type varies, so items are told apart by type in every check.
     */
    private static ToolbarItem item(int type) {
        return new ToolbarItem(type, 0, null, -1);
    }

    private static List<Integer> types(List<ToolbarItem> items) {
        List<Integer> out = new ArrayList<>();
        for (ToolbarItem i : items) {
            out.add(i.getType());
        }
        return out;
    }

    @Test
    public void itemsAreKeptOncePerTypeInTypeOrder() {
        ToolbarManagerImpl manager = new ToolbarManagerImpl();
        // Type 5 appears twice and is kept once, and the rest are sorted by type: 5, 2, 5, 9
        // becomes 2, 5, 9.
        manager.setItems(Arrays.asList(item(5), item(2), item(5), item(9)));
        assertEquals(Arrays.asList(2, 5, 9), types(manager.getItems()));
        // Type 1 sorts in front; the second type 2 is ignored because that type is already held.
        manager.addItem(item(1));
        manager.addItem(item(2));
        assertEquals(Arrays.asList(1, 2, 5, 9), types(manager.getItems()));
        // A new item of type 5 removes the stored one, so removal matches on type rather than on
        // the same object.
        manager.removeItem(item(5));
        assertEquals(Arrays.asList(1, 2, 9), types(manager.getItems()));
    }

    @Test
    public void orderedManagerFollowsPriorityList() {
        OrderedToolbarManager manager = new OrderedToolbarManager();
        manager.setItems(Arrays.asList(item(3), item(9), item(0), item(20), item(14)));
        // The order 0, 14, 9, 3, 20 is neither the input order nor numeric order, so it comes from
        // the manager's priority list.
        assertEquals(Arrays.asList(0, 14, 9, 3, 20), types(manager.getItems()));
    }

    @Test
    public void updateFlagsTheStoredItemAndStoresACopyWithItsState() {
        ToolbarManagerImpl manager = new ToolbarManagerImpl();
        manager.setItems(Arrays.asList(item(3), item(4)));
        // The reference to the stored item is kept, so its state can be checked after the update.
        ToolbarItem stored = manager.getItems().get(0);
        ToolbarItem update = item(3);
        update.setDisabled(true);
        // Updating with an item of a type already held flags the old stored item as replaced.
        manager.updateItem(update);
        assertTrue(stored.isReplaced());
        ToolbarItem now = manager.getItems().get(0);
        // The stored item is a new object carrying the update's disabled state, and it is not
        // itself flagged as replaced.
        assertTrue(now != update && now.isDisabled());
        assertFalse(now.isReplaced());
        // An update for a type that is not held adds nothing.
        manager.updateItem(item(7));
        assertEquals(Arrays.asList(3, 4), types(manager.getItems()));
    }

    @Test
    public void displayItemsLeaveRoomForTheSelection() {
        List<ToolbarItem> items = Arrays.asList(item(1), item(2), item(3), item(4), item(5), item(6));
        ToolbarItem selected = item(6);
        // With room for 4 and item 6 selected outside the first four, the first three show and the
        // selection takes the last slot.
        assertEquals(Arrays.asList(1, 2, 3, 6),
                types(ToolbarItemsHelper.getDisplayItems(items, 4, selected, false)));
        // With no selection, the first four show.
        assertEquals(Arrays.asList(1, 2, 3, 4),
                types(ToolbarItemsHelper.getDisplayItems(items, 4, null, false)));
        // With the last argument true, the selection is appended after the first four, so five
        // items show.
        assertEquals(Arrays.asList(1, 2, 3, 4, 6),
                types(ToolbarItemsHelper.getDisplayItems(items, 4, selected, true)));
    }

    @Test
    public void overflowStartsEarlierWhenAnItemIsSelected() {
        ToolbarManagerImpl manager = new ToolbarManagerImpl();
        manager.setItems(Arrays.asList(item(1), item(2), item(3), item(4), item(5)));
        // With a maximum of 3, items 1 to 3 show and 4 and 5 overflow.
        manager.setMaxCount(3);
        assertEquals(Arrays.asList(4, 5), types(ToolbarItemsHelper.getOverflowItems(manager)));
        manager.setSelectedItem(item(1));
        // A selection takes a slot, so only two items show and the overflow starts at item 3.
        assertEquals(Arrays.asList(3, 4, 5), types(ToolbarItemsHelper.getOverflowItems(manager)));
    }
}
