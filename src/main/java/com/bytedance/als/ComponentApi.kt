/*
 * Marker type for what a component hands to the ApiCenter.
 */
package com.bytedance.als

interface ComponentApi
