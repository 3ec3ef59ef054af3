/*
 * Shows the current user's avatar, nickname and phone, and lets the user replace the avatar or
 * edit the nickname. Cached values from UserCache fill the views first; afterwards the avatar
 * follows the view model's state and the nickname follows "userinfo_update_success" bus events. A
 * new avatar takes this route: the head dialog's choice, then a permission request, then
 * PictureSelector with cropping, then one file sent to the view model as an UploadFileAction. The
 * view model's one-off events drive toasts and the loading dialog.
 */
package com.galdador.threebody.ui.mine

import android.Manifest.permission
import androidx.activity.viewModels
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivityMineinfoBinding
import com.galdador.threebody.extension.PictureCropEngine
import com.galdador.threebody.extension.PictureImageEngine
import com.galdador.threebody.extension.loadCircleUrl
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.mine.viewmodel.MineInfoViewModel
import com.galdador.threebody.ui.mine.viewmodel.MineInfoViewState
import com.galdador.threebody.ui.mine.viewmodel.MineUiEvent
import com.galdador.threebody.ui.mine.viewmodel.ViewAction
import com.galdador.threebody.vo.UserInfoVO
import com.galdador.threebody.widget.dialog.ModifyHeadDialog
import com.galdador.threebody.widget.dialog.UserInfoDialog
import interceptor.PermissionInterceptor
import java.io.File
import java.util.ArrayList
import logging.Logger

class MineInfoActivity :
    BaseAppCompatActivity<ActivityMineinfoBinding>(ActivityMineinfoBinding::inflate) {

    /**
     * viewModels() scopes the view model to this activity, so its state survives configuration
     * changes.
     */
    private val viewModel: MineInfoViewModel by viewModels()

    override fun initViewEvents() {
        binding.titleBar.setOnLeftClickListener { finish() }

        // 点击头像 - 弹出修改头像对话框
        binding.ivPhoto.setOnClickListener {
            showModifyHeadDialog()
        }

        // 点击昵称 - 弹出编辑昵称对话框
        binding.tvNickname.setOnClickListener {
            // No result is read back from this dialog; in this class the nickname label changes
            // only through the bus observer below.
            UserInfoDialog.newInstance("请填写昵称", 2)
                .show(supportFragmentManager)
        }

        // Observing with this activity as lifecycle owner ties the subscription to the screen's
        // lifetime; only the nickname label is refreshed, not the avatar or phone.
        LiveEventBus.get("userinfo_update_success", UserInfoVO::class.java)
            .observe(this) { userInfoVO ->
                binding.tvNickname.text = userInfoVO.nickname
            }

        // 监听 一次性 UI 事件（如 Toast）
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is MineUiEvent.ShowToast -> showToast(event.msg)
                is MineUiEvent.ShowLoadingDialog -> showLoading()
                is MineUiEvent.DismissLoadingDialog -> dismissLoading()
            }
        }
    }

    override fun initView() {
        binding.titleBar.setupTitleBar(this)

        // 初始化显示用户信息
        // These cached values show at once, before the view model publishes any state.
        binding.ivPhoto.loadCircleUrl(this, UserCache.getUserAvatar2())
        binding.tvNickname.text = UserCache.getNickname2()
        binding.tvPhone.text = UserCache.getPhone2()
    }

    /**
     * Only the userInfo slice of the state is selected, and only the avatar is redrawn from it.
     */
    override fun initViewStates() {
        // 监听持久状态
        viewModel.state.observeState(
            this,
            MineInfoViewState::userInfo
        ) { userInfo ->
                userInfo?.let {
                    // A null userInfo skips this, so the cached avatar loaded in initView stays
                    // visible.
                    binding.ivPhoto.loadCircleUrl(this@MineInfoActivity, it.avatar)
                }
            }
    }

    /**
     * 从相册选择头像
     */
    private fun pickAvatarFromGallery() {
        // Gallery mode is limited to still images, no GIFs, a single pick, and runs the crop
        // engine before returning.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .setMaxSelectNum(1)
            .setImageEngine(PictureImageEngine.instance)
            .setCropEngine(PictureCropEngine.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let { list ->
                        if (list.isNotEmpty() && list.size == 1) {
                            val localMedia = list[0]
                            // 优先使用裁剪后的路径
                            val filePath =
                                if (!localMedia.cutPath.isNullOrEmpty()) localMedia.cutPath else localMedia.path
                            uploadAvatar(File(filePath))
                        }
                    }
                }

                // Cancelling does nothing, so the current avatar stays.
                override fun onCancel() {}
            })
    }

    /**
     * 打开相机拍摄头像
     */
    private fun takeAvatarPhoto() {
        // Camera mode sets no GIF, count or image-engine options, but its crop and result handling
        // match the gallery path.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(PictureCropEngine.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let { list ->
                        if (list.isNotEmpty() && list.size == 1) {
                            val localMedia = list[0]
                            // 优先使用裁剪后的路径
                            val filePath =
                                if (!localMedia.cutPath.isNullOrEmpty()) localMedia.cutPath else localMedia.path
                            uploadAvatar(File(filePath))
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun uploadAvatar(file: File) {
        // File.length() reports 0 when the file does not exist, which makes a bad path visible in
        // the log.
        Logger.log("file size:${file.length()}")
        // Uploading, and any avatar change that follows, happen in the view model and come back
        // through state and events.
        viewModel.dispatch(ViewAction.UploadFileAction(file))
    }

    private fun showModifyHeadDialog() {
        val dialog = ModifyHeadDialog().apply {
            setListener(object : ModifyHeadDialog.ModifyHeadListener {
                // All four media permissions are requested in a single call.
                override fun onAlbumSelected() {
                    // 选择相册 - 动态申请媒体读取权限
                    XXPermissions.with(this@MineInfoActivity)
                        // Android 13+ (API 33+) 权限
                        .permission(permission.READ_MEDIA_IMAGES)
                        .permission(permission.READ_MEDIA_VIDEO)
                        .permission(permission.READ_MEDIA_AUDIO)
                        // Android 14+ (API 34+) 权限
                        .permission(permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            // A denial leaves the screen unchanged.
                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            }
                            // The gallery opens on any grant, even a partial one where allGranted
                            // is false, e.g. only READ_MEDIA_IMAGES granted.
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                pickAvatarFromGallery()
                            }
                        })
                }

                override fun onCameraSelected() {
                    // 打开相机 - 动态申请相机权限
                    // CAMERA 是危险权限，需要动态检查
                    XXPermissions.with(this@MineInfoActivity)
                        .permission(permission.CAMERA)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            // A denied camera permission leaves the screen unchanged.
                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            }
                            // The camera opens whenever onGranted fires; CAMERA is the only
                            // permission requested here.
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                takeAvatarPhoto()
                            }
                        })
                }
            })
        }
        // The listener is set inside apply before showing, so both choices already reach this
        // activity when the dialog appears.
        dialog.show(supportFragmentManager)
    }
}
