package com.ss.android.ugc.aweme.shortvideo;

/** What Factories.create hands out; its callers name no members yet. */
public interface ServiceProvider {
}
