// Stand-in for the com.ss.android.medialib media library: an event of a recorder presenter.
package com.ss.android.medialib.presenter;

public interface PresenterListener {
    void onEvent(int type, int value);
}
