/*
 * Loads the user's profile and points count from the network and exposes them as screen state,
 * with one-off effects for a loading indicator and toasts. The view sends actions to dispatch,
 * which launches one of two private flow pipelines in viewModelScope. Each pipeline emits Show,
 * fetches, turns a failed response into an exception, writes the result into the shared
 * mutableState, shows a toast on any error and ends with Dismiss. Each fetch copies only its own
 * field, so the two results never overwrite each other.
 */
package com.galdador.threebody.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.UserInfoVO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {

  private val mutableState = MutableStateFlow(MineViewState())
  val uiState: StateFlow<MineViewState> = mutableState.asStateFlow()
  /**
   * One-off effects such as Show, Dismiss and toasts go here rather than into uiState, so they are
   * not kept as state.
   */
  private val mutableEvents: MutableSharedFlow<MineEffect> = createEventFlow()
  val events: SharedFlow<MineEffect> = mutableEvents.asSharedFlow()

  //获取用户信息
  private suspend fun fetchUserInfo() {
    flow { emit(suspendSafeCall { ApiService.service.getUserInfo() }) }
      .onStart { mutableEvents.emitEvents(MineEffect.Show) }
      .map {
        // A failed response becomes an error so that catch shows its message
        if (!it.isSuccess) {
          throw Exception(it.message)
        }
        // A successful response with null data throws a NullPointerException here, which catch
        // also turns into a toast.
        ApiResult.Success(it.data!!)
      }
      .onEach {
        cacheUserInfo(it.result)
        // Any collector of this bus key receives the fresh profile.
        LiveEventBus.get<UserInfoVO>("user_login_success").post(it.result)
        mutableState.setState { copy(userInfo = it.result) }
      }
      .catch { mutableEvents.emitEvents(MineEffect.ShowToast(it.message.toString())) }
      .onCompletion { mutableEvents.emitEvents(MineEffect.Dismiss) }
      .collect()
  }

  /**
   * Same pipeline as fetchUserInfo, but it only sets pointCount and neither caches nor posts
   * anything.
   */
  private suspend fun fetchPointsCount() = flow { emit(ApiService.service.getScoreCount()) }
    .onStart { mutableEvents.emitEvents(MineEffect.Show) }
    .map {
      if (!it.isSuccess) {
        throw Exception(it.message)
      }
      ApiResult.Success(it.data!!)
    }
    .onEach { mutableState.setState { copy(pointCount = it.result) } }
    .catch { mutableEvents.emitEvents(MineEffect.ShowToast(it.message.toString())) }
    .onCompletion { mutableEvents.emitEvents(MineEffect.Dismiss) }
    .collect()

  /**
   * Copies the profile field by field into UserCache; avatar is stored as userAvatar.
   */
  private fun cacheUserInfo(userInfo: UserInfoVO) {
    UserCache.userId = userInfo.userId
    UserCache.nickname = userInfo.nickname
    UserCache.phone = userInfo.phone
    UserCache.selfIntroduction = userInfo.selfIntroduction
    UserCache.userAvatar = userInfo.avatar
    UserCache.goldCoin = userInfo.goldCoin
    UserCache.invitationCode = userInfo.invitationCode
    UserCache.alipayNum = userInfo.alipayNum
    UserCache.realName = userInfo.realName
  }

  /**
   * Each call launches a new coroutine, so repeated actions run at the same time, each with its
   * own Show and Dismiss.
   */
  fun dispatch(viewAction: MineInfoAction) {
    when (viewAction) {
      is MineInfoAction.GetUserInfo -> viewModelScope.launch {
        fetchUserInfo()
      }

      is MineInfoAction.GetPointsCount -> viewModelScope.launch {
        fetchPointsCount()
      }
    }
  }
}
