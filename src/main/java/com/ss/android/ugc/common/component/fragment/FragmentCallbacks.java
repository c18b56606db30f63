package com.ss.android.ugc.common.component.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A part of a fragment's page that lives its lifecycle: the fragment attaches it and hands on each
 * of its callbacks.
 */
public interface FragmentCallbacks {
    void attach(Activity activity, Fragment fragment);

    Fragment getFragment();

    Context getContext();

    void onCreate(Bundle bundle);

    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    void onViewCreated(View view, Bundle bundle);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onDetach();

    void onConfigurationChanged(Configuration configuration);
}
