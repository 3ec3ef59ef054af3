/*
 * Sealed events for the point description list: a refresh, a load-more, and one that passes in an
 * adapter helper.
 */
package com.galdador.threebody.ui.point.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper

sealed class PointDescEvent {
    data object GetPointDescRefresh : PointDescEvent()
    data object GetPointDescLoadmore : PointDescEvent()
    data class SetAdapterHelper(val adapterHelper: QuickAdapterHelper) : PointDescEvent()
}
