package com.ss.android.ugc.effectmanager;

/** Hears how fetching the resources that a list of requirements needs ended. */
public interface ResourceFetchListener {
    void onFetchSuccess(String[] requirements);

    void onFetchFailed(Exception e);
}
