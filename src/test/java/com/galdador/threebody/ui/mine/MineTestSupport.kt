package com.galdador.threebody.ui.mine

import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.ui.home.loginAs

/** Logs a new user in with nothing cached from an earlier one. */
fun signIn(phone: String) {
    UserCache.clearAll2()
    loginAs(phone)
}
