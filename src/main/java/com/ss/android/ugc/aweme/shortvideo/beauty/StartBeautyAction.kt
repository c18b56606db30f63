/*
 * Attaches the beauty manager to the container's FragmentActivity and the component. Then, if
 * enabledSupplier returns true, it removes beauty for the mapped key.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import androidx.fragment.app.FragmentActivity

class StartBeautyAction(
    private val component: RecordBeautyLogicComponent
) : Function0<Unit> {
    override fun invoke() {
        component.beautyManager.attach(component.diContainer.get(FragmentActivity::class.java), component)
        if (component.suppliers.enabledSupplier()) {
            component.beautyManager.removeBeauty(component.keyMapper(component.suppliers.keySupplier()), BeautyCallbackImpl())
        }
    }
}
