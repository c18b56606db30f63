/*
 * Parallel arrays describing built-in filters, where one index addresses one filter in each.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

class FilterResourceTable(
        val nameArray: Array<String>,
        val enNameArray: Array<String>,
        val thumbResArray: Array<Int>,
        val relativeFilePathArray: Array<String>)
