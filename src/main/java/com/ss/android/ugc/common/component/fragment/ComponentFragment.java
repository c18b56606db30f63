/*
 * Base class for components that follow a fragment's lifecycle. Each lifecycle callback is an
 * empty default that subclasses override as needed. attach must run before the component can use
 * its owning activity and fragment. The activity also serves as the component's context.
 */
package com.ss.android.ugc.common.component.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class ComponentFragment implements FragmentCallbacks {
    public Activity activity;
    private Fragment fragment;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override // com.ss.android.ugc.common.component.fragment.FragmentCallbacks
    public void onViewCreated(View view, Bundle bundle) {
    }

    @Override
    public final Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void attach(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The default supplies no view, so a subclass that shows UI has to override this.
        return null;
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDetach() {
        // Only the activity is cleared; the fragment reference is kept until attach is called
        // again.
        this.activity = null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public final Context getContext() {
        // Null before attach and after onDetach, because the stored activity is returned as the
        // context.
        return this.activity;
    }
}
