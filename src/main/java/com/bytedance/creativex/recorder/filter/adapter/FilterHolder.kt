/*
 * Empty class declaration with no members, constructor parameters or behavior.
 */
package com.bytedance.creativex.recorder.filter.adapter

class FilterHolder
