/*
 * Keeps a presenter's link to its fragment from onAttach until onDestroy, which sets isDestroyed
 * and clears view back to null.
 */
package com.alvenor.livewallpaper.screen.common

abstract class BasePresenter<V : BaseFragment<*>> {

    var view: V? = null
        protected set

    var isDestroyed = false
        protected set

    open fun onAttach(fragment: BaseFragment<*>, params: Map<String, Any?> = mapOf()) {
        this.view = fragment as V
        isDestroyed = false
    }

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {
        isDestroyed = true
        this.view = null
    }
}
