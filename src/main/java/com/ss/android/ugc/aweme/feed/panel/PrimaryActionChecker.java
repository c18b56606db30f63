/*
 * ActionCondition that allows the primary action only while the FeedPanelActions' panel returns
 * false from isPrimaryHidden(). It checks its own PatchProxy entry, then the FeedPanelActions
 * entry, and only then reads the panel, so either patch entry can decide the answer.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.widget.ActionCondition;

public final class PrimaryActionChecker implements ActionCondition {
    public static ChangeQuickRedirect patchRedirect;

    private final FeedPanelActions actions;

    PrimaryActionChecker(FeedPanelActions feedPanelActions) {
        this.actions = feedPanelActions;
    }

    @Override
    public final boolean isAllowed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102030);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        FeedPanelActions feedPanelActions = this.actions;
        // Second patch layer, keyed on FeedPanelActions' own redirect field rather than this
        // class's field.
        PatchProxyResult actionsResult = PatchProxy.proxy(new Object[0], feedPanelActions, FeedPanelActions.changeQuickRedirect, false, 102034);
        if (actionsResult.isSupported) {
            return ((Boolean) actionsResult.result).booleanValue();
        }
        return !feedPanelActions.panel.isPrimaryHidden();
    }
}
