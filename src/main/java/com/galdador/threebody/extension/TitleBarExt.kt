/*
 * Extension helpers that turn resource ids and dp or px values into pixel sizes, and use them to
 * push views below the status bar. The status bar height comes from the platform
 * "status_bar_height" dimen through ContextProvider. It is scaled when NotchDetector reports a
 * notch, and the app's own R.dimen.status_bar_height is used instead when the lookup gives zero.
 * Top margins are set at once, but top padding is deferred with post so that the view's laid-out
 * height is known. ViewPager2 touch slop is raised by reflection, and any failure is only logged.
 */
package com.galdador.threebody.extension

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galdador.threebody.R
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.widget.titlebar.TitleBar
import device.probe.NotchDetector
import logging.Logger

fun Context.getColorCompat(@ColorRes colorId: Int): Int {
    return ResourcesCompat.getColor(resources, colorId, null)
}

/**
 * 获取dimen维度的值
 * @receiver Context
 * @param id Int
 * @return Int
 */
fun Context.getDimensionPixelOffset(@DimenRes id: Int): Int {
    return this.resources.getDimensionPixelOffset(id)
}

fun Context.getDimensionValue(@DimenRes id: Int): Float {
    return this.resources.getDimension(id)
}

/**
 * dp转为px
 * @receiver Context 上下文
 * @param dp Float 转换前dp值
 * @return Int 转换后px值
 */
fun Context.dpToPx(dp: Float): Int {
    // Adding 0.5 before truncating rounds non-negative values to nearest: 10 dp at density 2.75
    // gives 27.5 + 0.5 = 28 px.
    return (dp * this.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Returns 0 when the platform dimen is not found, which callers take as the cue to use the app's
 * fallback dimen.
 */
fun getStatusBarHeight(): Int {
    var statusBarHeight = 0
    val resourceId = ContextProvider.context.resources
        .getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        statusBarHeight = ContextProvider.context.resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}

fun View.setMargins(
    context: Context,
    left: Int,
    topMargin: Int,
    rightMargin: Int,
    bottomMargin: Int
) {
    val layoutParams = this.layoutParams
    if (layoutParams is LinearLayout.LayoutParams) {
        // The arguments are dimen resource ids, not pixels, and 0 means a zero margin. Only
        // LinearLayout params are changed; with any other params the view is left untouched.
        layoutParams.leftMargin = if (left != 0) context.getDimensionPixelOffset(left) else 0
        layoutParams.topMargin = if (topMargin != 0) context.getDimensionPixelOffset(topMargin) else 0
        layoutParams.rightMargin = if (rightMargin != 0) context.getDimensionPixelOffset(rightMargin) else 0
        layoutParams.bottomMargin = if (bottomMargin != 0) context.getDimensionPixelOffset(bottomMargin) else 0
        // Reassigning layoutParams makes the view request a new layout so the new margins take
        // effect.
        this.layoutParams = layoutParams
    }
}

fun Context.pxToDp(px: Float): Int {
    // Uses the same rounding as dpToPx: 28 px at density 2.75 gives 10.18 + 0.5, which truncates
    // to 10 dp.
    return (px / this.resources.displayMetrics.density + 0.5f).toInt()
}


fun ViewPager2.increaseTouchSlop() {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Tripling the slop means a drag must travel three times as far before the inner
        // RecyclerView treats it as a page swipe.
        touchSlopField.set(recyclerView, touchSlop * 3)
    } catch (e: Exception) {
        // If either private field is absent, the error is logged and the default slop stays.
        Logger.error(Log.getStackTraceString(e))
    }
}

/**
 * ViewPager2 of the home tabs: a larger touch slop so vertical scrolls inside pages win.
 */
fun ViewPager2.setupViewPager() {
    increaseTouchSlop()
}

fun Context.getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
    return this.resources.getString(resId, *formatArgs)
}

/**
 * 设置VG的TopMargin以适配状态栏
 * android 6.0以下添加topDistance
 * @receiver ViewGroup vg view group
 * @param context Context 上下文
 * @param isTranslucentBar Boolean 需要添加 topDistance 标识，当为true时为透明状态栏
 * @param topDistance Int 延伸到状态栏距离
 */
fun ViewGroup.setTranslucentStatusBarTopMargin(
    context: Context, isTranslucentBar: Boolean, topDistance: Int
) {
    // On API 23 and up, the margin is the status bar height plus topDistance. Below that, only
    // topDistance is applied, and only when isTranslucentBar is true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        var statusBarHeight = getStatusBarHeight()
        if (NotchDetector.hasNotch(context)) {
            //设置需要避让刘海屏
            statusBarHeight = (statusBarHeight * NotchDetector.getNotchScale(context)).toInt()
        }
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = if (statusBarHeight > 0) {
                statusBarHeight + topDistance
            } else {
                context.getDimensionPixelOffset(R.dimen.status_bar_height) + topDistance
            }
        }
        this.layoutParams = layoutParams
    } else {
        if (isTranslucentBar) {
            val layoutParams = this.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = topDistance
            }
            this.layoutParams = layoutParams
        }

    }
}

/**
 * 设置父布局的paddingTop适配状态栏
 * @receiver ViewGroup viewgroup
 * @param context Context 上下文
 * @param topDistance Int 延伸到状态栏距离
 */
fun ViewGroup.translucentStatusBarTopPadding(context: Context, topDistance: Int = 0) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Deferred with post so the padding is applied after layout, when getHeight reports the
        // laid-out height rather than 0.
        post {
            applyStatusBarPadding(context, this, topDistance)
        }
    }
}

/**
 * 标题栏避让状态栏（基类页面隐藏了状态栏）
 */
fun TitleBar.setupTitleBar(context: Context) {
    translucentStatusBarTopPadding(context)
}

private fun applyStatusBarPadding(context: Context, vg: ViewGroup, topDistance: Int) {
    var statusBarHeight = getStatusBarHeight()
    if (NotchDetector.hasNotch(context)) {
        //设置需要避让刘海屏
        statusBarHeight = (statusBarHeight * NotchDetector.getNotchScale(context)).toInt()
    }
    val layoutParams = vg.layoutParams
    // The height grows by the status bar height so the added padding does not squeeze the content;
    // a 56 px bar with a 24 px status bar becomes 80 px. topDistance is added to the padding but
    // not to the height.
    layoutParams.height = vg.getHeight() + statusBarHeight
    val topPadding = if (statusBarHeight > 0) {
        statusBarHeight + topDistance
    } else {
        // Fallback when the platform height is zero.
        context.getDimensionValue(R.dimen.status_bar_height).toInt() + topDistance
    }
    vg.setPadding(0, topPadding, 0, 0)


    vg.layoutParams = layoutParams
}
