/*
 * Three effect variants: two argument-free singleton objects, plus a toast that carries its
 * message text.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class MineEffect {
    object Show : MineEffect()
    object Dismiss : MineEffect()
    data class ShowToast(val msg: String) : MineEffect()
}
