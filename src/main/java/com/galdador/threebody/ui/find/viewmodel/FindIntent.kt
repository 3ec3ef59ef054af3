/*
 * Closed set of intents: check in, query today's check-in status, or pass a transId string.
 */
package com.galdador.threebody.ui.find.viewmodel

sealed class FindIntent{
    data object CheckIn: FindIntent()
    //是否签到
    data object IsCheckInToday: FindIntent()
    class TransIdAction(val transId:String): FindIntent()
}
