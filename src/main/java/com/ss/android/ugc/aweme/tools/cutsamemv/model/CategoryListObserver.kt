/*
 * Receives the category list response from an RxJava stream and checks it. It puts a collection
 * tab entry at the front and publishes the list to the manager's view model. Any failure publishes
 * an empty list instead. Both outcomes are reported through MvLogger with a success flag.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.data.CategoryListResponse
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CategoryListObserver(private val manager: CutsameCategoryManager) : Observer<CategoryListResponse> {
    override fun onSubscribe(disposable: Disposable) {
        // Nothing
    }

    override fun onError(exception: Throwable) {
        // Observers still get a value on failure. onNext also sends invalid responses here, so
        // both failure paths end the same way.
        manager.viewModel.categoryList().value = listOf()
        MvLogger.reportCategoryListResult(false, exception)
    }

    override fun onComplete() {
        // Nothing
    }

    override fun onNext(response: CategoryListResponse) {
        response.also {
            val cateList = it.categoryList
            // A null list or any nonzero status code counts as failure. For example, status 5
            // becomes an error with the message "status code5".
            if (cateList == null || it.statusCode != 0) {
                onError(Exception("status code${it.statusCode}"))
                return
            }

            // collection tab name
            val collectionTabName = manager.activity.getString(2131568781)
            // Inserting at index 0 puts the collection tab first. This changes the response's own
            // list, and that is the list published below.
            cateList.add(0, MvCategory(
                categoryId = 0,
                categoryName = collectionTabName,
                categoryType = 2
            ))

            manager.viewModel.categoryList().value = response.categoryList
            MvLogger.reportCategoryListResult(true, null)
        }
    }
}
