/*
 * Generic marker interface with no members, typed by what it produces.
 */
package com.ss.android.ugc.aweme.sticker.tabguide.factory

interface Factory<T>
