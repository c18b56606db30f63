package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

/**
 * The MV detail page's model: the template picked for use, the one shown and the one just left.
 */
class DetailViewModel : ViewModel() {
    private val selectedTemplate = MutableLiveData<MvItem>()
    private val itemData = MutableLiveData<MvItem>()
    private val lastItemData = MutableLiveData<MvItem>()

    fun getSelectedTemplate(): MutableLiveData<MvItem> = selectedTemplate

    fun getItemData(): MutableLiveData<MvItem> = itemData

    fun getLastItemData(): MutableLiveData<MvItem> = lastItemData
}
