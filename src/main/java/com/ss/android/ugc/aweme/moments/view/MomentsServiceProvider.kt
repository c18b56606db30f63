/*
 * Supplies the moments service on each call by creating the external service through
 * AVExternalServiceImpl with false and asking it for momentsService.
 */
package com.ss.android.ugc.aweme.moments.view

import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.moments.IMomentsService

object MomentsServiceProvider : () -> IMomentsService {
    override fun invoke(): IMomentsService {
        return (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false) as IExternalService)
            .momentsService()
    }
}
