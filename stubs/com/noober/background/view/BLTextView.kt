// Stand-in for BackgroundLibrary's BLTextView (com.noober.background), which no registry here serves:
// an ordinary TextView; the library's bl_* background attributes are not read.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class BLTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
