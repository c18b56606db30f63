/*
 * Applies beauty through the component's manager, using the supplier's key mapped by keyMapper.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

class ApplyDefaultBeautyAction(
    private val component: RecordBeautyLogicComponent
) : Function0<Unit> {

    override fun invoke() {
        component.beautyManager.applyBeauty(component.keyMapper(component.suppliers.keySupplier()), BeautyCallbackImpl())
    }
}
