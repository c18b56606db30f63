package com.ss.android.ugc.aweme.shortvideo.ui.component.base;

/**
 * The base of the record page's components; ComponentHolder keeps one. Its callers name no
 * members yet.
 */
public abstract class BaseComponent {
}
