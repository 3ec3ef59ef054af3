/*
 * Page visibility states, each with the number passed to observers.
 */
package com.galdador.threebody.base.pagestate

enum class PageState(val number: Int) {
    VISIBLE(2),
    INVISIBLE(3)
}
