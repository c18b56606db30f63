/*
 * Declares a factory that opens tabbed share sessions in a FragmentActivity container. A session
 * handles its title, selecting and counting tabs, enabling tabs and setting a View predicate per
 * tab index, adding fragments, forwarded activity results and dismissal.
 */
package com.ss.android.ugc.aweme.port.in;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface ISyncShareService {

    interface ViewPredicate {
        boolean test(View view);
    }

    interface SyncShareSession {
        void setTitle(String title);

        void handleActivityResult(int reqCode, int resultCode, Intent data);

        void setEnabled(int index, boolean enabled);

        void dismiss();

        void selectTab(int index);

        void setPredicate(int index, ISyncShareService.ViewPredicate predicate);

        void addFragment(Fragment f);

        String getTitle();

        int getTabCount();

        View getContentView();
    }

    SyncShareSession openSession(FragmentActivity mActivity, int mContainerId,
                                 boolean showAlbumFirst, boolean showDuet);

}
