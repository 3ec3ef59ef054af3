// Stand-in for BackgroundLibrary's BLConstraintLayout (com.noober.background), which no registry here serves:
// an ordinary ConstraintLayout; the library's bl_* background attributes are not read.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class BLConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
