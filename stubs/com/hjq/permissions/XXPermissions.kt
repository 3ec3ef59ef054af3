// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: just the calls
// the app makes. It asks the Android runtime for the permissions through a headless fragment and
// reports the granted and denied lists to the callback, through the interceptor.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}

interface IPermissionInterceptor {
    /** Starts the system request; an interceptor that shows something first calls this as super. */
    fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
        PermissionFragment.launch(activity, allPermissions, this, callback)
    }

    fun grantedPermissionRequest(activity: Activity, allPermissions: MutableList<String>, grantedPermissions: MutableList<String>,
                                 allGranted: Boolean, callback: OnPermissionCallback?) {
        callback?.onGranted(grantedPermissions, allGranted)
    }

    fun deniedPermissionRequest(activity: Activity, allPermissions: MutableList<String>, deniedPermissions: MutableList<String>,
                                doNotAskAgain: Boolean, callback: OnPermissionCallback?) {
        callback?.onDenied(deniedPermissions, doNotAskAgain)
    }

    fun finishPermissionRequest(activity: Activity, allPermissions: MutableList<String>, skipRequest: Boolean, callback: OnPermissionCallback?) {}
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()
    private var interceptor: IPermissionInterceptor = object : IPermissionInterceptor {}

    fun permission(vararg permission: String) = apply { permission.filterTo(permissions) { it !in permissions } }

    fun interceptor(interceptor: IPermissionInterceptor) = apply { this.interceptor = interceptor }

    fun request(callback: OnPermissionCallback?) {
        val activity = findActivity(context) ?: throw IllegalArgumentException("XXPermissions needs an Activity context")
        val all = ArrayList(permissions)
        if (isGranted(activity, all)) {
            interceptor.grantedPermissionRequest(activity, all, ArrayList(all), true, callback)
            interceptor.finishPermissionRequest(activity, all, true, callback)
            return
        }
        interceptor.launchPermissionRequest(activity, all, callback)
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = isGranted(context, permissions.toList())

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>) =
            permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c != null) {
                if (c is Activity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}

/** The headless fragment that asks the runtime and hands the answer to the interceptor. */
class PermissionFragment : Fragment() {
    private var all: MutableList<String> = ArrayList()
    private var interceptor: IPermissionInterceptor? = null
    private var callback: OnPermissionCallback? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (interceptor == null) { parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss(); return }
        // Every permission goes to the runtime request, special ones included, unlike
        // XXPermissions, which opens the settings page for a special permission such as
        // SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE.
        @Suppress("DEPRECATION")
        requestPermissions(all.toTypedArray(), REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val activity = requireActivity()
        val interceptor = interceptor ?: return
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        permissions.forEachIndexed { i, p -> if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted += p else denied += p }
        if (granted.isNotEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback)
        if (denied.isNotEmpty()) {
            val never = denied.any { !activity.shouldShowRequestPermissionRationale(it) }
            interceptor.deniedPermissionRequest(activity, all, denied, never, callback)
        }
        interceptor.finishPermissionRequest(activity, all, false, callback)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 0x5858

        fun launch(activity: Activity, all: MutableList<String>, interceptor: IPermissionInterceptor, callback: OnPermissionCallback?) {
            val host = activity as? FragmentActivity ?: throw IllegalArgumentException("XXPermissions needs a FragmentActivity")
            val fragment = PermissionFragment().also { it.all = all; it.interceptor = interceptor; it.callback = callback }
            host.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment::class.java.name).commitAllowingStateLoss()
        }
    }
}
