// Stand-in for the com.bytedance.ies.uikit base fragment: an androidx Fragment that tells whether
// it is active (resumed) and whether its view is still there.
package com.bytedance.ies.uikit.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public class AbsFragment extends Fragment {
    public boolean isActive() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public boolean isViewValid() {
        return isAdded() && !isDetached() && getView() != null && getActivity() != null && !getActivity().isFinishing();
    }
}
