/*
 * Shows whether the app holds camera, storage and phone-state permissions, and sends the user to
 * the system settings page for this app when any of the three rows is tapped. No permission is
 * requested from this screen. The labels are recomputed in onResume, so returning from the
 * settings page shows any change the user made there. Each tap handler ignores the view passed to
 * it and opens the same settings page.
 */
package com.galdador.threebody.ui.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.hjq.permissions.XXPermissions
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityPermissionBinding
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.extension.setupTitleBar

class PermissonActivity : BaseAppCompatActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {

    override fun initView() {
        binding.titleBar.setupTitleBar(this)
    }

    override fun initObserver() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.tvCameraPower.setOnClickListener {
            onCameraItemClick(it)
        }

        binding.tvStoragePower.setOnClickListener {
            onStorageItemClick(it)
        }

        binding.tvPhonePower.setOnClickListener {
            onPhoneStateItemClick(it)
        }
    }

    private fun onCameraItemClick(itemToggleView: View) {
        openAppSettings()
    }

    private fun onStorageItemClick(itemToggleView: View) {
        openAppSettings()
    }

    private fun onPhoneStateItemClick(itemToggleView: View) {
        openAppSettings()
    }

    /**
     * For each permission group, a granted state sets the allowed label in the primary color and
     * any other state sets the settings label in grey.
     */
    private fun refreshPermissionStatus() {
        val hasCamera = XXPermissions.isGranted(this, Manifest.permission.CAMERA)
        // Storage shows as allowed only when both the write and the read permissions are granted.
        val hasStorage = XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val hasPhonePermission = XXPermissions.isGranted(this, Manifest.permission.READ_PHONE_STATE)
        binding.tvCameraPower.text = if (hasCamera) { "已允许" } else "权限设置"
        binding.tvCameraPower.setTextColor(getColorCompat(if (hasCamera) R.color.color_primary else R.color.color_999999))
        binding.tvStoragePower.text = if (hasStorage) { "已允许" } else "权限设置"
        binding.tvStoragePower.setTextColor(getColorCompat(if (hasStorage) R.color.color_primary else R.color.color_999999))
        // The condition is written negated here but gives the same label mapping as the camera and
        // storage rows.
        binding.tvPhonePower.text = if (!hasPhonePermission) { "权限设置" } else "已允许"
        binding.tvPhonePower.setTextColor(getColorCompat(if (hasPhonePermission) R.color.color_primary else R.color.color_999999))
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the details screen at this app and not at another installed
            // package.
            data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and again after coming back from the settings page.
        refreshPermissionStatus()
    }
}
