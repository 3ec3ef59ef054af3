// Stand-in for BackgroundLibrary's BLEditText (com.noober.background), which no registry here serves:
// an ordinary EditText; the library's bl_* background attributes are not read.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class BLEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
