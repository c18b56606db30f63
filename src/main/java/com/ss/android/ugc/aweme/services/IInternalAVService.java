package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.services.filter.IFilterService;

/**
 * The tools' services as the tools themselves reach them (AVServiceImpl).
 */
public interface IInternalAVService {
    IFilterService getFilterService();

    /** The drafts as the tools reach them: the draft box's service. */
    com.ss.android.ugc.aweme.tools.draft.factory.DraftServiceFactory draftService();

    /** Fetches the resources (models) that the given effect requirements need. */
    void fetchResourcesNeededByRequirements(String[] requirements, IFoundationAVService.IFetchResourcesListener listener);
}
