package com.ss.android.ugc.aweme.shortvideo;

/** The ServiceProvider Factories.create makes when no patch gives one. */
public class DefaultServiceProvider implements ServiceProvider {
}
