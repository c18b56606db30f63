/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.ss.android.ugc.aweme.commercialize.symphony;

public interface SymphonyComponent {}
