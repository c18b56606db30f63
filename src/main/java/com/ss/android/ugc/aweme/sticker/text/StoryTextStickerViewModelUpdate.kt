/*
 * State reducer that returns a copy of the state with value passed as the first argument to copy.
 */
package com.ss.android.ugc.aweme.sticker.text

class StoryTextStickerViewModelUpdate(val value: Boolean) : (StoryTextStickerViewState) -> StoryTextStickerViewState {
  override fun invoke(state: StoryTextStickerViewState): StoryTextStickerViewState = state.copy(value)
}
