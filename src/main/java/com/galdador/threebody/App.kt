/*
 * Publishes the running application through instance, which onCreate sets; reading it earlier
 * throws.
 */
package com.galdador.threebody

import com.galdador.threebody.base.BaseApplication

class App : BaseApplication() {
    companion object{
        lateinit var instance: App
    }
    override fun onCreate() {
        super.onCreate()

        instance = this

    }
}
