/*
 * Drives the personal-center tab by filling the avatar, nickname and point count, and by sending
 * taps on its entries to other screens. The header has three writers that overwrite each other on
 * the same views: the cached user in initView, the login and profile-update bus events, and the
 * logged-out defaults written each time the tab becomes visible. MineViewModel gets GetUserInfo
 * and GetPointsCount only when the tab becomes visible and a user is logged in. It answers with
 * pointCount state and with toast and loading effects, which this fragment observes.
 */
package com.galdador.threebody.ui.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseLazyFragment
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.FragmentMineBinding
import com.galdador.threebody.extension.LazyClickListener
import com.galdador.threebody.extension.loadResource
import com.galdador.threebody.extension.loadUrl
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.ui.login.LoginActivity
import com.galdador.threebody.ui.mine.viewmodel.MineEffect
import com.galdador.threebody.ui.mine.viewmodel.MineInfoAction
import com.galdador.threebody.ui.mine.viewmodel.MineViewModel
import com.galdador.threebody.ui.mine.viewmodel.MineViewState
import com.galdador.threebody.ui.point.InvitateActivity
import com.galdador.threebody.ui.point.PointsCenterActivity
import com.galdador.threebody.ui.point.PointsExchangeActivity
import com.galdador.threebody.vo.UserInfoVO

/**
 * 首页-个人中心
 */
class MineTabFragment : BaseLazyFragment<FragmentMineBinding>(FragmentMineBinding::inflate),
    LazyClickListener {

    // viewModel
    private val viewModel: MineViewModel by viewModels()

    /**
     * 初始化布局控件
     */
    override fun initView() {
        binding.titleBar.setupTitleBar(appContext)
        // A logged-out user keeps the layout's own header here, because onVisibilityChanged writes
        // the defaults once the tab is shown.
        if (isLoggedIn()) {
            binding.ivAvatar.loadUrl(appContext, UserCache.getUserAvatar2(), 10)
            binding.tvNickname.text = UserCache.getNickname2()
        }
    }

    /**
     * 初始化点击监听
     */
    override fun initViewEvents() {
        //跳转设置页面
        binding.titleBar.setOnLeftClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }

        // 点击头像、昵称，判断是否登录，进入设置页面或登录页
        binding.ivAvatar.setOnClickListener(this@MineTabFragment)
        // Avatar and nickname share one branch in onLazyClick, so a tap on either opens
        // SettingActivity when a user is logged in.
        binding.tvNickname.setOnClickListener(this@MineTabFragment)

        //积分中心
        binding.clMinePoints.setOnClickListener(this@MineTabFragment)
        //积分兑换
        binding.clPointsExchange.setOnClickListener(this@MineTabFragment)
        //vip
        binding.btnVip.setOnClickListener(this@MineTabFragment)
        //做任务领积分
        binding.clMineTask.setOnClickListener(this@MineTabFragment)
        //qq联系
        binding.clMineContact.setOnClickListener(this@MineTabFragment)
        //分享有礼
        binding.clMineShare.setOnClickListener(this@MineTabFragment)

        // 监听登录成功后返回的用户信息
        LiveEventBus.get("user_login_success", UserInfoVO::class.java)
            .observe(this@MineTabFragment) { userInfoVO ->
                if (userInfoVO != null) {
                    // A non-null user replaces both avatar and nickname; a null payload resets the
                    // header to the launcher icon and the sign-in prompt.
                    binding.ivAvatar.loadUrl(appContext, userInfoVO.avatar, 10).also {
                        binding.tvNickname.text = userInfoVO.nickname
                    }
                } else {
                    binding.ivAvatar.loadResource(appContext, R.mipmap.ic_launcher, 10)
                    binding.tvNickname.text = "请先登录"
                }
            }

        // 监听用户信息修改成功后返回最新用户信息
        LiveEventBus.get("userinfo_update_success", UserInfoVO::class.java)
            .observe(this@MineTabFragment) { userInfoVO ->
                if (userInfoVO != null) {
                    //更新用户头像、昵称
                    binding.ivAvatar.loadUrl(appContext, userInfoVO.avatar, 10).also {
                        binding.tvNickname.text = userInfoVO.nickname
                    }
                } else {
                    // The profile-update handler falls back exactly as the login handler does, so
                    // whichever event arrives last decides the header.
                    binding.ivAvatar.loadResource(appContext, R.mipmap.ic_launcher, 10)
                    binding.tvNickname.text = "请先登录"
                }
            }


        // Effects are one-shot. ShowToast displays its message, Show and Dismiss open and close
        // the loading indicator around view-model work, and any other MineEffect is ignored.
        viewModel.events.observeEvents(this@MineTabFragment) {
            when (it) {
                is MineEffect.ShowToast -> {
                    showToast(it.msg)
                }

                is MineEffect.Show -> {
                    showLoading()
                }

                is MineEffect.Dismiss -> {
                    dismissLoading()
                }

                else -> {}
            }
        }
    }

    /**
     * Only pointCount is bound from view-model state; the header is written by the cache, the bus
     * events and the visibility defaults instead.
     */
    override fun initViewStates() {
        // 显示积分数量
        viewModel.uiState.observeState(this@MineTabFragment, MineViewState::pointCount) {
            // The count is shown as its decimal text, so a pointCount of 120 displays "120".
            binding.tvPointsNum.text = it.toString()
        }
    }

    /**
     * 需要在用户可见时加载数据
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        // This runs on both show and hide, but only the visible case acts, so each return to the
        // tab requests user info and points again.
        super.onVisibilityChanged(isVisible)
        //查询用户信息
        if (isVisible) {
            if (isLoggedIn()) {
                //登录了再去请求数据
                viewModel.dispatch(MineInfoAction.GetUserInfo)
                viewModel.dispatch(MineInfoAction.GetPointsCount)
            } else {
                //未登录，显示默认信息
                binding.ivAvatar.loadResource(appContext, R.mipmap.ic_launcher, 10)
                binding.tvNickname.text = "登录/注册"
                // Writing "0" explicitly stops a previous user's count from staying on screen
                // after logout, since no state update would replace it.
                binding.tvPointsNum.text = "0"
            }

        }
    }

    /**
     * 点击事件处理
     */
    override fun onClick(view: View?) {
        //统一进行登录状态校验
        super.onClick(view)
    }

    /**
     * The outer login check covers every id, so a logged-out tap on any entry goes to
     * navigateToLogin instead of its screen. An id not listed below matches no branch and does
     * nothing.
     */
    override fun onLazyClick(v: View?) {
        if (isLoggedIn()) {
            when (v?.id) {
                R.id.iv_avatar, R.id.tv_nickname -> {
                    //跳转登录 or 设置页面
                    if (isLoggedIn()) {
                        //跳转设置页面
                        startActivity(Intent(context, SettingActivity::class.java))
                    } else {
                        //跳转登录页面
                        startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
                //积分中心
                R.id.cl_mine_points -> {
                    // PointsCenterActivity is the target for the points, VIP and task entries
                    // alike.
                    startActivity(Intent(context, PointsCenterActivity::class.java))
                }
                //积分兑换
                R.id.cl_points_exchange -> {
                    startActivity(Intent(context, PointsExchangeActivity::class.java))
                }
                //升维办卡
                R.id.btn_vip -> {
                    startActivity(Intent(context, PointsCenterActivity::class.java))
                }
                //做任务领积分
                R.id.cl_mine_task -> {
                    startActivity(Intent(context, PointsCenterActivity::class.java))
                }
                //qq联系
                R.id.cl_mine_contact -> {
                    // The Boolean result of openQqContact is not used here, so a failed launch
                    // shows no message.
                    openQqContact("QQ_GROUP_KEY_PLACEHOLDER")
                }
                //分享有礼
                R.id.cl_mine_share -> {
                    startActivity(Intent(context, InvitateActivity::class.java))
                }
            }
        } else {
            //跳转登录页面
            navigateToLogin()
        }
    }

    /**
     * 关联qq交流群
     */
    fun openQqContact(key: String): Boolean {
        // The intent carries only a URI, so whichever installed app handles the mqqopensdkapi
        // scheme receives it. The key is appended unencoded to the end of the already
        // percent-encoded url parameter.
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        // Returns true once startActivity returns without throwing and false on any exception, for
        // example ActivityNotFoundException when no app handles the scheme.
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }


}
