package com.bytedance.creativex.recorder.filter.indicator

import com.bytedance.als.ComponentApi

/**
 * The record page's filter indicator as the registrar binds it; no caller reads a member of it yet.
 */
interface FilterIndicatorApi : ComponentApi
