/*
 * Names the three bottom tabs; tabName travels in intents and view tags.
 */
package com.galdador.threebody.ui

enum class HomePageTabType(val tabName:String) {
    Home("home"),
    Find("find"),
    Mine("mine"),
    ;
}
