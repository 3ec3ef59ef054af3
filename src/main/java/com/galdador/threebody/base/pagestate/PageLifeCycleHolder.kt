/*
 * Holds PageLifeCycleObserver instances and forwards each change of page state to them as its
 * number. On lifecycle destroy, it releases any observer not yet released and clears the list.
 */
package com.galdador.threebody.base.pagestate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PageLifeCycleHolder(private val lifecycle: Lifecycle) : LifecycleObserver {

    private val pageLifeCycleObserverList: ArrayList<PageLifeCycleObserver> by lazy { ArrayList<PageLifeCycleObserver>() }

    private fun release() {
        pageLifeCycleObserverList.forEach {
            if (it.isReleased().not()) {
                it.release()
            }
        }
        lifecycle.removeObserver(this@PageLifeCycleHolder)
        pageLifeCycleObserverList.clear()
    }

    /**
     * Starts as INVISIBLE, so an early INVISIBLE is ignored and only VISIBLE reaches observers.
     */
    private var pageState = PageState.INVISIBLE

    fun addPageLifeCycleObserver(observer: PageLifeCycleObserver) {
        pageLifeCycleObserverList.add(observer)
    }

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                release()
            }
        })
    }

    fun setPageState(pageState: PageState) {
        // Repeated states are skipped, e.g. VISIBLE twice notifies once.
        if (this.pageState == pageState) return
        this.pageState = pageState
        pageLifeCycleObserverList.forEach {
            // An observer that returns false is released but stays in the list.
            if (it.addStateNumber(this.pageState.number).not()) {
                it.release()
            }
        }
    }

}
