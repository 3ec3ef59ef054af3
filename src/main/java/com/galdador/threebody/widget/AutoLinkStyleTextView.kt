/*
 * Styles chosen phrases inside the view's own text as clickable links. At construction the custom
 * attributes are read into fields, then each comma-separated phrase is found in the trimmed text
 * and given a ClickableSpan, plus a bold StyleSpan when asked. Taps reach a ClickCallback with the
 * phrase's index, and the callback is read at tap time, so it may be set after inflation.
 */
package com.galdador.threebody.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.galdador.threebody.R

class AutoLinkStyleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Comma-separated phrase list from the attributes; null, or a value with no comma, leaves the
     * text unlinked.
     */
    private var linkText: String? = null
    private var startImageRes: Int = 0
    private var underline: Boolean = true
    private var bold: Boolean = false
    private var clickCallBack: ClickCallback? = null

    /**
     * Each view's own, from its attributes; spans read defaultColor each time they draw.
     */
    private var type = 1
    private var defaultColor = Color.parseColor("#2992FF")

    /**
     * Must stay below the property initializers, since they run in declaration order and would
     * otherwise overwrite the attribute values read here.
     */
    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * 开始设置高亮
     */
    private fun applyLinks() {
        try {
            // At least one comma is required, so a single phrase has to be written with a trailing
            // comma, as in "Terms,".
            if (TextUtils.isEmpty(linkText) || !linkText!!.contains(",")) return
            // Trailing empty entries are dropped: "A,B," gives [A, B], and that index is what
            // onClick reports.
            val phrases: Array<String> = linkText!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val ss = SpannableString(getText().toString().trim { it <= ' ' })

            for (i in phrases.indices) {
                val click = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (clickCallBack != null) {
                            clickCallBack!!.onClick(i)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setColor(defaultColor)
                        ds.setUnderlineText(underline)
                    }

                }


                // Only the first occurrence of each phrase is linked, because indexOf returns the
                // earliest match in the trimmed text.
                ss.setSpan(
                    click,
                    getText().toString().trim { it <= ' ' }.indexOf(phrases[i]),
                    getText().toString().trim { it <= ' ' }.indexOf(phrases[i]) + phrases[i].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (bold) {
                    val bss = StyleSpan(Typeface.BOLD)
                    ss.setSpan(
                        bss,
                        getText().toString().trim { it <= ' ' }.indexOf(phrases[i]),
                        getText().toString().trim { it <= ' ' }.indexOf(phrases[i]) + phrases[i].length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            setText(ss)

            // LinkMovementMethod is what delivers taps to ClickableSpan.onClick; without it the
            // spans would only be drawn.
            movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Throwable) {
            // Any failure while building spans is printed, and the text keeps whatever was last
            // set.
            e.printStackTrace()
        }
    }

    /**
     * 拿到自定义参数
     * @param context
     * @param attrs
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkStyleTextView, defStyleAttr, 0)
        type = typedArray.getInt(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_type, 1)
        linkText = typedArray.getString(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_text_value)
        defaultColor = typedArray.getColor(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_default_color, defaultColor)
        underline = typedArray.getBoolean(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line, underline)
        bold = typedArray.getBoolean(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_text_bold, bold)
        startImageRes = typedArray.getResourceId(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_start_image, 0)

        applyLinks()
        // Hides the background tint that LinkMovementMethod draws behind a pressed link.
        setHighlightColor(Color.TRANSPARENT)
        typedArray.recycle()
    }

    /**
     * 设置点击的
     */

    public fun setOnClickCallBack(clickCallBack: ClickCallback) {

        // Replaces any earlier callback; spans look it up on each click, so no reapply is needed.
        this.clickCallBack = clickCallBack
    }


    /**
     * 点击回调
     */

    public interface ClickCallback {

        /**
         * position is the zero-based index of the tapped phrase in the comma-separated list.
         */
        public fun onClick(position: Int)
    }


}
