/*
 * Holds the user's login flag, token, profile and account fields in the user_cache MMKV instance,
 * each read from and written to the store on every access. Login state defaults to false, gold
 * coins to 0, and the strings to empty.
 */
package com.galdador.threebody.cache

object UserCache : MMKVCreater("user_cache") {
    /**
     * 用户状态
     */
    var userLoginState by boolProperty("user_login_state", false)
    var userToken by stringProperty("user_token", "")
    var userId by stringProperty("user_id", "")
    var userAvatar by stringProperty("user_avatar", "")
    var invitationCode by stringProperty("invitation_code","")
    var selfIntroduction by stringProperty("self_introduction","")
    /**
     * This key is the only camelCase one here; renaming it would leave values stored under the old
     * key unread.
     */
    var goldCoin by intProperty("goldCoin", 0)
    var phone by stringProperty("phone",  "")
    var nickname by stringProperty("nickname", "")
    var alipayNum by stringProperty("alipay_num", "")
    var realName by stringProperty("real_name", "")

    /**
     * The getters ending in 2 mirror the properties and read straight from the store.
     */
    fun getUserLoginState2():Boolean{
        return userLoginState
    }
    fun getUserToken2():String?{
        return userToken
    }
    fun getUserId2():String?{
        return userId
    }
    fun getUserAvatar2():String?{
        return userAvatar
    }
    fun getInvitationCode2():String?{
        return invitationCode
    }

    fun getPhone2():String?{
        return phone
    }

    fun getNickname2():String?{
        return nickname
    }

    fun getAlipayNum2():String?{
        return alipayNum
    }

    fun getRealName2(): String? {
        return  realName
    }

}
