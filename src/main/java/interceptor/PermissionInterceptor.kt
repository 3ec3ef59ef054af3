/*
 * Explains a permission request on screen while the system dialog is up, and reports the result
 * when permissions are denied. launchPermissionRequest shows a full-width popup at the top of the
 * activity window naming the requested permissions, then hands over to the library's default
 * request. finishPermissionRequest dismisses that popup and clears the field.
 * deniedPermissionRequest runs the default handling first and then shows a toast whose wording
 * depends on doNotAskAgain. All names come from permissionNames, which maps each permission to a
 * string resource and drops repeats.
 */
package interceptor

import android.Manifest
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.galdador.threebody.R
import com.galdador.threebody.extension.showToast
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

/**
 * Shows at the top of the screen why the permissions are asked for while the system asks, and says
 * so when they are denied.
 */
class PermissionInterceptor : IPermissionInterceptor {

    /**
     * The popup of the request in progress, held so finishPermissionRequest can dismiss it; null
     * between requests.
     */
    private var popup: PopupWindow? = null

    override fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
        // The description is shown before the super call, so it is already on screen when the
        // request starts.
        showDescription(activity, allPermissions)
        super.launchPermissionRequest(activity, allPermissions, callback)
    }

    override fun deniedPermissionRequest(activity: Activity, allPermissions: MutableList<String>, deniedPermissions: MutableList<String>,
                                         doNotAskAgain: Boolean, callback: OnPermissionCallback?) {
        super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback)
        // With doNotAskAgain the hint for granting manually is used, since the system will not ask
        // again.
        val hint = if (doNotAskAgain) R.string.common_permission_manual_fail_hint else R.string.common_permission_fail_hint
        // Only the denied permissions are named here, not every permission that was requested.
        showToast(activity.getString(hint, permissionNames(activity, deniedPermissions)))
    }

    override fun finishPermissionRequest(activity: Activity, allPermissions: MutableList<String>, skipRequest: Boolean, callback: OnPermissionCallback?) {
        popup?.dismiss()
        popup = null
    }

    private fun showDescription(activity: Activity, permissions: List<String>) {
        val view = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null)
        view.findViewById<TextView>(R.id.tv_permission_description_message).text =
            activity.getString(R.string.common_permission_message, permissionNames(activity, permissions))
        // The popup is MATCH_PARENT wide and WRAP_CONTENT tall, anchored to the decor view at
        // Gravity.TOP with zero offsets.
        popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }

    private fun permissionNames(activity: Activity, permissions: List<String>): String =
        permissions.map {
            when (it) {
                Manifest.permission.CAMERA -> R.string.common_permission_camera
                Manifest.permission.READ_PHONE_STATE -> R.string.common_permission_phone
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.common_permission_location
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> R.string.common_permission_image
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.common_permission_storage
                else -> R.string.common_permission_unknown
            }
        }.distinct().joinToString("、") { activity.getString(it) }
}
