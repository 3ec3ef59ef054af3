package com.galdador.threebody.base.pagestate

/**
 * Told by PageLifeCycleHolder of each page state change.
 */
interface PageLifeCycleObserver {
    /**
     * Takes a PageState number; false means the observer is done and is to be released.
     */
    fun addStateNumber(number: Int): Boolean

    fun isReleased(): Boolean

    fun release()
}
