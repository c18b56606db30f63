/*
 * Auto-applies a sticker at most once per calendar day, only when no sticker is already applied. A
 * match saves the current time to the repository, and later calls that same day then fail.
 */
package com.ss.android.ugc.aweme.sticker.panel.matcher

import android.text.format.DateUtils
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepository
import com.ss.android.ugc.aweme.sticker.selection.findFirstRemoteCategoryIndex
import com.ss.android.ugc.effectmanager.effect.model.Effect

class DailyAutoApplyMatcher(
  private val stickerDataManager: StickerPresenter,
  private val stickerPreferences: StickerRepository,
  private val stickerType: Int = stickerDataManager.findFirstRemoteCategoryIndex(),
  private val externalCondition: () -> Boolean = { true },
  private val currentTimeProvider: () -> Long = System::currentTimeMillis
) : EffectMatcher {

    override fun matches(effect: Effect, curType: Int, curIndex: Int): Boolean {
        if (stickerDataManager.currentEffect != null) {
            return false
        }
        // The short-circuit order means externalCondition is only invoked once the daily and
        // category checks pass. A true result records the time before returning, so calling
        // matches is never side-effect free.
        return (!isDailyApplied() && curType == stickerType && externalCondition.invoke()).also {
            if (it) {
                saveDailyAppliedTime()
            }
        }
    }

    // DateUtils.isToday checks the stored time against the device's current local day, not against
    // currentTimeProvider.
    private fun isDailyApplied() = DateUtils.isToday(stickerPreferences.getAutoApplyStickerTime(0))

    private fun saveDailyAppliedTime() {
        stickerPreferences.setAutoApplyStickerTime(currentTimeProvider())
    }
}
