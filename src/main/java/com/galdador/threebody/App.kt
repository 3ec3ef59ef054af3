package com.galdador.threebody

import com.galdador.threebody.base.BaseApplication

class App : BaseApplication() {
    companion object{
        /**
         * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instant: App
    }
    override fun onCreate() {
        super.onCreate()

        instant = this

    }
}
