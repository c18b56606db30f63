/*
 * Rx Consumer that passes each emitted Long, together with the aweme, position and user fixed at
 * construction, to BaseListFragmentPanel.handleLongClick.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import io.reactivex.functions.Consumer;

public final class PanelLongConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final Aweme aweme;

    private final BaseListFragmentPanel panel;

    private final int position;

    private final User user;

    PanelLongConsumer(BaseListFragmentPanel baseListFragmentPanel, Aweme aweme, int position, User user) {
        this.panel = baseListFragmentPanel;
        this.aweme = aweme;
        this.position = position;
        this.user = user;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 102427).isSupported) {
            // An item of any other type throws ClassCastException at this cast, while a null item
            // reaches handleLongClick as null.
            this.panel.handleLongClick(this.aweme, this.position, this.user, (Long) obj);
        }
    }
}
