package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.services.filter.IFilterService;

/**
 * The tools' services as the tools themselves reach them (AVServiceImpl).
 */
public interface IInternalAVService {
    IFilterService getFilterService();
}
