/*
 * Builds its icon and title views from an inflated layout, reads the tab's look from XML
 * attributes into fields, and shows them through applySettings. The setters only change those
 * fields, so nothing on screen changes until applySettings runs again. setStatus switches the
 * title colour and the icon animation, and LottieBottomBarLayout calls it on every tab whenever
 * the selection changes.
 */
package com.galdador.threebody.widget.navigationbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.galdador.threebody.R

/**
 * One tab of LottieBottomBarLayout: a Lottie icon over a title. The selected tab plays its
 * animation and shows the select colour.
 */
class LottieBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val lottieView: LottieAnimationView
    private val titleView: TextView

    /**
     * When null, the title view is left empty.
     */
    private var title: String?
    private var titleTextSize: Int
    private var titleSelectTextColor: Int
    private var titleUnSelectTextColor: Int
    /**
     * In pixels; a value of 0 or less keeps the size given by the inflated layout.
     */
    private var iconWidth: Int
    private var iconHeight: Int
    private val iconMarginBottom: Int
    /**
     * When null, the icon is given no animation.
     */
    private var lottieJsonData: String?
    private val lottieImagePath: String?

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // With attachToRoot set to true, the layout's views go inside this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.navigationbar_lottie_item, this, true)
        lottieView = findViewById(R.id.lottie_image)
        titleView = findViewById(R.id.tv_title)

        val array = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarLottieItem, defStyleAttr, 0)
        title = array.getString(R.styleable.NavigationBarLottieItem_navigation_lottie_title)
        // The default of 12sp is converted to pixels, for example 24px where the scaled density is
        // 2.
        titleTextSize = array.getDimensionPixelSize(R.styleable.NavigationBarLottieItem_navigation_lottie_titleTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics).toInt())
        titleSelectTextColor = array.getColor(
            R.styleable.NavigationBarLottieItem_navigation_lottie_titleSelectTextColor, Color.BLACK)
        titleUnSelectTextColor = array.getColor(
            R.styleable.NavigationBarLottieItem_navigation_lottie_titleUnSelectTextColor, Color.GRAY)
        iconWidth = array.getDimensionPixelSize(R.styleable.NavigationBarLottieItem_navigation_lottie_iconWidth, 0)
        iconHeight = array.getDimensionPixelSize(R.styleable.NavigationBarLottieItem_navigation_lottie_iconHeight, 0)
        iconMarginBottom = array.getDimensionPixelSize(
            R.styleable.NavigationBarLottieItem_navigation_lottie_iconMarginBottom, 0)
        lottieJsonData = array.getString(R.styleable.NavigationBarLottieItem_navigation_lottie_json_data)
        lottieImagePath = array.getString(R.styleable.NavigationBarLottieItem_navigation_lottie_image_path)
        // All values are copied to fields first, since the TypedArray must not be read after
        // recycle.
        array.recycle()
        // Shows the XML values at once; isSelected is still false at this point, so the tab starts
        // with the unselected look.
        applySettings()
    }

    fun setIconWidth(width: Int) {
        iconWidth = width
    }

    fun setIconHeight(height: Int) {
        iconHeight = height
    }

    fun setTabTitle(title: String?) {
        this.title = title
    }

    fun setTabTitleSelectTextColor(color: Int) {
        titleSelectTextColor = color
    }

    fun setTabTitleUnSelectTextColor(color: Int) {
        titleUnSelectTextColor = color
    }

    /**
     * In pixels, because applySettings applies it with COMPLEX_UNIT_PX.
     */
    fun setTabTitleTextSize(size: Int) {
        titleTextSize = size
    }

    /** Name of the Lottie JSON file in assets. */
    fun setLottieDataJson(json: String?) {
        lottieJsonData = json
    }

    /** Applies the values set above to the icon and the title. */
    fun applySettings() {
        // The cast expects the icon's params to be LinearLayout's; width and height are replaced
        // only when positive.
        val lp = lottieView.layoutParams as LayoutParams
        if (iconWidth > 0) lp.width = iconWidth
        if (iconHeight > 0) lp.height = iconHeight
        lp.bottomMargin = iconMarginBottom
        lottieView.layoutParams = lp
        // The image folder, when one is given, is set before the animation is loaded.
        lottieImagePath?.let { lottieView.imageAssetsFolder = it }
        lottieJsonData?.let { lottieView.setAnimation(it) }
        titleView.text = title
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        // Reapplies the current selection so that the colour and the animation match the new
        // settings.
        setStatus(isSelected)
    }

    /** Selected: plays the icon animation and shows the select colour; else resets the icon. */
    fun setStatus(selected: Boolean) {
        isSelected = selected
        titleView.setTextColor(if (selected) titleSelectTextColor else titleUnSelectTextColor)
        if (selected) {
            lottieView.playAnimation()
        } else {
            lottieView.cancelAnimation()
            // Cancelling alone would leave the icon on its current frame; setting progress to 0
            // rewinds it to the first frame.
            lottieView.progress = 0f
        }
    }
}
