package com.bytedance.jedi.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Gives the view models of an activity or fragment, one of each class per owner.
 */
object JediViewModelProviders {
    @JvmStatic
    fun of(activity: FragmentActivity): ViewModelProvider = ViewModelProvider(activity)

    @JvmStatic
    fun of(fragment: Fragment): ViewModelProvider = ViewModelProvider(fragment)
}
